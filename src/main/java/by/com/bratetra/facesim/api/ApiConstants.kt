/*
 * Holds compile-time constants for the network layer: production and test base addresses for the
 * main API and the assist service, client credentials, grant types and the OTP channel.
 */
package by.com.bratetra.facesim.api

/**
 * Api constants
 */
object ApiConstants {

    const val BASE_URL = "https://idapi.example/api/v1/"
    const val BASE_URL_TEST = "https://testidapi.example/api/v1/"
    const val BASE_ASSIST_URL = "https://pay170.paysec.by"
    const val BASE_ASSIST_URL_TEST = "https://test.paysec.by"
    const val APP_CODE = ""
    const val OTP_CHANNEL = "sms"
    const val CLIENT_ID = ""
    const val GRANT_TYPE_TOKEN = ""
    const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"
    const val PREPROD_FILE_NAME = "preprod_config.txt"
}
