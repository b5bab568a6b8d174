/*
 * Drives the render-factor row's visibility from the expert-mode switch. As a global layout
 * listener it runs once, after the first layout: it removes itself, applies the saved expert flag,
 * then attaches itself to the switch. From then on, every toggle shows or hides the row.
 */
package listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.raltara.colorizeit.SettingsActivity;

/** Once the settings are laid out, shows the render factor row only in expert mode, and follows the switch. */
public final class SettingsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, CompoundButton.OnCheckedChangeListener {

    private final SettingsActivity activity;
    private final LinearLayout renderFactorLayout;
    private final boolean expert;

    public SettingsLayoutListener(SettingsActivity activity, LinearLayout renderFactorLayout, LinearLayout expertLayout, boolean expert) {
        this.activity = activity;
        this.renderFactorLayout = renderFactorLayout;
        this.expert = expert;
    }

    @Override
    public void onGlobalLayout() {
        // Removing first stops later layout passes from reapplying the saved flag over what the
        // user has toggled.
        renderFactorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The first state comes only from the saved flag; the switch passed as button is not read.
        onCheckedChanged(activity.expertMode, expert);
        activity.expertMode.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the settings list.
        renderFactorLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
