/*
 * Declares the Retrofit endpoints of the main API as RxJava streams. Most calls return a Flowable
 * that emits the parsed response, while the status and SMS-code checks return a Completable that
 * only signals success or error. Most paths carry a session segment marked encoded, so its value
 * is inserted verbatim and callers must pass it already URL-safe. Retrofit drops null query
 * arguments from the request, but a null path argument makes the call fail with
 * IllegalArgumentException.
 */
package by.com.bratetra.facesim.api

import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.models.AddressData
import by.com.bratetra.facesim.models.AddressInfo
import by.com.bratetra.facesim.models.AuthData
import by.com.bratetra.facesim.models.CheckDeviceData
import by.com.bratetra.facesim.models.CompareResponse
import by.com.bratetra.facesim.models.ConfirmActivationData
import by.com.bratetra.facesim.models.DeviceInfo
import by.com.bratetra.facesim.models.InnerLocalityInfo
import by.com.bratetra.facesim.models.LocalityInfo
import by.com.bratetra.facesim.models.LocationData
import by.com.bratetra.facesim.models.MarketsName
import by.com.bratetra.facesim.models.MsisdnCurrentResponse
import by.com.bratetra.facesim.models.NumberWithPrice
import by.com.bratetra.facesim.models.OccupationData
import by.com.bratetra.facesim.models.OfferResponse
import by.com.bratetra.facesim.models.PassDataPage
import by.com.bratetra.facesim.models.PreAgreement
import by.com.bratetra.facesim.models.TariffData
import by.com.bratetra.facesim.models.UserFieldsResponse

import io.reactivex.Completable
import io.reactivex.Flowable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * API interface
 */
public interface ApiInterface {

    /**
     * HEAD has no body, so the Completable completes on any successful status and errors
     * otherwise.
     */
    @HEAD("status")
    fun getStatus(): Completable

    /**
     * The enum marketName is sent through Retrofit's string conversion, by default its toString();
     * operatorCurrent and msisdnCurrent are left out when null.
     */
    @GET("auth/{iccid}")
    fun getAuth(
        @Path("iccid") iccid: String?,
        @Query("firebaseToken") firebaseToken: String?,
        @Query("marketName") marketsName: MarketsName?,
        @Query("mnp") isMnp: Boolean?,
        @Query("operatorCurrent") operator: String?,
        @Query("msisdnCurrent") msisdnNumber: String?,
        @Query("language") language: String
    ): Flowable<AuthData>

    @GET("billing/{session}/offer")
    fun getOffer(@Path("session", encoded = true) session: String?): Flowable<OfferResponse>

    @GET("users/checkDevice")
    fun checkDevice(@Query("deviceModel") device: String?): Flowable<CheckDeviceData>

    @PUT("users/{session}/deviceInfo")
    fun putDeviceInfo(
        @Path("session", encoded = true) session: String?,
        @Body deviceInfo: DeviceInfo?
    ): Flowable<ResponseBody>

    @GET("billing/{session}/activate")
    fun getActivation(@Path("session", encoded = true) session: String?): Flowable<ActivationData>

    @GET("vision/{session}/compareFaces")
    fun getCompare(@Path("session", encoded = true) session: String?): Flowable<CompareResponse>

    /**
     * tempHash and the code typed by the user go in the query; success is only the absence of an
     * error.
     */
    @GET("auth/msisdnVerification")
    fun checkSmsCode(
        @Query("tempHash") hash: String?,
        @Query("code") smsCode: String?
    ): Completable

    /**
     * The Part annotation has no name because a MultipartBody.Part carries its own part headers;
     * documentType travels in the query, not in the form.
     */
    @Multipart
    @POST("documents/{session}/attach")
    fun attachMedia(
        @Path("session", encoded = true) session: String?,
        @Query("documentType") documentType: String?,
        @Part file: MultipartBody.Part?
    ): Flowable<ResponseBody>

    /**
     * Same upload shape as attachMedia, but the response is parsed into PassDataPage.
     */
    @Multipart
    @POST("recognise/{session}/passport")
    fun attachPassportPhoto(
        @Path("session", encoded = true) session: String?,
        @Query("documentType") documentType: String?,
        @Part file: MultipartBody.Part?
    ): Flowable<PassDataPage>

    @GET("number-selection/{session}/numbers")
    fun getNumbers(@Path("session", encoded = true) session: String?): Flowable<List<NumberWithPrice>>

    @GET("number-selection/{session}/prices")
    fun getNumbersPrices(@Path("session", encoded = true) session: String?): Flowable<List<String>>

    /**
     * mask and price are optional filters; a null one is left out of the query.
     */
    @GET("number-selection/{session}/search")
    fun getFilteredNumbers(
        @Path("session", encoded = true) session: String?, @Query("mask") mask: String?,
        @Query("price") price: String?
    ): Flowable<List<NumberWithPrice>>

    @GET("number-selection/{session}/doc")
    fun getSelectNumberTermsOfUseLink(
        @Path("session", encoded = true) session: String?
    ): Flowable<ResponseBody>

    /**
     * addressName is marked encoded, so spaces or non-ASCII letters must be percent-encoded by the
     * caller; the locality goes in the request body.
     */
    @POST("addressBook/fullAddressName")
    fun getFullAddressName(
        @Query("addressName", encoded = true) addressName: String?,
        @Body localityInfo: InnerLocalityInfo?
    ): Flowable<AddressInfo>

    @GET("addressBook/fullCityName")
    fun getFullCityName(
        @Query("shortName", encoded = true) shortName: String?
    ): Flowable<LocalityInfo>

    /**
     * Hits the same GET users/{session} as getUserData; only the model the response is parsed into
     * differs.
     */
    @GET("users/{session}")
    fun getUserCheck(@Path("session", encoded = true) session: String?): Flowable<ActivationData>

    @PUT("users/{session}/frontend")
    fun putAddressData(
        @Path("session", encoded = true) session: String?,
        @Body user: AddressData?
    ): Flowable<UserFieldsResponse>

    @GET("users/{session}")
    fun getUserData(@Path("session", encoded = true) session: String?): Flowable<UserFieldsResponse>

    /**
     * Kotlin's default argument lets callers omit agentName, in which case LID is sent.
     */
    @POST("number-selection/{session}/reserve")
    fun reserveNumber(
        @Path("session", encoded = true) session: String?,
        @Query("number") number: String?, @Query("agentName") agentName: String? = "LID"
    ): Flowable<ResponseBody>

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL; with BASE_URL that yields the same api/v1 prefix as the relative paths.
     */
    @POST("/api/v1/number-selection/{session}/getAssistOrder")
    fun getAssistOrder(@Path("session", encoded = true) session: String?): Flowable<ConfirmActivationData>

    @GET("billing/{session}/checks")
    fun getCheck(@Path("session", encoded = true) session: String?): Flowable<ActivationData>

    @POST("documents/{session}/generatePreAgreement")
    fun getPreAgreement(@Path("session", encoded = true) session: String?): Flowable<PreAgreement>

    @POST("auth/{session}/resetSession")
    fun resetSession(@Path("session", encoded = true) session: String?): Flowable<ResponseBody>

    @PUT("addressBook/{userSession}/frontend")
    fun safeLocation(
        @Path("userSession", encoded = true) session: String?,
        @Body locationData: LocationData?
    ): Flowable<UserFieldsResponse>

    @GET("billing/getTariffs")
    fun getTariffs(): Flowable<List<TariffData>>

    /**
     * Takes the tariff and device details as query parameters and returns an AuthData, the same
     * model getAuth emits.
     */
    @GET("billing/getEsim")
    fun setTariff(
        @Query("tariffCode") tariffCode: String?,
        @Query("midCode") midCode: String?,
        @Query("tariffName") tariffName: String?, @Query("firebaseToken") token: String?,
        @Query("marketName") marketsName: MarketsName?,
        @Query("language") language: String?
    ): Flowable<AuthData>

    /**
     * Uses the same root-anchored path form as getAssistOrder and the same tariff query names as
     * setTariff, but addresses an existing session.
     */
    @POST("/api/v1/billing/{session}/updateTariff")
    fun updateTariff(
        @Path("session", encoded = true) session: String?,
        @Query("tariffCode") tariffCode: String?,
        @Query("midCode") midCode: String?,
        @Query("tariffName") tariffName: String?
    ): Flowable<ResponseBody>

    /**
     * Url replaces the base URL with the full address given; Streaming keeps the body unbuffered,
     * so the caller must read and close the ResponseBody.
     */
    @GET
    @Streaming
    fun loadFile(@Url url: String): Flowable<ResponseBody>

    /**
     * The Boolean is written into the query as true or false.
     */
    @POST("users/{session}/setProperty")
    fun setPrAgreementAnswer(
        @Path("session", encoded = true) session: String?,
        @Query("property") property: String?, @Query("value") value: Boolean
    ): Flowable<ResponseBody>

    @GET("users/{session}/getOccupation")
    fun getOccupation(@Path("session", encoded = true) session: String?): Flowable<List<OccupationData>>

    @POST("/api/v1/number-selection/{session}/activateRandomMsisdn")
    fun activateRandomMsisdn(@Path("session", encoded = true) session: String?): Flowable<ResponseBody?>

    @POST("/api/v1/users/{session}/setPosition")
    fun setPosition(
        @Path("session", encoded = true) session: String?,
        @Query("position") position: String?
    ): Flowable<ResponseBody?>

    @GET("auth/msisdnCurrent")
    fun sendCurrentMsisdn(
        @Query("msisdn") phoneNumber: String?,
        @Query("language") language: String?
    ): Flowable<MsisdnCurrentResponse>

}
