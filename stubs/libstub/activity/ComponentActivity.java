// Stand-in for androidx.activity ComponentActivity's back-invoker accessor (library internal, never run by the app).
package libstub.activity;

import androidx.activity.OnBackPressedDispatcher;

public class ComponentActivity {
    public static void _access$addObserverForBackInvoker(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
    }
}
