package com.xp.im.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for the next page when the last row comes into view. While a
 * page is loading (setLoading(true), set automatically before the callback) or after the end is
 * reached (setEnd(true)) no further request is made.
 */
public class ListViewAutoLoad extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadNextListener loadNextListener;
    private boolean loading;
    private boolean end;

    public ListViewAutoLoad(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ListViewAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ListViewAutoLoad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setOnLoadNextListener(OnLoadNextListener listener) {
        this.loadNextListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadNextListener != null && !loading && !end && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            loadNextListener.onLoadNext();
        }
    }
}
