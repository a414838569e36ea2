/*
 * Checks the footer rules of SmartRecyclerAdapter wrapped around a plain goods adapter on a
 * two-column grid. Setting the same footer twice adds one row, not two. The wrapper's count
 * follows the inner adapter after notifyDataSetChanged. Goods take one column while the footer
 * spans the whole row. Removing the footer drops the count by one.
 */
package com.dorribex.view;

import android.app.Application;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // list rules only: no app start-up
public class SmartRecyclerAdapterTest {

    @Test
    public void oneNoMoreFooterAfterTheGoodsSpanningTheGrid() {
        // A one-element array lets the anonymous adapter read a count that the test changes later;
        // it starts at four goods.
        final int[] goods = {4};
        RecyclerView.Adapter<RecyclerView.ViewHolder> goodsAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return goods[0];
            }
        };
        SmartRecyclerAdapter adapter = new SmartRecyclerAdapter(goodsAdapter);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 2);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        View footer = new View(RuntimeEnvironment.getApplication());

        adapter.setFooterView(footer);
        adapter.setFooterView(footer); // "no more" reported again: still one footer
        // Four goods plus one footer.
        assertEquals(5, adapter.getItemCount());
        goods[0] = 5; // a page arrived
        goodsAdapter.notifyDataSetChanged();
        // Five goods plus the footer: the wrapper's count follows the new count of the inner
        // adapter.
        assertEquals(6, adapter.getItemCount());
        // Position 4 is the fifth and last good and position 5 is the footer, on a grid of 2
        // columns.
        assertEquals("goods take one column, the footer both", "1 2",
                grid.getSpanSizeLookup().getSpanSize(4) + " " + grid.getSpanSizeLookup().getSpanSize(5));
        adapter.removeFooterView(); // pull to refresh
        // Five goods and no footer.
        assertEquals(5, adapter.getItemCount());
    }
}
