package by.com.bratetra.facesim.models

/**
 * Answer of users/checkDevice: result is "SUCCESS" when the device model supports eSIM.
 */
data class CheckDeviceData(
    val result: String?
)
