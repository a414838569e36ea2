/*
 * Registers each instance with AppManager, reports resume and pause to MobclickAgent analytics,
 * and applies an immersive status bar with dark font unless a subclass turns it off. It also binds
 * ButterKnife views whenever a layout id is set. Each activity keeps one progress dialog and one
 * toast: showProgress builds the dialog on first use and dismissProgress hides it. showToast
 * reuses the toast, which onPause, onStop and onDestroy cancel, and onDestroy also dismisses the
 * dialog.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.dorribex.R;
import com.dorribex.dialog.ProgersssDialog;
import com.dorribex.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.telrodex.common.AppManager;

public class BaseNoKeyBoardActivity extends FragmentActivity implements View.OnClickListener {
    public static final String TAG = "BaseNoKeyBoardActivity";
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    ProgersssDialog progressDialog;
    Gson gson;
    /**
     * One toast shared by both showToast methods and cancelled on pause, stop and destroy.
     */
    Toast toast;
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        gson = new Gson();
        // A subclass that returns false from isImmersionEnabled skips the status bar setup, and
        // immersionBar then stays null.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.0F).init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means any subclass that calls setContentView with a layout id gets its
        // annotated views bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 0 and 1 are the platform's landscape and portrait orientation constants. Any requested
        // orientation other than landscape is forced to portrait on each resume.
        if (getRequestedOrientation() != 0)
            setRequestedOrientation(1);
    }

    @Override
    public void onClick(View v) {
    }

    public void actionBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (toast != null)
            toast.cancel();
    }

    public void showProgress(String content) {

        if (Util.isContextValid(this)) {
            // Message and cancelable are set only when the dialog is first built, so later calls
            // with other text keep the first message. This overload always makes the dialog
            // cancelable.
            if (progressDialog == null) {
                progressDialog = new ProgersssDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(content);
            }
            try {
                // Show is skipped if the dialog is already visible or the activity is finishing.
                // Any exception from show is printed rather than thrown.
                if ((!progressDialog.isShowing()) && (!isFinishing()))
                    progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the one-argument form, but isCancel applies only if this call creates the dialog.
     */
    public void showProgress(String content, boolean isCancel) {
        if (Util.isContextValid(this)) {
            if (progressDialog == null) {
                progressDialog = new ProgersssDialog(this);
                progressDialog.setCancelable(isCancel);
                progressDialog.setMessage(content);
            }
            try {
                if ((!progressDialog.isShowing()) && (!isFinishing()))
                    progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissProgress() {
        if (Util.isContextValid(this)) {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (toast != null)
            toast.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        if (toast != null)
            toast.cancel();
    }

    public void showToast(String text) {
        // A new layout is inflated on every call and set as the shared toast's view, so only the
        // latest text is shown.
        View toast_layout = View.inflate(this, R.layout.common_toast, null);
        TextView toast_text = (TextView) toast_layout.findViewById(R
                .id.toast_text);
        toast_text.setText(text);

        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toast_layout);
        toast.show();
    }

    /**
     * Works like the text form, but resolves the string resource id first.
     */
    public void showToast(int text) {
        View toast_layout = View.inflate(this, R.layout.common_toast, null);
        TextView toast_text = (TextView) toast_layout.findViewById(R
                .id.toast_text);
        toast_text.setText(getResources().getString(text));

        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toast_layout);
        toast.show();
    }
}
