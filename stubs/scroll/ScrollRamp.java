/* Stand-in for androidx.core's AutoScrollHelper ClampedScroller (library internal that the app never runs). */
package scroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    public float getValueAt(long time) {
        return 0;
    }
}
