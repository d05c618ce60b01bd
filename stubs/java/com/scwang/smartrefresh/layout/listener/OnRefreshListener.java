// Stand-in for the library interface com.scwang.smartrefresh.layout.listener.OnRefreshListener,
// written for this project from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
