/*
 * Holds the street part of an address and renders it as one Russian-language line. toString treats
 * null and "-" alike as missing. code is kept but never printed.
 */
package by.com.bratetra.facesim.models

data class InnerAddressInfo(
    val code: Int? = null,
    val streetType: String? = null,
    val streetName: String? = null,
    val house: String? = null,
    val corp: String? = null,
    val ind: String? = null
) {
    /**
     * For example, type "ул.", name "Ленина", house "5", ind "а" and corp "2" give "ул. Ленина, д.
     * 5а, корп. 2". ind is glued to the house number with no separator. The comma before "д."
     * appears only when both the street name and the house are present.
     */
    override fun toString(): String {
        return "${
            if (streetType != null && streetType != "-") {
                streetType
            } else {
                ""
            }
        }${if (streetType != null && streetType != "-") " " else ""}${
            if (streetName != null && streetName != "-") {
                streetName
            } else {
                ""
            }
        }${
            if ((streetName != null && streetName != "-") && (house != null && house != "-")) ", " else ""
        }${if (house != null && house != "-") "д. $house" else ""}${
            if (ind != null && ind != "-") {
                ind
            } else {
                ""
            }
        }${
            if (corp != null && corp != "-") ", корп. $corp" else ""
        }"
    }
}
