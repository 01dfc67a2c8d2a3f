// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel). The served 2.x
// binaries implement android.support.v4.view.NestedScrollingParent and use other old support
// classes, which this AndroidX build does not have (the Gradle build relied on Jetifier). Written
// from the project's callers: a container around one scrolling content view that
//  - starts a refresh when the user pulls down (content at its top) far enough, or on autoRefresh();
//  - starts a load-more when the user pulls up with the content at its end, or when a RecyclerView
//    content is scrolled to its last row (the library's default "auto load more");
//  - stays in that state until finishRefresh() / finishLoadMore().
// No header or footer is drawn; the content follows the finger at half speed while pulling.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Finger travel that starts a refresh or load-more when released. */
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int pull = NONE;
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener autoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout finishRefresh() {
        // Clears the state at once; the library first animates the header closed and then resets.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Clears the state at once; the library first animates the footer closed.
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** As in the library, setting a load-more listener turns load-more on unless it was set off. */
    @Override
    public RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        // Calls onRefresh on the next main-loop turn without moving the content; the library first
        // animates the header open.
        handler.post(this::notifyRefresh);
        return true;
    }

    // ---------------------------------------------------------------- content and gestures

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchContent();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        watchContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == NONE && !refreshing && !loading) {
                    float dy = ev.getY() - downY;
                    View content = content();
                    if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                        pull = PULL_DOWN;
                    } else if (dy < -touchSlop && enableLoadMore
                            && (content == null || !content.canScrollVertically(1))) {
                        pull = PULL_UP;
                    }
                }
                break;
            default:
                break;
        }
        return pull != NONE || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == NONE) {
                    return onInterceptTouchEvent(ev);
                }
                if (content != null) {
                    float dy = ev.getY() - downY;
                    content.setTranslationY(pull == PULL_DOWN ? Math.max(0f, dy / 2) : Math.min(0f, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0f);
                }
                float dy = ev.getY() - downY;
                int released = pull;
                pull = NONE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released == PULL_DOWN && dy >= triggerDistance) {
                        if (!refreshing && !loading) {
                            refreshing = true;
                            notifyRefresh();
                        }
                    } else if (released == PULL_UP && -dy >= triggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** The scrolling content: the first child that is not gone. */
    @Nullable
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    private void watchContent() {
        View content = content();
        RecyclerView recyclerView = content instanceof RecyclerView ? (RecyclerView) content : null;
        if (recyclerView == watched) {
            return;
        }
        if (watched != null) {
            watched.removeOnScrollListener(autoLoadMore);
        }
        watched = recyclerView;
        if (watched != null) {
            watched.addOnScrollListener(autoLoadMore);
        }
    }
}
