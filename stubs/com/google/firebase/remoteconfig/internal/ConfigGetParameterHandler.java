// Stand-in for Remote Config's internal ConfigGetParameterHandler (library internal, never run by the app).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
    }
}
