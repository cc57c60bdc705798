/*
 * Handles the taps on the logo screen's buttons, chosen by type. These go back, open a color
 * picker at the current tint, pick an image file, open the logo library, clear the logo, or save.
 * Results come back through the activity. Request code 2 marks a picked file and 1 a library
 * choice, so its onActivityResult can tell them apart.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import colorpicker.ColorPalettes;
import colorpicker.ColorPickerBuilder;

import com.melbenia.businesscard.BibliotecaLogotiposActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherLogotipoActivity;

public final class LogoPickerClickListener implements View.OnClickListener {
    public final int type;
    public final EscolherLogotipoActivity activity;

    public LogoPickerClickListener(EscolherLogotipoActivity escolherLogotipoActivity, int i) {
        this.type = i;
        this.activity = escolherLogotipoActivity;
    }

    @Override
    public final void onClick(View view) {
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        switch (this.type) {
            case 0:
                escolherLogotipoActivity.onBackPressed();
                return;
            case 1:
                escolherLogotipoActivity.getClass();
                ColorPickerBuilder builder = new ColorPickerBuilder();
                builder.titleRes = 2131820656;
                builder.dialogType = 1;
                builder.palette = ColorPalettes.DEFAULT_PALETTE;
                // This color is overwritten a few lines below by the activity's tintColor, so the
                // dialog always opens at the current tint.
                builder.color = -16777216;
                builder.showAlpha = false;
                builder.showPresets = true;
                builder.showCustom = true;
                builder.showShades = true;
                builder.shape = 1;
                builder.color = escolherLogotipoActivity.tintColor;
                // The dialog is shown through the activity's fragment manager under the
                // "color-picker-dialog" tag.
                builder.create().show(escolherLogotipoActivity.getSupportFragmentManager(), "color-picker-dialog");
                return;
            case 2:
                escolherLogotipoActivity.getClass();
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/jpeg", "image/svg+xml"});
                intent.addCategory("android.intent.category.OPENABLE");
                escolherLogotipoActivity.startActivityForResult(intent, 2);
                return;
            case 3:
                escolherLogotipoActivity.getClass();
                escolherLogotipoActivity.startActivityForResult(new Intent(escolherLogotipoActivity, BibliotecaLogotiposActivity.class), 1);
                return;
            case 4:
                escolherLogotipoActivity.hasChanges = true;
                escolherLogotipoActivity.binding.saveButton.setEnabled(true);
                escolherLogotipoActivity.logoType = Cartao.LOGO_TYPE_NO_LOGO;
                // Clearing the logo unchecks both option boxes before disabling them, so no tint
                // or scale setting stays active without a logo; setChecked(false) reaches a
                // registered change listener only if a box was checked.
                escolherLogotipoActivity.binding.tintCheckBox.setChecked(false);
                escolherLogotipoActivity.binding.tintCheckBox.setEnabled(false);
                escolherLogotipoActivity.binding.scaleCheckBox.setChecked(false);
                escolherLogotipoActivity.binding.scaleCheckBox.setEnabled(false);
                escolherLogotipoActivity.refreshLogoPreview();
                return;
            default:
                // Every type above 4 saves the current selection.
                escolherLogotipoActivity.saveLogoSelection();
                return;
        }
    }
}
