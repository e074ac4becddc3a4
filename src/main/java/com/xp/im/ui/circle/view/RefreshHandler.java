/*
 * Animates FriendRefreshView's icon with messages that repost themselves every 15 ms on the looper
 * of the thread that built this handler. Message 0x01 steps the icon down toward refreshTop by 10
 * and spins it, and reposts indefinitely. Message 0x00 moves iconTop back by 10 per step until it
 * is at or under initialIconTop.
 */
package com.xp.im.ui.circle.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final FriendRefreshView view;

    RefreshHandler(FriendRefreshView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x01:
                if (view.iconTop <= view.refreshTop) {
                    // 移到刷新位置并持续旋转
                    if (view.iconTop < view.refreshTop) {
                        view.iconTop += 10;
                        // Clamps so a step cannot overshoot: 95 plus 10 with refreshTop 100 lands
                        // on 100.
                        if (view.iconTop > view.refreshTop) {
                            view.iconTop = view.refreshTop;
                        }
                    }
                    view.iconRotation -= 10;
                    view.rotateView.setRotation(-view.iconRotation);
                } else {
                    view.iconRotation += 10;
                    view.rotateView.setRotation(-view.iconRotation);
                }
                view.requestLayout();
                // 0x01 always reposts itself, so the spin continues until that message is removed
                // from this handler's queue.
                view.refreshHandler.sendEmptyMessageDelayed(0x01, 15);
                break;
            case 0x00:
                if (view.iconTop > view.initialIconTop) {
                    // Fixed steps of 10 can pass the start: 25 with initialIconTop 20 ends at 15.
                    view.iconTop -= 10;
                    view.requestLayout();
                    view.refreshHandler.sendEmptyMessageDelayed(0x00, 15);
                }
                break;
            default:
                break;
        }
    }
}
