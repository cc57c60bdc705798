// Stand-in for a delayed profile-write runnable of androidx profileinstaller (library internal, never run by the app).
package g;

import android.content.Context;

public class l_2 implements Runnable {
    public l_2(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
