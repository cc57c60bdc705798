// Stand-in for a library's shared default supplier (library internal, never run by the app).
package defaults;

import kotlin.jvm.functions.Function0;

public class DefaultSupplier {
    public static final Function0<Object> a = () -> null;
}
