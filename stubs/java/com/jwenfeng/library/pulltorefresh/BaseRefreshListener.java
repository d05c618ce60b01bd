// Stand-in for the library interface com.jwenfeng.library.pulltorefresh.BaseRefreshListener,
// written for this project from its callers.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
