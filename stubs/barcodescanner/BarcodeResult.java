// Stand-in for zxing-android-embedded BarcodeResult, with zxing Result, SourceData and RawImageData (library internal, never run by the app).
package barcodescanner;

import com.google.zxing.ResultMetadataType;

import java.util.Map;

public class BarcodeResult {
    public RawResult a;
    public SourceData b;

    public static class RawResult {
        public String a;
        public byte[] b;
        public Object d;
        public Map<ResultMetadataType, Object> e;
    }

    public static class SourceData {
        public RawImageData a;
        public int b;
        public int c;
    }

    public static class RawImageData {
        public int a;
        public int b;
        public byte[] c;
    }
}
