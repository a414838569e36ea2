/*
 * Shows the launch screen and decides where to go next: the guide screen, the main screen after a
 * fade, or a cached guide image with a skip countdown. onCreate makes that choice from the config
 * cached by an earlier launch, then requestConfig fetches a fresh config. Its onNext stores that
 * config for the next launch and may swap in its image now. countdownHandler lowers the countdown
 * field once a second and opens MainActivity at zero; every way out removes any pending tick, so
 * no late message starts another screen. The flag stored under key "1.7" decides whether the guide
 * screen is still due.
 */
package com.dorribex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

public class SplashActivity extends Activity {

    private ImageView splashImage;
    /**
     * Config loaded from the local cache at start; it chooses the branch and is not replaced by
     * the network result.
     */
    ConfigData config;
    TextView skipText;

    /**
     * Seconds left on the skip label; replaced by the config's time before the first tick.
     */
    private int countdown = 5;

    private SubscriberOnNextListener configListener;
    /**
     * Cleared on the first image tap, so further taps cannot start MainActivity again.
     */
    boolean jumpEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An intent with FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
        // forward; the splash finishes at once, before any content is set, so that task resumes
        // without a second launch sequence.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.logo);

        splashImage = (ImageView) findViewById(R.id.splash_root);
        skipText = (TextView) findViewById(R.id.tv_time);

        skipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Removing the pending tick keeps the countdown from opening MainActivity a second
                // time.
                countdownHandler.removeMessages(1);
                finish();
            }
        });

        config = (ConfigData) MyApplication.getInstance().loadObject("configData");
        if (config != null) {
            // Keeps the earlier copy under "configDataOld" before the network response overwrites
            // "configData".
            MyApplication.getInstance().saveObject(config,"configDataOld");
        }

        configListener = new SubscriberOnNextListener<ConfigData>() {

            @Override
            public void onNext(ConfigData config) {
                MyApplication.getInstance().saveObject(config, "configData");
                if (config.getGuideimg() != null) {
                    ImageLodingUtil.fromContext(SplashActivity.this).loadImageCached(URLs.getHomeUrl() + config.getGuideimg().getImg(), splashImage,
                            R.drawable.launch_image, R.drawable.launch_image);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        };

        // Until the "1.7" flag is true, a 2-second fade from 30% to full opacity runs and then
        // GuideActivity opens.
        if (!(boolean) SharedPreferencesUtils.getParam(SplashActivity.this, "1.7", false)) {
            Animation fadein = new AlphaAnimation(0.3f, 1.0f);
            fadein.setDuration(2000);
            fadein.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            splashImage.setAnimation(fadein);
        } else if (config != null && config.getGuideimg() != null && (!StringUtils.isEmpty(config.getGuideimg().getImg()))) {

            // Reached only when the flag is true and the cached config has a non-empty guide
            // image.
            ImageLodingUtil.fromContext(SplashActivity.this).loadImageWithThumbnail(URLs.getHomeUrl() + config.getGuideimg().getImg(), splashImage,
                    R.drawable.launch_image, R.drawable.launch_image);

            // Example: a time of 3 shows a count of 3, then ticks one second apart show 2, 1 and
            // 0, and the tick that reaches 0 opens MainActivity about three seconds in.
            countdown = config.getGuideimg().getTime();
            skipText.setText("跳过\n" + countdown);
            skipText.setVisibility(View.VISIBLE);

            Message completeMessage = countdownHandler.obtainMessage(1);
            countdownHandler.sendMessageDelayed(completeMessage, 1000);

            splashImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (jumpEnabled) {
                        jumpEnabled = false;
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // Only this path passes splashType true to MainActivity.
                        intent.putExtra("splashType", true);
                        startActivity(intent);
                        countdownHandler.removeMessages(1);
                        finish();
                    }

                }
            });

        } else {
            // Without a usable cached image the same fade runs; its end reads the "1.7" flag
            // again, which is already true in this branch, so MainActivity opens.
            Animation fadein = new AlphaAnimation(0.3f, 1.0f);
            fadein.setDuration(2000);

            fadein.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    Intent intent;
                    if ((boolean) SharedPreferencesUtils.getParam(SplashActivity.this, "1.7", false)) {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, GuideActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            });
            splashImage.setAnimation(fadein);
        }

        // The request runs on every path that gets this far, so the cache is refreshed even when
        // the splash leaves quickly.
        requestConfig();
    }

    void requestConfig() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        // Adds the screen width and height stored on the application as g_width and g_height to
        // the common parameters.
        jsonBuilder.putInt("g_width", MyApplication.getInstance().screenWidth);
        jsonBuilder.putInt("g_height", MyApplication.getInstance().screenHeight);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(configListener, SplashActivity.this, false, new TypeToken<HttpResult<ConfigData>>() {
        }.getType()), URLs.configApi, jsonBuilder);

    }

    /**
     * 1: 倒计时
     */
    final Handler countdownHandler = new Handler() {
        // The handler is created while the activity is built on the main thread, so this runs
        // there. Each message 1 lowers countdown and redraws the label; above zero it schedules
        // the next tick a second later, otherwise it opens MainActivity and finishes. A configured
        // time of 0 or less still waits for one tick and then leaves.
        public void handleMessage(android.os.Message back) {
            if (back.what == 1) {
                countdown -= 1;
                skipText.setText("跳过\n" + countdown);
                if (countdown > 0) {
                    Message completeMessage = countdownHandler.obtainMessage(1);
                    countdownHandler.sendMessageDelayed(completeMessage, 1000);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            super.handleMessage(back);
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending tick stops a queued message from starting MainActivity after the
        // activity is gone.
        countdownHandler.removeMessages(1);
        super.onDestroy();
    }
}
