/*
 * Replacement for the colour-picker library (not served by the registries): the settings the app
 * fills in. Only the presets are shown, so the type, alpha, custom, shades and shape settings are
 * kept but have no effect.
 */
package colorpicker;

import android.os.Bundle;

public class ColorPickerBuilder {
    public int titleRes;
    public int dialogType;
    public int[] palette;
    public int color;
    public boolean showAlpha;
    public boolean showPresets;
    public boolean showCustom;
    public boolean showShades;
    public int shape;

    public ColorPickerDialog create() {
        Bundle args = new Bundle();
        args.putInt(ColorPickerDialog.ARG_TITLE, titleRes);
        args.putIntArray(ColorPickerDialog.ARG_PALETTE, palette);
        args.putInt(ColorPickerDialog.ARG_COLOR, color);
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
