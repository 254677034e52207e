/*
 * Sends app analytics to AppMetrica. init activates the SDK with the application context, turns on
 * automatic activity tracking and runs the push setup; it must run before any report. Event names
 * and parameter keys and values are shared constants here, so every screen reports the same
 * strings. sendEvent builds an ordered parameter map through a caller lambda, logs it and reports
 * it, while setAccountId and sendUserReport attach data to the user profile rather than to single
 * events.
 */
package by.com.bratetra.facesim.util

import android.util.Log

import by.com.bratetra.facesim.App

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

import velbelia.initYandexPush

object AnalyticsUtil {
    /**
     * These strings are sent verbatim as event names and values, so changing one changes what is
     * reported from then on.
     */
    const val CL_CHAPTER_CHOICE = "cl_chapter_choice"
    const val CL_NUMB = "cl_numb"
    const val CL_RANDNUMB_PN = "cl_randnumb_pn"
    const val CL_CHANGE_SELNUMB = "cl_change_selnumb"
    const val CL_CONFIRM_NUMB = "cl_confirm_numb"
    const val CL_TRYMORE_PN = "cl_trymore_pn"
    const val CL_BUT_PAIDNUMD = "cl_but_paidnumd"
    const val CL_COMETO_SELNUMB = "cl_cometo_selnumb"
    const val CL_COMETOPAY_PN = "cl_cometopay_pn"
    const val CL_YOURN_CONFIRM = "cl_yourn_confirm"
    const val CL_COND_RESUME = "cl_cond_resume"

    const val SELECT_ALLN_PAID = "select_alln_paid"
    const val SELECT_PLATIN_PAID = "select_platin_paid"
    const val SELECT_GOLDN_PAID = "select_goldn_paid"
    const val SELECT_BRILLN_PAID = "select_brilln_paid"
    const val SELECT_SILVN_PAID = "select_silvn_paid"
    const val SELECT_BRONZN_PAID = "select_bronzn_paid"
    const val SELECT_ANOTHN_PAID = "select_anothn_paid"

    const val CLICK_CHOOSE_TARIFF = "click_choose_tariff"
    const val CLICK_CHOOSE_ACTIVATE = "click_choose_activate"
    const val CLICK_MSISDN_CURRENT_CONTINUE = "click_msisdn_current_continue"
    const val CLICK_PASSPORT_CONTINUE = "click_passport_continue"
    const val CLICK_FACE_CONTINUE = "click_face_continue"
    const val CLICK_VERIFICATION_CONTINUE = "click_verification_continue"
    const val CLICK_PHOTO = "click_photo"
    const val CLICK_PHOTO_SUCCESS = "click_photo_success"
    const val CLICK_ACTIVATE_START = "click_activate_start"
    const val CLICK_ACTIVATE_FINISH = "click_activate_finish"
    const val CLICK_ESIM_START = "click_esim_start"
    const val CLICK_ESIM_INSTRUCTION = "click_esim_instruction"
    const val CLICK_ESIM_FINISH = "click_esim_finish"
    const val CLICK_CHECK_ESIM_CONTINUE = "click_check_esim_continue"
    const val CLICK_CHECK_ESIM_BACK = "click_check_esim_back"
    const val CLICK_HELP = "click_help"
    const val CLICK_HELP_BACK = "click_help_back"
    const val CLICK_GET_CODE_AGAIN = "click_get_code_again"
    const val CLICK_SCAN_CODE = "click_scan_code"
    const val CLICK_SCAN_CONTINUE = "click_scan_continue"
    const val CLICK_SCAN_FACE = "click_scan_face"
    const val CLICK_SCAN_FACE_RETURN = "click_scan_faceReturn"
    const val CLICK_SCAN_PASSPORT = "click_scan_passport"
    const val CLICK_SCAN_PASS_RETURN = "click_scan_pasReturn"

    const val RESULT_ACTIVATE_ESIM = "result_activate_esim"
    const val RESULT_ACTIVATE_MNP = "result_activate_mnp"

    const val CLICK_MNP_START = "click_mnp_start"
    const val CLICK_PORTATION_APPLICATION_STATEMENT = "click_portation_application_statement"
    const val LOAD_PAGE_WAITRESULT = "load_page_waitresult"
    const val RESULT_ACTIVATE = "result_activate"
    /**
     * SUCCESS and FORBIDDEN differ from SUCCESS_PARAM only in case, so they are reported as
     * distinct strings.
     */
    const val SUCCESS = "SUCCESS"
    const val FORBIDDEN = "FORBIDDEN"
    const val SUCCESS_PARAM = "success"
    const val RESULT_PARAM = "result"
    const val PAID = "paid"
    const val FREE = "free"
    const val PRICE_PARAM = "price"
    const val SUCCESS_SCAN_CODE = "success_scan_code"
    const val SUCCESS_SCAN_PASS1 = "success_scan_pass1"
    const val SUCCESS_SCAN_PASS2 = "success_scan_pass2"
    const val SUCCESS_SCAN_FACE = "success_scan_face"
    const val FINISH_ASSIST = "finish_assist"
    const val FINISH_GO_MY_LIFE = "finish_go_mylife"
    const val FINISH_ACTIVATE_START = "finish_activate_start"
    const val FINISH_ACTIVATE_START_RETURN = "finish_activate_startReturn"
    const val FINISH_CLICK_SALONS = "finish_click_salons"

    private const val YANDEX_METRICA_API_KEY = "YOUR_APPMETRICA_API_KEY"

    /**
     * Call once with the App before any other method here, since every report goes through the
     * activated YandexMetrica instance.
     */
    fun init(app: App) {
        val config =
            YandexMetricaConfig.newConfigBuilder(YANDEX_METRICA_API_KEY).build()
        YandexMetrica.activate(app.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(app)
        initYandexPush(app.applicationContext)
    }

    /**
     * fields runs with the fresh map as its receiver, so callers write this[key] = value. The
     * default adds only result=success, and passing any lambda replaces it, so result appears only
     * if the caller sets it. For example, sendEvent(CLICK_HELP) reports click_help with
     * {result=success}, while sendEvent(CLICK_PHOTO) { this[PRICE_PARAM] = FREE } reports
     * {price=free} with no result key.
     */
    fun sendEvent(
        eventTitle: String,
        fields: LinkedHashMap<String, String?>.() -> Unit = {
            this[RESULT_PARAM] = SUCCESS_PARAM
        },
    ) {
        // LinkedHashMap keeps insertion order, so the log line lists fields in the order the
        // lambda set them; null values are allowed.
        val event = LinkedHashMap<String, String?>()
        fields.invoke(event)
        Log.d(this.javaClass.simpleName, "$eventTitle\n$event")
        sendToAppMetrica(eventTitle, event)
    }

    /**
     * Sets the AppMetrica user profile ID; call it before sendUserReport so the attributes belong
     * to that account.
     */
    fun setAccountId(accId: String) {
        YandexMetrica.setUserProfileID(accId)
    }

    /**
     * Each entry becomes a custom string attribute named by its key. An empty map still reports a
     * profile update, with no attributes.
     */
    fun sendUserReport(fields: LinkedHashMap<String, String>) {
        val userProfile = UserProfile.newBuilder()
        for (field in fields) {
            val attribute = Attribute.customString(field.key)
            val value = field.value ?: "empty"
            userProfile.apply(attribute.withValue(value))
        }
        YandexMetrica.reportUserProfile(userProfile.build())
    }

    /**
     * toMap hands the SDK a separate read-only copy of the ordered map.
     */
    private fun sendToAppMetrica(eventTitle: String, fields: LinkedHashMap<String, String?>) {
        YandexMetrica.reportEvent(eventTitle, fields.toMap())
    }
}
