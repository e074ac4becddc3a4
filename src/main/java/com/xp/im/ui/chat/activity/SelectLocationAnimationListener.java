/*
 * Keeps SelectLocationActivity's isAnimating flag true from the start to the end of the animation
 * it listens to. Repeats leave the flag as it is.
 */
package com.xp.im.ui.chat.activity;

import android.view.animation.Animation;

class SelectLocationAnimationListener implements Animation.AnimationListener {
    final SelectLocationActivity activity;

    SelectLocationAnimationListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Code reading the flag sees false again only after onAnimationEnd.
        activity.isAnimating = true;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isAnimating = false;
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
