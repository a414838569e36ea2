/*
 * Checks GoodsTypeAdapter's rows directly. Two categories are set through setList and position 1
 * is selected. getView then inflates each row fresh, with no recycled view, into a bare
 * FrameLayout, so the label can be read from R.id.tv_list.
 */
package com.dorribex.adapter;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.CatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // list rows only: no app start-up
public class GoodsTypeAdapterTest {

    @Test
    public void rowsShowTheCategoriesSetThroughTheBaseClass_andTheSelectedOneIsTicked() {
        Application app = RuntimeEnvironment.getApplication();
        CatBean phones = new CatBean();
        phones.setName("手机");
        CatBean home = new CatBean();
        home.setName("家居");
        GoodsTypeAdapter adapter = new GoodsTypeAdapter(app);
        adapter.setList(Arrays.asList(phones, home));
        adapter.setSelectedPosition(1);

        FrameLayout parent = new FrameLayout(app);
        // Only the selected row's label gets a space and a tick after the name.
        assertEquals("手机", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_list)).getText().toString());
        assertEquals("家居 √", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tv_list)).getText().toString());
    }
}
