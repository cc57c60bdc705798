// Stand-in for zxing-android-embedded's capture-result callback holder (library internal, never run by the app).
package A1;

public class o_2 {
    public Object b;
}
