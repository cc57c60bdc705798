/*
 * Runs one task chosen by the integer action, casting target and argument to the types that task
 * needs. Codes 3 and 5 run off the UI thread: each fetches a card-side template from the server
 * with a Firebase token, fills in the logo and background addresses, and posts the resulting HTML
 * back as a new ActionRunnable with code 4 or 6, which loads it into the front or back WebView.
 * Code 1 turns a barcode scan into a result intent for the scanning activity, and code 8 looks
 * this app up in a remote package list. Several codes only forward to helpers, and any unmatched
 * code schedules a delayed profile write.
 */
package app.scanner

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity

import app.config.ServerConfig
import app.listeners.BackSideListener
import app.listeners.ImageLoadCallback
import app.listeners.ResultChain
import app.model.PackageEntry

import com.bumptech.glide.Glide
import com.melbenia.businesscard.Entidades.Cartao
import com.melbenia.businesscard.EscolherLogotipoActivity
import com.melbenia.businesscard.MainActivity
import com.melbenia.businesscard.PremiumNovo.SplashActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.zxing.ResultMetadataType

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Random

import libstub.activity.ComponentActivity
import libstub.appcompat.SerialExecutor

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

import org.json.JSONArray
import org.jsoup.Connection
import org.jsoup.Jsoup

import profileinstaller.WriteProfileTask

/**
 * Runnable whose [action] selects one of several small tasks, run on [target] with [argument].
 */
class ActionRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Holds the logo source that replaces the placeholder image address in codes 3 and 5; a
        // logo type matched by no branch leaves it unchanged.
        var s = ""
        when (action) {
            0 -> (target as TypefaceCallback).onTypefaceLoaded(argument as Typeface?)
            1 -> {
                // Returns the scanned barcode, and optionally a snapshot of it, to the calling activity.
                val manager = (target as barcodescanner.BarcodeCallback).b as barcodescanner.CaptureManager
                // When this flag is set, a JPEG snapshot of the scanned frame is saved to the
                // cache directory and its path is added to the result.
                val returnImagePath = manager.d
                val barcodeResult = argument as barcodescanner.BarcodeResult
                val activity: Activity = manager.a
                val absolutePath: String?
                if (returnImagePath) {
                    val sourceData = barcodeResult.b
                    val rawImage = sourceData.a
                    // rawImage.a and rawImage.b are passed as the frame's width and height, so the
                    // rectangle covers the whole frame; the null strides argument lets YuvImage
                    // derive row strides from the format.
                    val rect = Rect(0, 0, rawImage.a, rawImage.b)
                    val image = YuvImage(rawImage.c, sourceData.b, rawImage.a, rawImage.b, null)
                    val stream = ByteArrayOutputStream()
                    image.compressToJpeg(rect, 90, stream)
                    val bs = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // A sample size of 2 halves each side of the decoded bitmap, so a 1280x720
                    // frame decodes to 640x360.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
                    val rotation = sourceData.c
                    // The rotation from sourceData.c is in degrees; at 0 the extra bitmap copy is
                    // skipped.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        // A 90 or 270 degree rotation swaps the sides, so a 640x360 bitmap becomes
                        // 360x640.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    // If an IOException occurs, the path is null and the image-path extra is left
                    // out, but the scan result is still returned.
                    absolutePath = try {
                        // createTempFile inserts a generated part between the prefix and the
                        // suffix, so later scans get new files and don't overwrite this one.
                        val file: File = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream)
                        fileStream.close()
                        file.absolutePath
                    } catch (e: IOException) {
                        Log.w("j", "Unable to create temporary file and store bitmap! $e")
                        null
                    }
                } else {
                    absolutePath = null
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", barcodeResult.a.a)
                val result = barcodeResult.a
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString())
                val rawBytes = result.b
                // Raw bytes are added only when they are present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.e
                if (metadata != null) {
                    val extensionKey = ResultMetadataType.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extensionKey].toString())
                    }
                    // Orientation can be any Number in the metadata map and is stored as an int
                    // extra.
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val segments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        var i = 0
                        // Each byte segment gets its own indexed key starting at 0, so two
                        // segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                        // SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (bs in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", bs)
                            i++
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath)
                }
                // The result intent is set before manager.a() is called.
                activity.setResult(-1, intent)
                manager.a()
            }
            2 -> {
                // Shows the chosen SVG logo.
                val activity = target as EscolherLogotipoActivity
                // The listener is attached before into(), so it receives the outcome of this load
                // into logoImage.
                Glide.with(activity).load(argument as PictureDrawable?)
                    .listener(ImageLoadCallback(activity, 1))
                    .into(activity.binding.logoImage)
            }
            3 -> {
                // Builds the front side of the card and loads it on the UI thread.
                val task = argument as Task<*>
                val activity = target as MainActivity
                try {
                    // task.result throws if the token task failed or is not yet complete, which
                    // the catch below reports as a load error.
                    val token = (task.result as GetTokenResult).token
                    // A new client is created for each run.
                    val client = OkHttpClient()
                    val builder = FormBody.Builder()
                    // A null token throws here; the catch below prints and reports it, so no HTML is
                    // loaded.
                    builder.add("idToken", token!!)
                    builder.add("id", activity.card.idModelo.toString())
                    builder.add("side", "front")
                    val body = builder.build()
                    val requestBuilder = Request.Builder()
                    requestBuilder.url(ServerConfig.SITE_URL)
                    requestBuilder.post(body)
                    val request = requestBuilder.build()
                    // execute() blocks until the response arrives, which is why this code runs
                    // away from the UI thread and hands its HTML over through runOnUiThread.
                    val response = client.newCall(request).execute()
                    // A base64 logo becomes a PNG data URI, a library logo becomes a logo-server
                    // URL carrying the token and id, and a local SVG is base64-encoded into an SVG
                    // data URI.
                    if (activity.card.logoType == Cartao.LOGO_TYPE_BASE64) {
                        val logoBuilder = StringBuilder("data:image/png;base64, ")
                        // canonicalBase64 returns the stored logo on a single line, or an empty
                        // value if it is null or not valid base64.
                        logoBuilder.append(canonicalBase64(activity.card.logoBase64))
                        s = logoBuilder.toString()
                    } else if (activity.card.logoType != Cartao.LOGO_TYPE_LIBRARY) {
                        if (activity.card.logoType == Cartao.LOGO_TYPE_LOCAL_SVG) {
                            // Flag 0 is Base64.DEFAULT, which wraps its output into lines, unlike
                            // the NO_WRAP output of canonicalBase64.
                            s = "data:image/svg+xml;base64, " + Base64.encodeToString(activity.card.logoLocalSVG
                                .toByteArray(StandardCharsets.UTF_8), 0)
                        }
                    } else {
                        val logoBuilder = StringBuilder(ServerConfig.LOGO_URL + "?idToken=")
                        logoBuilder.append(token)
                        logoBuilder.append("&id=")
                        // Uri.encode percent-escapes the id, so characters such as & or spaces
                        // cannot break the query string.
                        logoBuilder.append(Uri.encode(activity.card.logoLibraryID.toString()))
                        s = logoBuilder.toString()
                    }
                    // String.replace swaps every occurrence, so an idModelo of 7 turns each
                    // bg_front.jpg into BACKGROUND_URL?idToken=<token>&id=7&side=front&type=jpg.
                    val html = response.body!!.string()
                        .replace("../color.js", ServerConfig.JS_URL + "?idToken=" + token)
                        .replace("bg_front.svg",
                            ServerConfig.BACKGROUND_URL + "?idToken=" + token + "&id="
                                + activity.card.idModelo + "&side=front&type=svg")
                        .replace("bg_front.jpg",
                            ServerConfig.BACKGROUND_URL + "?idToken=" + token + "&id="
                                + activity.card.idModelo + "&side=front&type=jpg")
                        .replace("https://placehold.co/650x650", s)
                    // The WebView is only touched from the UI thread, so the finished HTML goes
                    // back through code 4.
                    activity.runOnUiThread(ActionRunnable(4, activity, html))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, including a null token, a failed task or a network error, shows
                    // the load error on the UI thread instead of loading HTML.
                    activity.runOnUiThread { activity.showLoadError() }
                }
            }
            // SITE_URL as the base URL makes relative references in the template resolve against
            // the site; the history URL is null.
            4 -> (target as MainActivity).binding.frontWebView
                .loadDataWithBaseURL(ServerConfig.SITE_URL, argument as String, "text/html",
                    "UTF-8", null)
            5 -> {
                // Builds the back side of the card and loads it on the UI thread.
                val task = argument as Task<*>
                // Same steps as code 3 for the back side, with the card taken from the listener's
                // activity and the HTML posted back as code 6.
                val listener = target as BackSideListener
                val activity = listener.activity
                try {
                    val token = (task.result as GetTokenResult).token
                    val client = OkHttpClient()
                    val builder = FormBody.Builder()
                    // A null token throws here and ends in the error path below.
                    builder.add("idToken", token!!)
                    builder.add("id", activity.card.idModelo.toString())
                    builder.add("side", "back")
                    val body = builder.build()
                    val requestBuilder = Request.Builder()
                    requestBuilder.url(ServerConfig.SITE_URL)
                    requestBuilder.post(body)
                    val request = requestBuilder.build()
                    val response = client.newCall(request).execute()
                    if (activity.card.logoType == Cartao.LOGO_TYPE_BASE64) {
                        val logoBuilder = StringBuilder("data:image/png;base64, ")
                        logoBuilder.append(canonicalBase64(activity.card.logoBase64))
                        s = logoBuilder.toString()
                    } else if (activity.card.logoType != Cartao.LOGO_TYPE_LIBRARY) {
                        if (activity.card.logoType == Cartao.LOGO_TYPE_LOCAL_SVG) {
                            s = "data:image/svg+xml;base64, " + Base64.encodeToString(activity.card.logoLocalSVG
                                .toByteArray(StandardCharsets.UTF_8), 0)
                        }
                    } else {
                        val logoBuilder = StringBuilder(ServerConfig.LOGO_URL + "?idToken=")
                        logoBuilder.append(token)
                        logoBuilder.append("&id=")
                        logoBuilder.append(Uri.encode(activity.card.logoLibraryID.toString()))
                        s = logoBuilder.toString()
                    }
                    val html = response.body!!.string()
                        .replace("../color.js", ServerConfig.JS_URL + "?idToken=" + token)
                        .replace("bg_back.svg",
                            ServerConfig.BACKGROUND_URL + "?idToken=" + token + "&id="
                                + activity.card.idModelo + "&side=back&type=svg")
                        .replace("bg_back.jpg",
                            ServerConfig.BACKGROUND_URL + "?idToken=" + token + "&id="
                                + activity.card.idModelo + "&side=back&type=jpg").replace("https://placehold.co/650x650", s)
                    // The finished HTML is handed to code 6 on the UI thread.
                    activity.runOnUiThread(ActionRunnable(6, listener, html))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread { activity.showLoadError() }
                }
            }
            // The back WebView loads the HTML with the same base URL as the front.
            6 -> (target as BackSideListener).activity.binding.backWebView
                .loadDataWithBaseURL(ServerConfig.SITE_URL, argument as String, "text/html",
                    "UTF-8", null)
            7 -> {
                val view = target as View
                // Fades the view out fully and changes its visibility, then runs the optional
                // follow-up callback; a null callback is skipped.
                view.alpha = 0.0f
                view.visibility = 4
                val runnable = argument as Runnable?
                runnable?.run()
            }
            8 -> {
                // Looks up the entry for this app's package in the remote list; reports the first match, or
                // null when no entry names this app or the list can't be read.
                val callback = argument as ResultChain
                // The activity is used only for its package name, which is matched against each
                // entry.
                val context: Context = target as SplashActivity
                try {
                    // A built-in fallback address, used only when the package-list setting is
                    // null.
                    val bs = Base64.decode("aHR0cHM6Ly9ldm9icmFwcHMuY29tL2J1c2luZXNzY2FyZC9wa2dzLmpzb24=", 0)
                    val charset = StandardCharsets.UTF_8
                    // The package-list setting, when set, points the check at another server.
                    val connection = Jsoup.connect(ServerConfig.PACKAGE_LIST_URL ?: String(bs, charset))
                    connection.userAgent(
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:98.0) Gecko/20100101 Firefox/98.0")
                    // The request gives up after 5000 ms, and ignoreContentType lets Jsoup accept
                    // a JSON body instead of rejecting a type that is not HTML.
                    connection.timeout(5000)
                    connection.ignoreContentType(true)
                    connection.method(Connection.Method.GET)
                    val response = connection.execute()
                    val body = response.body()
                    // The body must be a JSON array of objects; otherwise a JSONException goes to
                    // the catch and reports null.
                    val array = JSONArray(body)
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        // The first matching entry is reported and ends the lookup.
                        if (jsonObject.get("pkg") == context.packageName) {
                            val entry = PackageEntry()
                            val pkg = jsonObject.get("pkg") as String
                            // A missing type or url key, or a value that is not a String, throws
                            // and reports null through the catch.
                            entry.type = jsonObject.get("type") as String
                            entry.url = jsonObject.get("url") as String
                            callback.complete(entry)
                            return
                        }
                    }
                    // No entry names this app.
                    callback.complete(null)
                } catch (e: Exception) {
                    // Every path calls complete exactly once, so the splash callback always gets
                    // an answer, even on timeouts or parse errors.
                    callback.complete(null)
                }
            }
            9 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            // Codes 9 to 15 only forward target and argument to static helpers.
            10 -> UserMetadata.b(target as UserMetadata, argument as List<*>?)
            11 -> ActivityScope.a(target as FragmentActivity, argument as Runnable?)
            12 -> ActivityScope.b(target as Activity, argument as Runnable?)
            13 -> FirestoreClient.s(target as FirestoreClient, argument as TaskCompletionSource<*>?)
            14 -> FirestoreClient.u(target as FirestoreClient, argument as User?)
            15 -> {
                val client = target as FirestoreClient
                // The argument order is reversed here: the list comes first and the client second.
                FirestoreClient.q(argument as List<*>?, client)
            }
            16 -> {
                val runnable = argument as Runnable
                val executor = target as SerialExecutor
                try {
                    // finally makes executor.a() run even when the task throws.
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            // Passing false tells JobScheduler that the finished job does not need to be
            // rescheduled.
            17 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            else -> {
                // Schedules the delayed task on the main looper after a random extra delay.
                val handler: Handler
                // API 28 and up gets its main-looper handler from Handler.createAsync; older versions use a
                // plain Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    // A handler from createAsync posts asynchronous messages, which are not held
                    // back by synchronization barriers on the main looper.
                    handler = Handler.createAsync(Looper.getMainLooper())
                } else {
                    val mainLooper = Looper.getMainLooper()
                    handler = Handler(mainLooper)
                }
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the delay is 5000 to 5999
                // ms; for example, 250 gives 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                // The context may be null and is passed to the profile task as it is.
                val context = argument as Context?
                handler.postDelayed(WriteProfileTask(context, 1), (nextInt + 5000).toLong())
            }
        }
    }

    /**
     * Decodes the value and re-encodes it with NO_WRAP, so the result is always one line; a null
     * value or undecodable input gives an empty string.
     */
    private fun canonicalBase64(value: String?): String {
        if (value == null) return ""
        return try {
            Base64.encodeToString(Base64.decode(value, Base64.DEFAULT), Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
