/*
 * Animator listener that sets the given view to GONE when the animation ends, so a view can fade
 * out before it disappears; start, cancel and repeat events do nothing.
 */
package com.raltara.colorizeit;

import android.animation.Animator;
import android.view.View;

/** Hides the given view once the animation has ended. */
public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final View hiddenView;

    public HideOnAnimationEndListener(View view) {
        hiddenView = view;
    }

    @Override
    public final void onAnimationStart( Animator animation ) { }

    @Override
    public final void onAnimationEnd( Animator animation ) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        hiddenView.setVisibility( View.GONE );
    }

    @Override
    public final void onAnimationCancel( Animator animation ) { }

    @Override
    public final void onAnimationRepeat( Animator animation ) { }
}
