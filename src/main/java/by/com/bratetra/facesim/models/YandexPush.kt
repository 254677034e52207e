/*
 * Holds one nullable Yamp, so a push may carry none.
 */
package by.com.bratetra.facesim.models

data class YandexPush(
    val yamp: Yamp?
)
