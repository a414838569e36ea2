/*
 * Shows a short toast from any thread: directly when on the main thread, otherwise by posting it
 * to the main looper. The other methods forward to show(Context, String).
 */
package com.telrodex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短提示,可在任意线程调用(如H5的JavascriptInterface线程)
 */
public class ToastUtil {

    public static void show(final Context context, final String msg) {
        // Comparing loopers tells whether this is the main thread. A posted toast appears later,
        // after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showText(Context context, String msg) {
        show(context, msg);
    }
}
