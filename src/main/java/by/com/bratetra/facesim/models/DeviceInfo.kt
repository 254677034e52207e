/*
 * Immutable snapshot of addresses, IMEIs, location and device details; every field is non-null, so
 * unknown values still need a string.
 */
package by.com.bratetra.facesim.models

data class DeviceInfo(
        val ipv4: String,
        val ipv6: String,
        val imei1: String,
        val imei2: String,
        val imeiEsim: String,
        val locationLatitude: String,
        val locationLongitude: String,
        val deviceModel: String,
        val operatingSystem: String,
        val apiVersion: Int
)
