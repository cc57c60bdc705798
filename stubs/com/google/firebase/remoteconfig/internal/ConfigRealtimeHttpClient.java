// Stand-in for Remote Config's internal ConfigRealtimeHttpClient (library internal, never run by the app).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task first, Task task) {
        return null;
    }
}
