// Stand-in for zxing-android-embedded's capture-result callback, which holds its CaptureManager in b (library internal, never run by the app).
package barcodescanner;

public class BarcodeCallback {
    public Object b;
}
