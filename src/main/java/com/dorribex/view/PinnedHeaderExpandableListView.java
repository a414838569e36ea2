package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView of the friend-circle row. No caller sets a header provider, so it draws as a
 * plain ExpandableListView.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    /**
     * Only the two-argument constructor used by XML inflation is provided.
     */
    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
