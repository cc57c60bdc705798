// Stand-in for Remote Config's internal ConfigFetchHandler (library internal, never run by the app).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {
    public static Object c(ConfigFetchHandler handler, Date date, Task task) {
        return null;
    }

    public static Object d(ConfigFetchHandler handler, HashMap headers, Task task) {
        return null;
    }
}
