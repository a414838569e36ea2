package com.dorribex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost code run: Robolectric's ShadowTabHost adds each tab's indicator
 * to the host itself instead of to its TabWidget, so the tab bar is drawn over the content.
 * Set for every test in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * An empty shadow for TabSpec replaces Robolectric's own, so the real TabSpec code runs as
     * well.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
