/*
 * Converts dp to pixels by handing straight on to Util.dip2px.
 */
package com.dorribex.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
