/*
 * Tests AppManager's returnToActivity on activities created with Robolectric and registered in
 * order. Returning to Home must finish only the activities above the latest Home. Returning to a
 * class that is no longer open must finish nothing.
 */
package com.telrodex.common;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    public static class Home extends Activity {
    }

    public static class Goods extends Activity {
    }

    public static class Detail extends Activity {
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).create().get();
        AppManager.getAppManager().addActivity(activity);
        return activity;
    }

    @Test
    public void returnToActivity_closesThoseAboveTheLatestOfThatClass() {
        AppManager stack = AppManager.getAppManager();
        // Clears whatever earlier tests left registered, so the stack holds only the four
        // activities opened below.
        stack.finishAllActivity();
        Activity home = open(Home.class), goods = open(Goods.class), home2 = open(Home.class), detail = open(Detail.class);
        // Home is open twice: only detail, which sits above home2, finishes, while goods stays
        // open although it sits above the first home.
        stack.returnToActivity(Home.class);
        assertEquals("home, goods, home2 open; detail closed", "false false false true",
                home.isFinishing() + " " + goods.isFinishing() + " " + home2.isFinishing() + " " + detail.isFinishing());
        stack.returnToActivity(Detail.class); // not open any more: nothing closes
        assertFalse(home2.isFinishing());
        assertTrue(stack.hasActivity(Goods.class));
        assertFalse(stack.hasActivity(Detail.class));
    }
}
