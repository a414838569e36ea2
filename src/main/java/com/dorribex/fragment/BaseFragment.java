/*
 * Base for the app's fragments: sets up Umeng analytics, the status bar and view binding, and
 * offers shared toast and progress helpers. onCreateView is final and calls initView, where a
 * subclass inflates its layout with bindLayout. That call sets rootView, which onCreateView then
 * returns, so bindLayout must run inside initView while inflater and container are set.
 * onDestroyView drops those references, and onStop cancels the single toast that both toast
 * helpers reuse.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dorribex.R;
import com.dorribex.progress.ProgressCancelListener;
import com.dorribex.progress.ProgressDialogHandler;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements View.OnClickListener, ProgressCancelListener {

    public static final String TAG = "BaseFragment";
    public static final String INTENT_INDEX_KEY = "intent_int_index";
    private LayoutInflater inflater;
    private ViewGroup container;
    private View rootView;
    /**
     * Application context, used for analytics and toasts so they do not hold on to the activity.
     */
    private Context context;
    Toast toast;

    private ProgressDialogHandler progressHandler;
    //状态栏工具类
    protected ImmersionBar immersionBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be attached, since getActivity is dereferenced here.
        context = getActivity().getApplicationContext();
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(true);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);
        // If initView bound no layout, the base Fragment's default view is returned instead.
        if (null == rootView) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return rootView;
        }
    }

    protected void initView(Bundle savedInstanceState) {
        //初始化状态栏
        if (useImmersionBar()) {
            initImmersionBar();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);       //统计时长
    }

    @Override

    public void onPause() {

        super.onPause();

        MobclickAgent.onPause(context);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != toast) {
            toast.cancel();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        inflater = null;
        // Releases the ImmersionBar made in initImmersionBar along with the view.
        if (immersionBar != null)
            immersionBar.destroy();
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean useImmersionBar() {
        return true;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // Dark status bar text, keyboard handling and no KitKat navigation bar tinting, applied on
        // each view creation.
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    public void bindLayout(Object targetContainer, int layout) {
        // Inflated against container without attaching, so the fragment manager adds it. This
        // works only during onCreateView, because inflater is set there and cleared in
        // onDestroyView.
        View view = inflater.inflate(layout, container, false);
        bindViews(targetContainer, (ViewGroup) view);
    }

    public void bindViews(Object targetContainer, View parentView) {
        rootView = parentView;
        // Binds this fragment's @BindView fields against the new root view.
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Returns null before a layout is bound or after the view is destroyed.
     */
    public View findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onProgressCancel() { }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection clears the support Fragment's private child manager field on detach; if
            // the field is absent or inaccessible, detaching crashes with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void showProgress() {
        // The dialog handler is made on first use, with this fragment as its cancel listener,
        // whose onProgressCancel does nothing here.
        if (progressHandler == null) progressHandler = new ProgressDialogHandler(getActivity(), this, true);
        progressHandler.obtainMessage(1).sendToTarget();
    }

    public void dismissProgress() {
        // Does nothing if showProgress was never called.
        if (progressHandler != null)
            progressHandler.obtainMessage(2).sendToTarget();
    }

    protected void showToast(String message) {
        View view = View.inflate(context, R.layout.common_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(message);
        // One Toast is reused, so a new message replaces the previous one rather than queuing
        // behind it; onStop cancels it.
        if (null == toast) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    protected void showResToast(int textId) {
        View view = View.inflate(context, R.layout.common_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        // Same as showToast, but the text comes from a string resource.
        textView.setText(getResources().getString(textId));
        if (null == toast) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
