package by.com.bratetra.facesim.api

import by.com.bratetra.facesim.App
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.TariffData
import by.com.bratetra.facesim.readAssetsFile

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * State of the current registration flow and the Retrofit clients of the backend. The fields are
 * plain JVM fields so that callers can both assign them and call the set-methods below.
 *
 * The backend address is the URL held in the asset ApiConstants.PREPROD_FILE_NAME when that file
 * is there (a local or test backend), else ApiConstants.BASE_URL.
 */
object ApiRequest {
    @JvmField var sessionKey: String = ""
    @JvmField var selectedNumber: NumberWithPrice? = null
    @JvmField var selectedEsimTariff: TariffData? = null
    @JvmField var confirmActivationData: ConfirmActivationData? = null
    // Nothing sets it back to true: one failed step marks the rest of the process's flows.
    @JvmField var isSuccessfulFlow: Boolean = true

    private val clients = HashMap<String, Retrofit>()

    val baseAssistUrl: String
        get() = if (preprodUrl() != null) ApiConstants.BASE_ASSIST_URL_TEST else ApiConstants.BASE_ASSIST_URL

    fun setSessionKey(key: String?) {
        sessionKey = key ?: ""
    }

    fun setSelectedNumber(number: NumberWithPrice?) {
        selectedNumber = number
    }

    fun setSelectedEsimTariff(tariff: TariffData?) {
        selectedEsimTariff = tariff
    }

    fun setSuccessfulFlow(successful: Boolean) {
        isSuccessfulFlow = successful
    }

    /**
     * timeout is in seconds and applies to connecting, reading and writing. onProgress, when given,
     * hears the upload progress of request bodies in percent.
     */
    fun api(timeout: Long, onProgress: ((Long) -> Unit)?): ApiInterface =
        retrofit(timeout, onProgress).create(ApiInterface::class.java)

    fun ipApi(): IpApiInterface = retrofit(120L, null).create(IpApiInterface::class.java)

    private fun preprodUrl(): String? = try {
        App.getInstance()?.assets?.readAssetsFile(ApiConstants.PREPROD_FILE_NAME)?.trim()?.takeIf { it.isNotEmpty() }
    } catch (e: IOException) {
        null
    }

    @Synchronized
    private fun retrofit(timeout: Long, onProgress: ((Long) -> Unit)?): Retrofit {
        val baseUrl = preprodUrl() ?: ApiConstants.BASE_URL
        val key = "$baseUrl $timeout"
        if (onProgress == null) clients[key]?.let { return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
        onProgress?.let { listener ->
            client.addNetworkInterceptor { chain ->
                val request = chain.request()
                val body = request.body ?: return@addNetworkInterceptor chain.proceed(request)
                chain.proceed(request.newBuilder().method(request.method, CountingRequestBody(body) { written, total ->
                    if (total > 0) listener(written * 100 / total)
                }).build())
            }
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        if (onProgress == null) clients[key] = retrofit
        return retrofit
    }
}
