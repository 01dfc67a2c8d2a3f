// Stand-in for SmartRefreshLayout's RefreshLayout interface (io.github.scwang90:refresh-layout-kernel,
// served, but every served 2.x binary is built on the old android.support library, which this
// AndroidX build does not have). Only the members the project calls.
package com.scwang.smart.refresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Ends a refresh started by the user or by {@link #autoRefresh()}. */
    RefreshLayout finishRefresh();

    /** Ends a load-more started by the user. */
    RefreshLayout finishLoadMore();

    RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if the user had pulled; false while a refresh or load is running. */
    boolean autoRefresh();
}
