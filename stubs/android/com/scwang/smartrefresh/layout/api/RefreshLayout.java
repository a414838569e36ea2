// A small replacement of SmartRefreshLayout 1.0.x for this app: the refresh layout as its listeners are handed it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
