/*
 * Per-frame listener that copies the animator's value into the shared layout params' height. It
 * then sets those params back on PickerActivity.folderList.
 */
package n6;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.raltara.colorizeit.PickerActivity;

/** Sets the picker's folder list height from the animated value. */
public final class SelectorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final PickerActivity activity;
    private final RelativeLayout.LayoutParams layoutParams;

    public SelectorAnimationListener(PickerActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator of ints, for example ValueAnimator.ofInt; float values would
        // throw ClassCastException.
        layoutParams.height = (int) animation.getAnimatedValue();
        // Setting the params again is what requests a new layout; changing the height field alone
        // would not.
        activity.folderList.setLayoutParams(layoutParams);
    }
}
