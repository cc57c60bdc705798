// Stand-in for a library's shared default supplier (library internal, never run by the app).
package d;

import kotlin.jvm.functions.Function0;

public class g_2 {
    public static final Function0<Object> a = () -> null;
}
