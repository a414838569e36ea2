package com.dorribex.easeui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the helpdesk chat screens: a FragmentActivity, so that they can host the chat fragment.
 */
public class EaseSybBaseActivity extends FragmentActivity {
}
