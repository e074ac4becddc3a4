/*
 * Drives the pull-down gesture of FriendRefreshView through ViewDragHelper: only dragView can be
 * captured, only while dragDisabled is false, and it moves only vertically. Each position change
 * updates the view's shared dragTop, iconTop and iconRotation, rotates rotateView and requests
 * layout so the icon is repositioned. On release the view settles back to the top, and a refresh
 * starts if the stored drag reached refreshTop.
 */
package com.xp.im.ui.circle.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {

    final FriendRefreshView view;

    DragCallback(FriendRefreshView view) {
        this.view = view;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == view.dragView && !view.dragDisabled;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Horizontal movement is pinned to 0, so the view only slides vertically.
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical position passes through unclamped, so upward drags can give negative tops,
        // which are handled below.
        return top;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        if (changedView == view.dragView) {
            // 随拖动移动并旋转图标
            int lastTop = view.dragTop;
            // A negative top is not stored: dragTop keeps its last value and the icon uses 0.
            if (top >= 0) {
                view.dragTop = top;
            } else {
                top = 0;
            }
            int lastImgTop = view.iconTop;
            // The icon follows the drag offset from its start; initialIconTop 20 with top 50 gives
            // 70.
            int newImgTop = view.initialIconTop + top;

            // 图标到达最低位置后不再下移
            if (newImgTop >= view.maxIconTop) {
                if (!view.isRefreshing()) {
                    // At the floor, rotation follows drag distance at twice its size: dragTop
                    // going from 100 to 110 adds 20 degrees.
                    view.iconRotation += (view.dragTop - lastTop) * 2;
                    view.iconTop = view.maxIconTop;
                    view.rotateView.setRotation(-view.iconRotation);
                } else {
                    view.iconTop = view.maxIconTop;
                }
            } else {
                // While refreshing, the icon is held at refreshTop instead of following the drag.
                if (view.isRefreshing()) {
                    view.iconTop = view.refreshTop;
                } else {
                    view.iconTop = newImgTop;
                    // Above the floor, rotation is three times the icon's movement; iconTop going
                    // from 40 to 50 adds 30, applied negated.
                    view.iconRotation += (view.iconTop - lastImgTop) * 3;
                    view.rotateView.setRotation(-view.iconRotation);
                }
            }
            view.requestLayout();
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // Settles the captured view back to (0, 0); the invalidation asks for the next frame so
        // the settle can advance.
        view.dragHelper.settleCapturedViewAt(0, 0);
        ViewCompat.postInvalidateOnAnimation(view);

        // A refresh starts only when the stored dragTop reached refreshTop; a shorter pull just
        // springs back.
        if (view.dragTop >= view.refreshTop) {
            // 下拉达到目标
            view.startRefresh();
        }
    }
}
