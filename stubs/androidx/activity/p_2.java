// Stand-in for androidx.activity ComponentActivity's back-invoker accessor (library internal, never run by the app).
package androidx.activity;

public class p_2 {
    public static void _access$addObserverForBackInvoker(p_2 activity, E_2 dispatcher) {
    }
}
