/*
 * Binds tariff entries into list rows and picks Russian or English text for each row from the
 * device's first locale. Every row shows a title, a description, the basic price struck through, a
 * discount price, and a discount period whose counter is bold. Row taps go to one shared listener,
 * which passes the clicked view on to the optional callback.
 */
package by.com.bratetra.facesim.adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.TariffData

class TariffAdapter(private val data: List<TariffData>, private val context: Context) : RecyclerView.Adapter<TariffAdapter.TariffViewHolder>() {

	interface Callback{
		fun onItemClicked(view: View)
	}
	var callback: Callback? = null

	/**
	 * Passes the row view, not a position, so the receiver must find the item itself; with no
	 * callback set, taps do nothing.
	 */
	val clickListener = View.OnClickListener { v ->
		v?.let { callback?.onItemClicked(v) }
	}

	inner class TariffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tariffTitle: TextView = itemView.findViewById(R.id.tariff_title)
		val tariffData: TextView = itemView.findViewById(R.id.tariff_data)
		val tariffPrice: TextView = itemView.findViewById(R.id.tariff_price)
		val tariffDiscountPrice: TextView = itemView.findViewById(R.id.tariff_discount_price)
		val tariffDiscountPeriod: TextView = itemView.findViewById(R.id.tariff_discount_period)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.tariff_list_item, parent, false)
		view.setOnClickListener(clickListener)
		return TariffViewHolder(view)
	}

	override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
		// From API 24 the locale comes from the locale list; on earlier versions it comes from the
		// deprecated single locale field.
		val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			context.resources.configuration.locales.get(0).language
		} else {
			context.resources.configuration.locale.language
		}
		val discountPeriodWord = context.getString(R.string.discount_period)
		// Any language other than ru or be takes the English fields; ru and be take the Russian
		// ones.
		when (language != "ru" && language != "be") {
			true -> {
				holder.tariffTitle.text = data[position].tariffNameEn
				holder.tariffData.text = data[position].shortDescriptionEn
				holder.tariffPrice.text = data[position].priceBasicEn
				// Strike-through is added to the paint flags, so the basic price shows crossed out
				// beside the discount price.
				holder.tariffPrice.paintFlags = holder.tariffPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
				holder.tariffDiscountPrice.text = data[position].priceDiscountEn
				// The bold span starts one character past the label to skip the space: with a
				// 6-character label it runs from index 7 to the end, so only the counter is bold.
				holder.tariffDiscountPeriod.text = SpannableString("$discountPeriodWord ${data[position].discountCounterEn}").apply { setSpan(StyleSpan(Typeface.BOLD), discountPeriodWord.length + 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
			}
			false -> {
				holder.tariffTitle.text = data[position].tariffNameRu
				holder.tariffData.text = data[position].shortDescriptionRu
				holder.tariffPrice.text = data[position].priceBasicRu
				holder.tariffPrice.paintFlags = holder.tariffPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
				holder.tariffDiscountPrice.text = data[position].priceDiscountRu
				holder.tariffDiscountPeriod.text = SpannableString("$discountPeriodWord ${data[position].discountCounterRu}").apply { setSpan(StyleSpan(Typeface.BOLD), discountPeriodWord.length + 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
			}
		}
	}

	override fun getItemCount(): Int = data.size
}
