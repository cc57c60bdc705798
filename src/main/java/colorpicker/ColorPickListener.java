package colorpicker;

/** Receives the colour chosen in the colour picker. */
public interface ColorPickListener {
    /**
     * The colour is a primitive int, so there is no null case.
     */
    void onTintColorPicked(int color);
}
