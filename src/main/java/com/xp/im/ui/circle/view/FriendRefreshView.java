package com.xp.im.ui.circle.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * Pull-to-refresh container for the circle list. Its single child (the list, {@link #dragView})
 * can be dragged down while it shows its first row; a refresh icon follows the drag and rotates.
 * Releasing past {@link #refreshTop} starts a refresh: the icon spins until
 * {@link #stopRefresh()} and the listener is told to reload. The list slides back on release.
 */
public class FriendRefreshView extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    final ViewDragHelper dragHelper;
    final RefreshHandler refreshHandler = new RefreshHandler(this);
    final ImageView rotateView;
    View dragView;
    boolean dragDisabled;

    /** Last non-negative top of the dragged list. */
    int dragTop;
    /** Current, hidden (start) and lowest tops of the refresh icon, and its top while refreshing. */
    int iconTop;
    final int initialIconTop;
    final int maxIconTop;
    final int refreshTop;
    float iconRotation;

    int firstVisibleItem;
    AbsListView.OnScrollListener onScrollListener;
    ScrollDirectionListener scrollDirectionListener;

    private boolean refreshing;
    private OnRefreshListener onRefreshListener;

    public FriendRefreshView(Context context) {
        this(context, null);
    }

    public FriendRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (32 * density);
        initialIconTop = -iconSize;
        refreshTop = (int) (48 * density);
        maxIconTop = (int) (72 * density);
        iconTop = initialIconTop;

        rotateView = new ImageView(context);
        rotateView.setImageResource(android.R.drawable.ic_popup_sync);
        addView(rotateView, new LayoutParams(iconSize, iconSize));

        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback(this));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setScrollDirectionListener(ScrollDirectionListener listener) {
        this.scrollDirectionListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        refreshHandler.removeMessages(0x00);
        refreshHandler.sendEmptyMessage(0x01);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Ends the spin and slides the icon back up out of sight.
     */
    public void stopRefresh() {
        refreshing = false;
        refreshHandler.removeMessages(0x01);
        refreshHandler.sendEmptyMessage(0x00);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != rotateView) {
                dragView = getChildAt(i);
            }
        }
        if (dragView instanceof AbsListView) {
            ((AbsListView) dragView).setOnScrollListener(new ScrollListener(this));
        }
        // The icon is drawn above the list.
        rotateView.bringToFront();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (dragView != null) {
            dragView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dragView != null) {
            dragView.layout(0, dragTop, getMeasuredWidth(), dragTop + getMeasuredHeight());
        }
        int iconLeft = (getMeasuredWidth() - rotateView.getMeasuredWidth()) / 2;
        rotateView.layout(iconLeft, iconTop, iconLeft + rotateView.getMeasuredWidth(),
                iconTop + rotateView.getMeasuredHeight());
    }

    /**
     * Dragging may start only while the list shows its first row at the very top.
     */
    private boolean listAtTop() {
        if (!(dragView instanceof AbsListView)) {
            return true;
        }
        AbsListView list = (AbsListView) dragView;
        View first = list.getChildAt(0);
        return firstVisibleItem == 0 && (first == null || first.getTop() >= list.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        dragDisabled = !listAtTop();
        if (dragDisabled) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
