/*
 * Wraps a list of TariffData records as one object.
 */
package by.com.bratetra.facesim.models

data class TariffListData(
    val tariffList: List<TariffData>
)
