/* Replacement for the colour-picker library (not served by the registries): its preset palette. */
package colorpicker;

public final class ColorPalettes {
    public static final int[] DEFAULT_PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4,
            0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107,
            0xFFFF9800, 0xFF795548, 0xFF607D8B, 0xFF9E9E9E, 0xFF000000, 0xFFFFFFFF
    };

    private ColorPalettes() {
    }
}
