// Stand-in for Remote Config's internal ConfigContainer (library internal, never run by the app).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
