/*
 * Top-level Android helpers that reach the shared ApiRequest clients and session flags, keep small
 * values in SharedPreferences, attach RxJava threading, open links, parse error bodies, and turn
 * camera frames into bitmaps and multipart upload parts. The session key and the "success" flag
 * are stored in the calling activity's own preferences from getPreferences. Every other value is
 * stored in the "StartActivity" preferences file. Each getter must therefore read the same store
 * and key that its setter writes. The image helpers build an NV21 buffer from YUV planes and
 * convert it with RenderScript, and can rotate, crop and JPEG-encode the resulting bitmap.
 */
package by.com.bratetra.facesim

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.media.Image.Plane
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicYuvToRGB
import androidx.renderscript.Type

import by.com.bratetra.facesim.api.ApiInterface
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.api.IpApiInterface
import by.com.bratetra.facesim.models.ActivationData

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.Locale

import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

/**
 * The timeout defaults to 120 and is passed unchanged to ApiRequest.api together with the optional
 * progress callback.
 */
fun api(timeout: Long = 120L, onProgress: ((Long) -> Unit)? = null): ApiInterface =
        ApiRequest.api(timeout, onProgress)
fun ipApi(): IpApiInterface = ApiRequest.ipApi()
fun session() = ApiRequest.sessionKey
fun successful() = ApiRequest.isSuccessfulFlow
/**
 * Navigates only if the current destination has an action with resId, that action's target id is
 * nonzero, and the graph containing the current destination can find that target; otherwise the
 * call does nothing, so a second tap made after leaving the screen that owns the action is
 * ignored.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args : Bundle? = null) {
    val action = currentDestination?.getAction(resId)
    val destinationId =  if (currentDestination != null && action != null ) action.destinationId else 0
    // A NavGraph destination is its own graph, while any other destination is searched through its
    // parent graph.
    val thisGraph = currentDestination?.let { if (it  is NavGraph) it else it.parent  }
    if (destinationId != 0 && thisGraph != null && thisGraph.findNode(destinationId) != null) navigate(resId, args)
}
/**
 * The "success" flag is read from the stored preferences rather than the pending edit, and it is
 * raised to 1 only when it is still 0 or absent and successful() is true, so a later 2 is never
 * lowered back to 1.
 */
fun Activity.saveSession() {
    getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
        putString("sessionKey", session())
        val value = getPreferences(Context.MODE_PRIVATE)?.getInt("success", 0) ?: 0
        if (value == 0 && successful()) putInt("success", 1)
    }?.apply()
}
fun Activity.deleteSession() {
    getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
        remove("sessionKey")
    }?.apply()
}
fun Activity.getSession(): String? = getPreferences(Context.MODE_PRIVATE)?.getString("sessionKey", null)
/**
 * An absent "success" flag reads as 2, while a stored 1 is returned once and then replaced by 2.
 * For example, after saveSession writes 1, the first call returns 1 and the next call returns 2.
 */
fun Activity.getRate() = getPreferences(Context.MODE_PRIVATE)?.let {
    val value = it.getInt("success", 2)
    if (value == 1) it.edit().apply { putInt("success", 2) }.apply()
    value
}
/**
 * The enum is stored through toString and read back with uppercase and valueOf, which throws if
 * the stored text names no RegistrationType constant.
 */
fun Context.setRegistrationType(type: RegistrationType) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("registrationType", type.toString())
    }?.apply()
}
fun Context.getRegistrationType() = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)
        ?.getString("registrationType", null)?.uppercase(Locale.ROOT)
        ?.let { RegistrationType.valueOf(it) }
fun Context.setEmail(email: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("email", email)
    }?.apply()
}
fun Context.getEmail(): String? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.getString("email", null)
fun Activity.deleteEmail() {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        remove("email")
    }?.apply()
}
/**
 * commit writes synchronously. This shares the "email" key with setEmail and overwrites it, and a
 * null argument removes that key.
 */
fun Context.setTopUpBalanceData(msisdn: String?, tariffPrice: String?, email: String?) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("msisdn", msisdn)
        putString("tariffPrice", tariffPrice)
        putString("email", email)
    }?.commit()
}
/**
 * The array order is msisdn, tariffPrice, email, and missing keys come back as empty strings.
 */
fun Context.getTopUpBalanceData(): Array<String?>? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run {
    arrayOf("msisdn", "tariffPrice", "email").map { getString(it, "") }.toTypedArray()
}
fun Context.saveHuaweiToken(token: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("huaweiToken", token)
    }?.apply()
}
fun Context.getHuaweiToken(): String? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.getString("huaweiToken", null)
fun Context.setMsisdnData(phoneNumber: String, operatorCode: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("phone_number", phoneNumber)
        putString("operator_code", operatorCode)
    }?.commit()
}
/**
 * The array order is phone_number, operator_code, and missing keys read as empty strings.
 */
fun Context.getMsisdnData(): Array<String?>? =  getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run {
    arrayOf("phone_number", "operator_code").map { getString(it, "") }.toTypedArray()
}
/**
 * The flag is stored as text rather than a boolean, so readers compare strings;
 * getLocationServiceRun returns "false" when it was never set.
 */
fun Context.setLocationServiceRun(isMustRun: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        Log.d("MAIN_TAG", "SWITCH TO $isMustRun")
        putString("isMustRun", isMustRun)
    }?.commit()
}
fun Context.getLocationServiceRun(): String? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run { getString("isMustRun", "false") }
fun Context.setLocation(longitude: String, latitude: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("longitude", longitude)
        putString("latitude", latitude)
    }?.commit()
}
/**
 * The array order is longitude, latitude, and a missing coordinate reads as "0.0".
 */
fun Context.getLocation(): Array<String?>? =  getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run {
    arrayOf("longitude", "latitude").map { getString(it, "0.0") }.toTypedArray()
}
fun Context.saveVideoPassportPath(path: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("videoPassportPath", path)
    }?.commit()
}
fun Context.getVideoPassportPath(): String? =  getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run {
    getString("videoPassportPath", "")
}
fun Context.saveVideoRegistrationPath(path: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("videoRegistrationPath", path)
    }?.commit()
}
fun Context.getVideoRegistrationPath(): String? =  getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.run {
    getString("videoRegistrationPath", "")
}
/**
 * The value is stored as Gson JSON, so getActivationData depends on ActivationData's fields
 * staying compatible with the saved form.
 */
fun Context.saveActivationData(data: ActivationData) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("activationData", Gson().toJson(data))
    }?.apply()
}
fun Context.getActivationData(): ActivationData? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.let {
    // When the key is absent, an empty string is parsed, and Gson returns null for empty input
    // instead of an object.
    Gson().fromJson(it.getString("activationData", null)?: "", ActivationData::class.java)
}
fun Context.removeActivationData() {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.run {
        remove("activationData")
        apply()
    }
}
fun Context.savePassportScanType(type: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("scanType", type)
    }?.apply()
}
fun Context.getPassportScanType(): String? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.getString("scanType", "")
fun Context.saveLocaleSetting(locale: String) {
    getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.edit()?.apply {
        putString("locale", locale)
    }?.apply()
}
fun Context.getLocaleSetting(): String? = getSharedPreferences("StartActivity", Context.MODE_PRIVATE)?.getString("locale", null)

/**
 * Upstream work is subscribed on a fresh thread for each subscription, and results are delivered
 * on the Android main thread; the three overloads below do the same for their types.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
fun Completable.applySchedulers(): Completable = subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
fun <T> Flowable<T>.applySchedulers(): Flowable<T> = subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * A null or empty input shows empty_link, and text with no web-URL match shows wrong_link.
 * Otherwise only the first matched part of the text is opened with ACTION_VIEW, and no_manager is
 * shown when no app can handle it.
 */
fun Fragment.openUrl(url: String?) {
    url?.takeIf { it.isNotEmpty() }?.let { _url ->
        if (Patterns.WEB_URL.matcher(_url).find()) {
            // A new matcher is needed because the test above already advanced the first one, and
            // group() requires a successful find on the same matcher.
            Patterns.WEB_URL.matcher(_url).takeIf { it.find() }?.let { m ->
                val uri = Uri.parse(m.group())
                Intent(Intent.ACTION_VIEW, uri).apply {
                    try {
                        startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, getString(R.string.no_manager), Toast.LENGTH_SHORT).show()
                    }
                }
            } ?: Toast.makeText(activity, getString(R.string.wrong_link), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(activity, getString(R.string.wrong_link), Toast.LENGTH_SHORT).show()
    } ?: Toast.makeText(activity, getString(R.string.empty_link), Toast.LENGTH_SHORT).show()
}
/**
 * Returns null when there is no response, no error body, or the body does not parse as klass.
 * string() consumes the body, so it can be read only once per exception.
 */
fun <T: Any> getNetworkError(httpException: HttpException, klass: Class<T>): T? = httpException.response()?.errorBody()?.let {
    try {
        Gson().fromJson(it.string(), klass)
    } catch (e: Exception) {
        null
    }
}
/**
 * Multiplies by the system display density; for example, 10 at density 2.75 gives 27.5 here, and
 * toDp truncates that to 27.
 */
fun dip(value: Int): Float = value * Resources.getSystem().displayMetrics.density
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * The flags are changed on a copy of the layout parameters, and assigning them back makes the
 * window apply the change.
 */
fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
    val win = activity.window
    val winParams = win.attributes
    if (on) winParams.flags = winParams.flags or bits
    else winParams.flags = winParams.flags and bits.inv()
    win.attributes = winParams
}
/**
 * Only the first plane is decoded, so the image must hold compressed data such as JPEG there.
 * inSampleSize 6 is rounded down to 4 by the decoder, so a 4000x3000 frame decodes to about
 * 1000x750.
 */
fun Image.toBitmap(): Bitmap {
    val buffer = planes[0].buffer
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    val options = BitmapFactory.Options()
    options.inSampleSize = 6
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
}
/**
 * Reads the whole asset as text with the default charset, and the reader is closed afterwards.
 */
fun AssetManager.readAssetsFile(fileName: String): String = open(fileName).bufferedReader().use{ it.readText() }
fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}
/**
 * The pair is width then height, and activity supplies the RenderScript context.
 */
fun Array<Plane>.toBitmapNew(size: Pair<Int, Int>, activity: Activity?): Bitmap {
    return render_new(this, size.first, size.second, activity)
}
private fun render_new(planes: Array<Plane>, width: Int, height: Int, activity: Activity?): Bitmap {
    // Copy the Y, U and V planes into a single NV21 array
    val yuvNV21Array = ByteArray(width * height * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8)
    val tempArray = ByteArray(planes[0].rowStride)
    var pos = 0
    var rowOffset = 1
    for (index in planes.indices) {
        when(index) {
            // Luma is written contiguously from 0. Plane 1 goes to odd offsets and plane 2 to even
            // offsets after the luma block, each advancing by 2, which gives the VUVU order NV21
            // needs.
            0 -> { pos = 0; rowOffset = 1 }
            1 -> { pos = width * height + 1; rowOffset = 2 }
            2 -> { pos = width * height; rowOffset = 2 }
        }
        val buffer = planes[index].buffer
        val rowStride = planes[index].rowStride
        val rawPixelStride = planes[index].pixelStride
        // Chroma planes are subsampled by two in both directions
        val shift = if (index == 0) 0 else 1
        val w = width shr shift
        val h = height shr shift
        // The copy origin is 0,0, so each plane is read from its start.
        val row = 0 shr shift
        val col = 0 shr shift
        buffer.position(rowStride * row + col * rawPixelStride)
        for (i in 0 until h) {
            val length: Int
            // Only a luma plane with pixel stride 1 can be copied a whole row at a time.
            if (rawPixelStride == 1 && rowOffset == 1) {
                // Full width copy can be done
                length = w
                buffer.get(yuvNV21Array, pos, w)
                pos += w
            } else {
                // Reads from the first to the last sampled byte of the row. For example, w=320
                // with pixel stride 2 reads 639 bytes, which keeps the read from going past the
                // final row when it is shorter than rowStride.
                length = (w - 1) * rawPixelStride + 1
                buffer[tempArray, 0, length]
                for (x in 0 until w) yuvNV21Array[pos] =
                    tempArray[x * rawPixelStride].also { pos += rowOffset }
            }

            // Row padding is skipped for every row except the last, because moving past the
            // buffer's limit would throw.
            if (i < h - 1) {
                buffer.position(buffer.position() + rowStride - length)
            }
        }
    }
    // Convert NV21 array to Bitmap output
    val bitmap: Bitmap
    // A RenderScript context is created and destroyed on every call. Input is a one-dimensional
    // byte allocation holding the NV21 data, and output is a width-by-height RGBA allocation
    // filled by the YUV-to-RGB intrinsic.
    val rs = RenderScript.create(activity)
    val yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
    val yuvType = Type.Builder(rs, Element.U8(rs)).setX(yuvNV21Array.size)
    val input = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT)
    val rgbType = Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height)
    val output = Allocation.createTyped(rs, rgbType.create(), Allocation.USAGE_SCRIPT)
    input.copyFrom(yuvNV21Array)
    yuvToRgbIntrinsic.setInput(input)
    yuvToRgbIntrinsic.forEach(output)
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    output.copyTo(bitmap)
    // The RenderScript objects are released only after the result has been copied into the bitmap.
    input.destroy()
    output.destroy()
    yuvToRgbIntrinsic.destroy()
    rs.destroy()
    return bitmap
}

fun Bitmap.createRB():MultipartBody.Part {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 70, stream)
    val b = stream.toByteArray()
    return MultipartBody.Part.createFormData(
        "document",
        "document.jpg",
        b.toRequestBody("image/*".toMediaTypeOrNull(), 0, b.size)
    )
}
/**
 * Crops around the centre using margins derived from d, half the side difference, computed with
 * integer division. For a 1600x1200 bitmap, d=200, x=305, y=84, width=1600-620=980 and
 * height=1032. In landscape imageY acts as the x offset; a square bitmap keeps its full long side.
 */
fun Bitmap.cutImage(): Bitmap {
    val srcWidth = width
    val srcHeight = height
    val imageY: Int = if (srcWidth > srcHeight) {
        ((srcWidth / 2 - srcHeight / 2) * 1.525).roundToInt()
    } else {
        ((srcHeight / 2 - srcWidth / 2) * 1.525).roundToInt()
    }
    val imageX: Int
    val imageH: Int = if (srcWidth > srcHeight) {
        imageX = (srcHeight - srcHeight * 0.93).roundToInt()
        srcWidth - ((srcWidth / 2 - srcHeight / 2) * 3.1).roundToInt()
    } else {
        imageX = (srcWidth - srcWidth * 0.93).roundToInt()
        srcHeight - ((srcHeight / 2 - srcWidth / 2) * 3.1).roundToInt()
    }
    return if (srcWidth > srcHeight) {
        Bitmap.createBitmap(this, imageY, imageX, imageH, (srcHeight * 0.86).roundToInt())
    } else {
        Bitmap.createBitmap(this, imageX, imageY, (srcWidth * 0.86).roundToInt(), imageH)
    }
}
/**
 * The bitmap is rotated by the given degrees, and the new bitmap is sized to the rotated bounds,
 * so 90 applied to 640x480 gives 480x640 with filtering.
 */
fun Bitmap.rotateImage(rotation: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotation.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
/**
 * The clip is plain text under the label "label" and replaces the current primary clip.
 */
fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}
/**
 * setValue must run on the main thread. A null value stays null, and observers are notified even
 * when trimming changes nothing.
 */
fun MutableLiveData<String>.trimValue(){
    val value = this.value?.trim()
    this.value = value
}

fun EditText.updateText(text: CharSequence?) {
    val prev = this.text?.toString()
    // Null and empty are treated as equal here, so no setText runs and text watchers do not fire.
    if ((text.isNullOrEmpty()) && prev.isNullOrEmpty()) return

    // The comparison uses equals, so only an argument equal to the current String is skipped.
    if (text != prev) {
        setText(text)
    }
}

/**
 * The filter flag is passed to setText, where false keeps the dropdown from filtering on this
 * change.
 */
fun AutoCompleteTextView.updateText(text: CharSequence?, filter: Boolean) {
    val prev = this.text?.toString()
    if ((text.isNullOrEmpty()) && prev.isNullOrEmpty()) return
    if (text != prev) setText(text, filter)
}
/**
 * The 50 ms delay lets pending layout finish before scrolling to the top-left.
 */
fun View.scrollToStartDelayed() {
    postDelayed({ scrollTo(0, 0) }, 50L)
}
