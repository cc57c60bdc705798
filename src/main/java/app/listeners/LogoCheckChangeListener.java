/*
 * Reacts to the two option checkboxes on the logo screen. Type 0 handles the tint box and toggles
 * the tint controls and the logo's color filter. Any other type handles the scale box and shows or
 * hides the scale spinner. Each change marks the activity as having unsaved edits and enables its
 * save button, so later code can rely on hasChanges after any toggle.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.CompoundButton;

import com.melbenia.businesscard.EscolherLogotipoActivity;

public final class LogoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final EscolherLogotipoActivity activity;

    public LogoCheckChangeListener(EscolherLogotipoActivity escolherLogotipoActivity, int i) {
        this.type = i;
        this.activity = escolherLogotipoActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        switch (this.type) {
            case 0:
                // The change counts as an edit whether the box was checked or unchecked.
                escolherLogotipoActivity.hasChanges = true;
                escolherLogotipoActivity.binding.saveButton.setEnabled(true);
                // Checked shows the tint controls and applies the tint with SRC_IN, which recolors
                // opaque pixels and keeps their alpha; unchecked hides them (GONE)
                // and removes the filter.
                if (z) {
                    escolherLogotipoActivity.binding.tintColorLabel.setVisibility(View.VISIBLE);
                    escolherLogotipoActivity.binding.tintColorView.setVisibility(View.VISIBLE);
                    // The filter uses tintColor as it stands at this moment, and the swatch below
                    // is tinted with the same value so both show one color.
                    int color = escolherLogotipoActivity.tintColor;
                    escolherLogotipoActivity.binding.logoImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    escolherLogotipoActivity.binding.tintColorView.setBackgroundTintList(ColorStateList.valueOf(escolherLogotipoActivity.tintColor));
                    return;
                }
                escolherLogotipoActivity.binding.tintColorLabel.setVisibility(View.GONE);
                escolherLogotipoActivity.binding.tintColorView.setVisibility(View.GONE);
                escolherLogotipoActivity.binding.logoImage.clearColorFilter();
                return;
            default:
                // The scale box marks edits the same way; only the spinner's visibility follows
                // the checked state.
                escolherLogotipoActivity.hasChanges = true;
                escolherLogotipoActivity.binding.saveButton.setEnabled(true);
                if (z) {
                    escolherLogotipoActivity.binding.scaleSpinner.setVisibility(View.VISIBLE);
                    return;
                } else {
                    escolherLogotipoActivity.binding.scaleSpinner.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
