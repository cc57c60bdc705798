// Stand-in for profileinstaller's delayed task that writes the app's profile in the background (library internal, never run by the app).
package profileinstaller;

import android.content.Context;

public class WriteProfileTask implements Runnable {
    public WriteProfileTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
