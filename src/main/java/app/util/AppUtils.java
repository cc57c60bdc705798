package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.listeners.DialogActionListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melbenia.businesscard.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/** The app's own helpers: connectivity, text for the card script, QR images, saved images and file reading. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * With no connectivity service or no active network, the device counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void logError(String tag, String message) {
        // String.valueOf turns a null message, such as a null e.getMessage(), into "null", because
        // Log.e rejects a null message.
        Log.e(tag, String.valueOf(message));
    }

    /** Makes a card field safe inside the script's innerHTML='...' strings; null gives "". */
    public static String escapeJs(String text) {
        if (text == null) {
            return "";
        }
        // The order matters. Backslashes are doubled first, or the backslash added before each
        // quote would be doubled again. &amp; comes before &lt; and &gt; so their ampersands are
        // not escaped twice. \r\n is replaced before a lone \n or \r, so one Windows line break
        // gives one <br>. Example: a'b<c becomes a\'b&lt;c.
        return text.replace("\\", "\\\\").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "\\'").replace("\r\n", "<br>").replace("\n", "<br>").replace("\r", "<br>");
    }

    public static BitMatrix encodeQr(String text) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 keeps non-ASCII card text intact. A margin of 1 gives a one-module quiet zone
        // instead of ZXing's wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The result is at least 512 by 512, because ZXing scales the code up to fill the
        // requested size.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hints);
    }

    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // There is one int per module, stored row by row at index y*width+x. A 512x512 matrix
        // needs 262,144 ints, or 1 MiB.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Copies a JPEG into the public Downloads folder under the given name (through MediaStore from
     * Android 10, as a file before), then offers to open Downloads; a failure shows a toast.
     */
    public static void saveImageToDownloads(Activity activity, File image, String displayName) {
        // Try-with-resources closes out and then in, even when the copy fails.
        try (InputStream in = new FileInputStream(image); OutputStream out = openDownload(activity, displayName)) {
            copy(in, out);
        } catch (IOException | RuntimeException e) {
            logError("error_save_image", e.getMessage());
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.image_saved)
                .setPositiveButton("OK", new DialogActionListener(activity, 0))
                .setNegativeButton(R.string.open_downloads, new DialogActionListener(activity, 1))
                .show();
    }

    private static OutputStream openDownload(Context context, String displayName) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH exists only from Android 10, which is why it is set inside this
            // branch.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            return context.getContentResolver().openOutputStream(uri);
        }
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is not checked. A folder that still does not exist shows up as the
        // FileOutputStream's IOException.
        downloads.mkdirs();
        // An existing file with the same name is overwritten.
        return new FileOutputStream(new File(downloads, displayName));
    }

    /** Reads the whole stream as UTF-8 text; the caller closes it. */
    public static String readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream, out);
        // The bytes are decoded only after the whole stream is read, so a multi-byte character
        // split across two reads stays intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here; the callers own both.
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    /** The type the resolver reports, else the one of the file's extension, else "". */
    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            // The extension is lowercased because MimeTypeMap lookups are case-sensitive. A URI
            // with no extension gives "", which ends as type "".
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) {
                // This covers svg when the map has no entry for it.
                type = extension.equals("svg") ? "image/svg+xml" : "";
            }
        }
        return type;
    }
}
