/*
 * Wraps the list scroll callbacks for FriendRefreshView. It records firstVisibleItem on the view
 * and forwards both events to the view's optional onScrollListener. When a scrollDirectionListener
 * is set, it infers direction by comparing the first visible item and its top with those from the
 * previous event.
 */
package com.xp.im.ui.circle.view;

import android.view.View;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

    final FriendRefreshView view;

    ScrollListener(FriendRefreshView view) {
        this.view = view;
    }

    /**
     * State from the previous direction check; both start at 0, so the first check compares
     * against item 0 with top 0.
     */
    private int lastFirstVisibleItem, lastTop;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (view.onScrollListener != null) {
            view.onScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        // Stored before forwarding, so the view holds the current first visible item even when no
        // listener is set.
        view.firstVisibleItem = firstVisibleItem;
        if (view.onScrollListener != null) {
            view.onScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (view.scrollDirectionListener != null) {
            dispatchScrollDirection(absListView, firstVisibleItem);
        }
    }

    private void dispatchScrollDirection(AbsListView view, int firstVisibleItem) {
        // When the list has no children, child 0 is null and top stays 0.
        int top = 0;
        View firstChild = view.getChildAt(0);
        if (firstChild != null) {
            top = firstChild.getTop();
        }

        // Within the same first item, a larger top means the content moved down, which is reported
        // as onScrollUp; equal tops report nothing.
        if (firstVisibleItem == lastFirstVisibleItem) {
            if (top > lastTop) {
                this.view.scrollDirectionListener.onScrollUp();
            } else if (top < lastTop) {
                this.view.scrollDirectionListener.onScrollDown();
            }
        } else {
            // When the first item changes, a lower index means scrolling toward the top: going
            // from 3 to 2 calls onScrollUp.
            if (firstVisibleItem < lastFirstVisibleItem) {
                this.view.scrollDirectionListener.onScrollUp();
            } else {
                this.view.scrollDirectionListener.onScrollDown();
            }
        }

        // Saved only on this path, that is, only while a direction listener is set.
        lastTop = top;
        lastFirstVisibleItem = firstVisibleItem;
    }
}
