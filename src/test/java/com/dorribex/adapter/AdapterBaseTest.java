/*
 * Checks the list rules of AdapterBase, a base adapter whose item views are left to subclasses. A
 * throwaway subclass with a null getView is driven through every add, set, remove and clear
 * method. The test checks the list contents, the aliasing of its getters and how many times
 * registered observers are told of a change.
 */
package com.dorribex.adapter;

import android.app.Application;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // list rules only: no app start-up
public class AdapterBaseTest {

    @Test
    public void theThreeNameSetsShareOneListAndEveryChangeRedraws() {
        // Only getView is abstract, and it is never called here, because no view is ever asked
        // for.
        AdapterBase<String> adapter = new AdapterBase<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
        final int[] redraws = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        List<String> page1 = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.setList(page1);
        page1.clear(); // a caller reusing its list (NewClassRoomActivity) must not empty the adapter
        adapter.addData(Arrays.asList("c"));
        adapter.addDataList(null);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getDataList());
        // getList and getData return the same list object, not copies.
        assertSame(adapter.getList(), adapter.getData());
        assertEquals("c", adapter.getItem(2));

        adapter.setDataList(Arrays.asList("x")); // a refresh replaces, it does not append
        assertEquals(1, adapter.getCount());
        adapter.removeItem(0);
        adapter.setData(Arrays.asList("y"));
        adapter.clearData();
        assertEquals(0, adapter.getCount());
        // Seven calls changed the data: setList, addData, addDataList(null), setDataList,
        // removeItem, setData and clearData. Each one notifies observers exactly once, including
        // the null add, which leaves the list unchanged.
        assertEquals(7, redraws[0]);
    }
}
