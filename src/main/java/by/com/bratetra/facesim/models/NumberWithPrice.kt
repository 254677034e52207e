/*
 * Parcelable phone number with an optional textual price, offering a free check and display
 * formatting.
 */
package by.com.bratetra.facesim.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberWithPrice(
    val number: String,
    val price: String?
): Parcelable {

    /**
     * A null price parses to 0.0, so a number with no price counts as free.
     */
    fun isFreeNumber(): Boolean {
        return getDoublePrice() <= 0.0
    }

    /**
     * Whole values drop their decimals: "3,0" gives "3", while "2,5" gives "2.5".
     */
    fun getPriceToShow(): String {
        val price = getDoublePrice()
        return when {
            price % 1 == 0.0 -> {
                price.toLong().toString()
            }
            price == 0.0 -> {
                ""
            }
            else -> {
                price.toString()
            }
        }
    }

    // Formats the number as "+XXX (XX) XXX XX XX"
    fun getNumberToShow(): String {
        // The number needs at least ten characters: "123456789012" becomes "+123 (45) 678 90 12".
        val part1 = number.substring(0, 3)
        val part2 = number.substring(3, 5)
        val part3 = number.substring(5, 8)
        val part4 = number.substring(8, 10)
        val part5 = number.takeLast(2)
        return "+$part1 ($part2) $part3 $part4 $part5"
    }

    private fun getDoublePrice(): Double {
        // The comma becomes a dot before parsing, and non-numeric text throws
        // NumberFormatException.
        return price?.replace(',', '.')?.toDouble() ?: 0.0
    }
}
