/*
 * Replacement for the colour-picker library's dialog (not served by the registries): a grid of the
 * palette's swatches, the current colour first when it isn't one of them. Picking a swatch hands
 * its colour to the activity's ColorPickListener.
 */
package colorpicker;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ColorPickerDialog extends AppCompatDialogFragment {
    static final String ARG_TITLE = "title";
    static final String ARG_PALETTE = "palette";
    static final String ARG_COLOR = "color";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int color = args.getInt(ARG_COLOR);
        int[] palette = args.getIntArray(ARG_PALETTE);
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(5);
        boolean inPalette = false;
        for (int c : palette) {
            inPalette |= c == color;
        }
        if (!inPalette) {
            grid.addView(swatch(color, true));
        }
        for (int c : palette) {
            grid.addView(swatch(c, c == color));
        }
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private View swatch(int color, boolean selected) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke(size / 12, ColorStateList.valueOf(selected ? 0xFF000000 : 0x33000000));
        View view = new View(requireContext());
        view.setBackground(circle);
        view.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        view.setTag(color);
        view.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
        view.setOnClickListener(v -> {
            if (getActivity() instanceof ColorPickListener) {
                ((ColorPickListener) getActivity()).onTintColorPicked(color);
            }
            dismiss();
        });
        return view;
    }
}
