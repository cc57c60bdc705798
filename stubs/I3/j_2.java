// Stand-in for zxing-android-embedded CaptureManager (library internal, never run by the app).
package I3;

import android.app.Activity;

public class j_2 {
    public Activity a;
    public boolean d;

    public void a() {
    }
}
