package by.com.bratetra.facesim

import com.google.gson.JsonParser

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import javax.imageio.ImageIO

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** HTTP calls to the backend replacement that stand in for the screens a test does not walk through. */
class Dossier(private val base: String) {
    private val http = OkHttpClient()

    fun call(method: String, path: String, body: RequestBody? = if (method == "GET") null else "".toRequestBody()) =
        http.newCall(Request.Builder().url(base + path).method(method, body).build()).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$path: $text" }
            text
        }

    /** A new eSIM session, as the tariff screen opens it. */
    fun esimSession(): String = JsonParser.parseString(call("GET", "billing/getEsim?firebaseToken=t&tariffCode=ESIM_SMART"))
        .asJsonObject["sessionHash"].asString

    /** A number to transfer, confirmed by the SMS code the backend replacement logs: the barcode call's query for it. */
    fun transfer(msisdn: String): String {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        val hash = try { JsonParser.parseString(call("GET", "auth/msisdnCurrent?msisdn=$msisdn")).asJsonObject["tempHash"].asString }
            finally { System.setOut(out) }
        call("GET", "auth/msisdnVerification?tempHash=$hash&code=" + Regex("code (\\d{6})").find(log.toString())!!.groupValues[1])
        return "&mnp=true&operatorCurrent=01&msisdnCurrent=$msisdn"
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    private fun upload(path: String, width: Int) = call("POST", path, MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("document", "a.png", ByteArrayOutputStream()
            .also { ImageIO.write(BufferedImage(width, 120, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray().toRequestBody())
        .build())

    /** What the document, address and face screens leave: both pages (an image of this width), videos, face, address. */
    fun scans(s: String, width: Int = 120) {
        upload("recognise/$s/passport?documentType=IDCARD_BY_FRONT", width)
        upload("recognise/$s/passport?documentType=IDCARD_BY_BACK", width)
        for (type in listOf("PASSPORT_VIDEO", "FACE_PHOTO")) upload("documents/$s/attach?documentType=$type", width)
        call("GET", "vision/$s/compareFaces")
        call("PUT", "addressBook/$s/frontend", json("""{"addressInformation":{"cityName":"Минск","districtName":"-",""" +
            """"regionName":"-"},"streetInformation":{"code":"101001","house":"1"}}"""))
    }

    /** The pre-agreement's answers: every property false, the first occupation. */
    fun answers(s: String) {
        for (p in listOf("AD_ALLOWED", "SHARE_3PARTIES", "FOREIGN_AGENT")) call("POST", "users/$s/setProperty?property=$p&value=false")
        call("PUT", "users/$s/frontend", json("""{"occupationType":1}"""))
    }

    /** Scans, answers and signature, then the check. */
    fun complete(s: String, width: Int = 120): String {
        scans(s, width)
        answers(s)
        upload("documents/$s/attach?documentType=SIGNATURE", width)
        return call("GET", "billing/$s/checks")
    }
}
