package com.dorribex.adapter;

import android.view.View;

/**
 * A pager adapter of cards that lets ShadowTransformer reach each card's view.
 */
public interface CardAdapter {

    /**
     * The card view at this position, or null while that page is not built.
     */
    View getViewAt(int position);

    /**
     * The number of cards. Positions given to getViewAt run from 0 to this minus one.
     */
    int getCount();
}
