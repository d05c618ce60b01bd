// Stand-in for the library interface com.scwang.smartrefresh.layout.api.RefreshLayout,
// written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    boolean isRefreshing();
}
