// Stand-in for SmartRefreshLayout: a pull-to-refresh layout around one content child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The content child fills the layout. Pulling down by more than the header height, while refresh
 * is enabled, nothing is refreshing and the content is scrolled to its top, shows the header above
 * the content and calls the listener once. finishRefresh hides the header again. Load-more is not
 * part of this stand-in: the footer is never shown and there is no load-more to finish.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int touchSlop;
    private View header;
    private OnRefreshListener onRefreshListener;
    private int headerHeight;
    private boolean enableRefresh = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean refreshing;
    private float downY;
    private float pullDistance;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
            requestLayout();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderHeight(100);
    }

    public <H extends View & RefreshHeader> void setRefreshHeader(H header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header);
    }

    public void setRefreshFooter(View footer) {
    }

    /**
     * Takes colour resource ids: the header background, then its accent.
     */
    public void setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        if (header != null) {
            ((RefreshHeader) header).setPrimaryColors(colors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    /**
     * When true the content moves down below the shown header; otherwise the header covers it.
     */
    public void setEnableHeaderTranslationContent(boolean enabled) {
        this.enableHeaderTranslationContent = enabled;
        requestLayout();
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
    }

    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public void setHeaderHeight(float heightDp) {
        headerHeight = Math.round(heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayMs) {
        if (delayMs <= 0) {
            hideHeader.run();
        } else {
            postDelayed(hideHeader, delayMs);
        }
        return this;
    }

    public RefreshLayout finishLoadMore(int delayMs) {
        return this;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private boolean canPull() {
        View content = getContent();
        return enableRefresh && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDistance = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                pullDistance = ev.getY() - downY;
                return pullDistance > touchSlop && canPull();
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDistance = 0;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                pullDistance = ev.getY() - downY;
                return true;
            case MotionEvent.ACTION_UP:
                // The distance of the last move decides, so a pull released in place still counts.
                if (pullDistance > headerHeight && canPull()) {
                    startRefresh();
                }
                pullDistance = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pullDistance = 0;
                return true;
            default:
                return false;
        }
    }

    private void startRefresh() {
        refreshing = true;
        removeCallbacks(hideHeader);
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        requestLayout();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null) {
            content.measure(fill(widthMeasureSpec), fill(heightMeasureSpec));
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (header != null && header.getVisibility() != GONE) {
            header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
    }

    private static int fill(int measureSpec) {
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        boolean headerShown = header != null && header.getVisibility() != GONE;
        int offset = headerShown && enableHeaderTranslationContent ? headerHeight : 0;
        View content = getContent();
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        if (headerShown) {
            header.layout(0, 0, width, headerHeight);
        }
    }
}
