package com.dorribex.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's tab host (android:id/tabhost with android:id/tabs and android:id/tabcontent).
 * Each tab's fragment is added once, when its tab is first chosen, and is then only shown or
 * hidden, so every tab keeps its fragment, its view and what it has loaded.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Bundle> args = new HashMap<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private Fragment current;
    private OnTabChangeListener listener;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before addTab, because adding the first tab already runs onTabChanged, which
     * uses manager.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        // The super listener is always this; the override below keeps the caller's listener
        // separately, so it cannot replace the fragment switching.
        super.setOnTabChangedListener(this);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle bundle) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // Empty placeholder: the tab's real content is its fragment in containerId.
                return new View(context);
            }
        });
        classes.put(tabSpec.getTag(), fragmentClass);
        args.put(tabSpec.getTag(), bundle);
        // the first tab added becomes the current tab, which calls onTabChanged
        addTab(tabSpec);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        listener = l;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // Looking up by tag also finds fragments the manager restored after the activity was
        // recreated, so they are shown, not added twice.
        current = manager.findFragmentByTag(tabId);
        if (current == null) {
            // The tag must have been added through addTab(TabSpec, Class, Bundle); otherwise
            // classes.get gives null.
            current = Fragment.instantiate(context, classes.get(tabId).getName(), args.get(tabId));
            transaction.add(containerId, current, tabId);
        } else {
            transaction.show(current);
        }
        // Applied at once so the next switch finds the fragment by tag; state loss is allowed so
        // switching after state is saved does not throw.
        transaction.commitNowAllowingStateLoss();
        if (listener != null) {
            listener.onTabChanged(tabId);
        }
    }
}
