/*
 * Displays the activity_reset_password layout when created, with no further setup.
 */
package com.dorribex.activity;

import android.os.Bundle;

import com.dorribex.R;

public class ResetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

    }
}
