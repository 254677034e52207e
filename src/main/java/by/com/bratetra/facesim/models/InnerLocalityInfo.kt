/*
 * Holds the settlement, district and region of an address and renders them as one line, with null
 * and "-" both treated as missing. Each tail is printed only when its matching name is present.
 */
package by.com.bratetra.facesim.models

data class InnerLocalityInfo(
    val abbreviationCityType: String? = null,
    val cityName: String? = null,
    val cityType: String? = null,
    val districtName: String? = null,
    val districtTail: String? = null,
    val regionName: String? = null,
    val regionTail: String? = null
) {
    override fun toString(): String {
        // The abbreviation is preferred; the full city type is used only when it is missing.
        val shownCityType = abbreviationCityType ?: cityType
        // For example, "г." with "Минск", district "Минский"/"р-н" and region "Минская"/"обл."
        // gives "г. Минск, Минский р-н, Минская обл.". An abbreviation of "-" hides the type
        // instead of falling back to cityType, because ?: replaces only null.
        return "${
            if (shownCityType != null && shownCityType != "-") {
                shownCityType
            } else {
                ""
            }
        }${
            if (shownCityType != null && shownCityType != "-") " " else ""
        }${
            if (cityName != null && cityName != "-") {
                cityName
            } else {
                ""
            }
        }${
            if (districtName != null && districtName != "-") {
                ", $districtName "
            } else {
                ""
            }
        }${
            if ((districtTail != null && districtTail != "-") && (districtName != null && districtName != "-")) districtTail else ""
        }${
            if (regionName != null && regionName != "-") {
                ", $regionName "
            } else {
                ""
            }
        }${
            if ((regionTail != null && regionTail != "-") && (regionName != null && regionName != "-")) regionTail else ""
        }"
    }
}
