// Stand-in for androidx.activity OnBackPressedDispatcher (library internal, never run by the app).
package androidx.activity;

public class E_2 {
}
