/*
 * Holds one tariff's display texts, mostly as Russian and English pairs, with its codes and
 * service rules.
 */
package by.com.bratetra.facesim.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties; the minutes, internet
 * and social-network texts are nullable, while the other fields are required.
 */
@Parcelize
data class TariffData(
    val tariffNameRu:String,
    val tariffNameEn:String,
    val tariffCode:String,
    val midCode:String,
    val minutesRu:String?,
    val minutesEn:String?,
    val internetRu:String?,
    val internetEn:String?,
    val socialNetworkRu:String?,
    val socialNetworkEn:String?,
    val discountCounterRu:String,
    val discountCounterEn:String,
    val priceDiscountRu:String,
    val priceDiscountEn:String,
    val priceBasicRu:String,
    val priceBasicEn:String,
    val shortDescriptionRu:String,
    val shortDescriptionEn:String,
    val descriptionRu:String,
    val descriptionEn:String,
    val serviceRules:String
):Parcelable
