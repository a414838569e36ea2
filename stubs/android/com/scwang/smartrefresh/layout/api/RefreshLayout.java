// A small replacement of SmartRefreshLayout 1.0.x for this app: the refresh layout's interface, as the app calls it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends a refresh the pull or autoRefresh started. */
    RefreshLayout finishRefresh();

    /** Ends a load-more the pull-up started. */
    RefreshLayout finishLoadmore();

    /** Starts a refresh as if the user had pulled: returns false when one is already running or refresh is off. */
    boolean autoRefresh();
}
