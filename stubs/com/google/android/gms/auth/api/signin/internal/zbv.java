/* Stand-in for a play-services-auth access marker (library internal that the app never runs). */
package com.google.android.gms.auth.api.signin.internal;

final class zbv {
}
