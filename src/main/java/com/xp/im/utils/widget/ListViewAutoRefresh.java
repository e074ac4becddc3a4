package com.xp.im.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for earlier rows when it comes to rest with its first row fully shown at the
 * top (chat history paging). setRefreshing(false) allows the next request; while a request runs no
 * further one is made.
 */
public class ListViewAutoRefresh extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public ListViewAutoRefresh(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ListViewAutoRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ListViewAutoRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || refreshListener == null || refreshing) {
            return;
        }
        View first = getChildAt(0);
        if (getFirstVisiblePosition() == 0 && first != null && first.getTop() >= getPaddingTop()) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
