/* Stand-in for Material's Chip internals: its internal checked-state listener (library internal that the app never runs). */
package libstub.material;

import android.widget.CompoundButton;

public class Chip {
    public CompoundButton.OnCheckedChangeListener o;
}
