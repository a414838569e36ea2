// A small replacement of zhy FlowLayout for this app: a FlowLayout of tags from a TagAdapter, selectable by tapping.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Each tag sits in a checkable box whose checked state the tag's own view shares (a selector with
 * state_checked styles it). A tap checks or unchecks the tag, tells the select listener the new
 * set of positions, then tells the click listener.
 */
public class TagFlowLayout extends FlowLayout {
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * The max_select attribute from XML is not read here, unlike the zhy library, so the limit
     * stays -1 until setMaxSelectCount is called.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many tags may be checked at once; with 1 a new tap moves the check, -1 means no limit. */
    public void setMaxSelectCount(int count) {
        // The count is only stored, whatever is already checked; the zhy library clears its
        // selection when more tags than count are selected at that moment.
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView box = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            if (tagView.getLayoutParams() != null) {
                box.setLayoutParams(tagView.getLayoutParams());
            }
            box.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(box);
            if (adapter.setSelected(i, adapter.getItem(i))) {
                box.setChecked(true);
                selected.add(i);
            }
            final int position = i;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(box, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(box, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView box, int position) {
        if (!box.isChecked()) {
            if (maxSelectCount == 1 && selected.size() == 1) {
                Integer previous = selected.iterator().next();
                ((TagView) getChildAt(previous)).setChecked(false);
                selected.remove(previous);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            box.setChecked(true);
            selected.add(position);
        } else {
            box.setChecked(false);
            selected.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED) : state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
