// Stand-in for androidx.core ResourcesCompat.FontCallback (library internal, never run by the app).
package app.scanner;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
