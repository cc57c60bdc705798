// Stand-in for zxing-android-embedded CaptureManager (library internal, never run by the app).
package barcodescanner;

import android.app.Activity;

public class CaptureManager {
    public Activity a;
    public boolean d;

    public void a() {
    }
}
