/*
 * Receives the scroll direction that ScrollListener infers, with at most one call per scroll
 * event.
 */
package com.xp.im.ui.circle.view;

public interface ScrollDirectionListener {

    void onScrollUp();

    void onScrollDown();
}
