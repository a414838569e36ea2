// A small replacement of shizhefei ViewPagerIndicator for this app: colours each tab's text by how selected it is.
package com.shizhefei.view.indicator.transition;

import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor = 0xFFFF0000;
    private int unSelectColor = 0xFF000000;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** The tab view must be a TextView, as in the library. */
    @Override
    public void onTransition(View view, int position, float selectPercent) {
        ((TextView) view).setTextColor(ColorUtils.blendARGB(unSelectColor, selectColor, selectPercent));
    }
}
