package by.com.bratetra.facesim

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** HTTP calls to the backend replacement that stand in for screens other issues bring in. */
class Dossier(private val base: String) {
    private val http = OkHttpClient()

    fun call(method: String, path: String, body: RequestBody? = if (method == "GET") null else "".toRequestBody()) =
        http.newCall(Request.Builder().url(base + path).method(method, body).build()).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$path: $text" }
            text
        }

    /** Documents (an image of this width), face, answers, address and signature, then the check. */
    fun complete(s: String, width: Int = 120): String {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, 120, BufferedImage.TYPE_INT_RGB), "png", it) }
            .toByteArray()
        fun upload(path: String) = call("POST", path, MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("document", "a.png", png.toRequestBody()).build())
        fun json(text: String) = text.toRequestBody("application/json".toMediaType())
        upload("recognise/$s/passport?documentType=IDCARD_BY_FRONT")
        upload("recognise/$s/passport?documentType=IDCARD_BY_BACK")
        for (type in listOf("PASSPORT_VIDEO", "FACE_PHOTO", "SIGNATURE")) upload("documents/$s/attach?documentType=$type")
        call("GET", "vision/$s/compareFaces")
        for (p in listOf("AD_ALLOWED", "SHARE_3PARTIES", "FOREIGN_AGENT")) call("POST", "users/$s/setProperty?property=$p&value=false")
        call("PUT", "users/$s/frontend", json("""{"occupationType":1}"""))
        call("PUT", "addressBook/$s/frontend", json("""{"addressInformation":{"cityName":"Минск","districtName":"-",""" +
            """"regionName":"-"},"streetInformation":{"code":"101001","house":"1"}}"""))
        return call("GET", "billing/$s/checks")
    }
}
