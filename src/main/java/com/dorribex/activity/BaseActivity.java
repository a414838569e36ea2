/*
 * Base for the app's activities. It registers each screen with AppManager, sets up Umeng analytics
 * and the immersive status bar, and binds ButterKnife whenever a layout is set. It offers one
 * shared toast and a progress dialog driven by handler messages. Touching outside a focused
 * EditText hides the keyboard. The SharedPreferences flag "isApplicationBroughtToBackground" links
 * onStop, onRestart and onResume: onStop clears it when the app leaves the foreground, onRestart
 * then posts recordLastTimeApi for a logged-in user, and onResume sets it again.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.progress.ProgressCancelListener;
import com.dorribex.progress.ProgressDialogHandler;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;

/**
 * Activity 基类
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener,
        ProgressCancelListener {
    public static final String TAG = "BaseActivity";
    User user;
    ProgressSubscriber progressSubscriber = new ProgressSubscriber();
    /**
     * Ignores both outcomes; used for the background recordLastTimeApi request, whose reply needs
     * no handling.
     */
    SubscriberOnNextListener defaultListener;
    protected ImmersionBar immersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        //友盟
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        gson = new Gson();
        defaultListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {

            }

            @Override
            public void onFailure(String error) {

            }
        };
        // Subclasses can return false from isImmersionEnabled to keep the default status bar.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * 初始化沉浸栏
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(false)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The current user is refreshed on every resume, and onRestart relies on this value from
        // the previous resume.
        user = MyApplication.getInstance().getCurrentUser();
        boolean isApplicationBroughtToBackground = (boolean) SharedPreferencesUtils.getParam(this, "isApplicationBroughtToBackground", false);//获取从前台到后台的状态
        // Setting the flag to true after the restart check means later restarts post nothing until
        // onStop clears it again.
        if (!isApplicationBroughtToBackground) {
            SharedPreferencesUtils.setParam(this, "isApplicationBroughtToBackground", true);
        }
        // Forces portrait unless the screen explicitly asked for landscape.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    public void actionBack(View v) {
        onBackPressed();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so it still sees the false value that onStop wrote when
        // the whole app went to the background. The client IP is then posted without a progress
        // dialog.
        if (user != null) {
            boolean isApplicationBroughtToBackground = (boolean) SharedPreferencesUtils.getParam(this, "isApplicationBroughtToBackground", false);//获取从前台到后台的状态
            if (!isApplicationBroughtToBackground) {
                JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
                jsonBuilder.putObject("userip", Util.getIpAddress(this));
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(defaultListener, this, false, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.recordLastTimeApi, jsonBuilder);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared only when the whole app is no longer in the foreground; switching
        // between its own screens leaves it alone.
        boolean appIsForeground = Util.isAppOnForeground(this);
        if (!appIsForeground)
            SharedPreferencesUtils.setParam(this, "isApplicationBroughtToBackground", false);//纪录从前台到后台的状态
        if (toast != null) {
            toast.cancel();
        }
    }

    private ProgressDialogHandler progressHandler;

    /**
     * The handler is created on first use; message 1 is sent to show and message 2 to dismiss, and
     * dismiss does nothing if show was never called.
     */
    public void showProgress() {
        if (progressHandler == null)
            progressHandler = new ProgressDialogHandler(this, this, true);
        progressHandler.obtainMessage(1).sendToTarget();
    }

    public void dismissProgress() {
        if (progressHandler != null)
            progressHandler.obtainMessage(2).sendToTarget();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
        }
    }

    public void onClick(View v) {

    }

    @Override
    public void onProgressCancel() {

    }

    Gson gson;
    Toast toast;

    /**
     * One Toast instance is reused with a freshly inflated view, so a new message replaces the one
     * on screen. It is cancelled in onPause, onStop and onDestroy.
     */
    public void showToast(String info) {

        View viewToast = View.inflate(BaseActivity.this, R.layout.common_toast, null);
        TextView toast_text = (TextView) viewToast.findViewById(R.id.toast_text);
        toast_text.setText(info);
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(viewToast);
        toast.show();

    }

    public void showToastResource(int info) {
        View viewToast = View.inflate(BaseActivity.this, R.layout.common_toast, null);
        TextView toast_text = (TextView) viewToast.findViewById(R.id.toast_text);
        toast_text.setText(getResources().getString(info));
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(viewToast);
        toast.show();

    }

    private InputMethodManager inputMethodManager;

    /**
     * Checks only on ACTION_DOWN, and always passes the event on, so hiding the keyboard never
     * consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event))
                hideKeyboard(v.getWindowToken());
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its window
     * bounds; edges count as outside because the comparisons are strict. Example: a field at left
     * 100, top 200, 300 wide and 50 high gives right 400 and bottom 250, so a touch at (50, 210)
     * returns true.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] loc = {0, 0};
            v.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            boolean isOutsideX = (event.getX() > left) && (event.getX() < right);
            boolean isOutsideY = (event.getY() > top) && (event.getY() < bottom);
            return !isOutsideX || !isOutsideY;
        } else {
            return false;
        }
    }


    /**
     * A null window token means there is nothing to hide from, so it is skipped.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to UMShareAPI after the normal handling, so screens that
        // override this must call super for sharing callbacks to arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected boolean isImmersionEnabled() {
        return true;
    }
}
