/* Stand-in for Material's error label TextView (library internal that the app never runs). */
package widgets;

import android.content.Context;
import android.widget.TextView;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }
}
