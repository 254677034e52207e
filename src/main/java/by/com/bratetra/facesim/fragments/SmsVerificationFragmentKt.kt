@file:JvmName("SmsVerificationFragmentKt")

package by.com.bratetra.facesim.fragments

/**
 * Retry countdown in milliseconds: 300000 ms is 5:00.
 */
const val TIMER_VALUE = 300000L
