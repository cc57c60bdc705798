/* Stand-in for androidx.appcompat's SearchView internals (library internal that the app never runs). */
package libstub.appcompat;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean f;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
