/*
 * Animation listener whose three callbacks all do nothing; AndroidVersionsActivity attaches it to
 * its bottom animation, so start, repeat and end trigger no extra work.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
