// Stand-in for the library interface com.scwang.smartrefresh.layout.api.RefreshHeader,
// written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header view that SmartRefreshLayout shows above its content while pulled. */
public interface RefreshHeader {
    /** Pulled, but not far enough to refresh on release. */
    int STATE_PULL = 0;
    /** Pulled far enough: releasing starts a refresh. */
    int STATE_RELEASE = 1;
    /** Refreshing until finishRefresh is called. */
    int STATE_REFRESHING = 2;

    View getView();

    void onStateChanged(int state);

    /**
     * The library's onFinish also takes the layout and returns a delay before closing.
     */
    void onFinish(boolean success);
}
