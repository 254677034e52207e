/*
 * Lists phone numbers with prices as selectable rows and marks the row whose number equals the
 * selected one. Callers push a new list and selection through submitItems, and turn the price
 * column on or off through setPricesVisibility; both redraw every row. A row tap only hands its
 * item to the constructor's listener. The selection shown changes only when submitItems is called
 * again.
 */
package by.com.bratetra.facesim.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.models.NumberWithPrice

class NumbersAdapter(private val listener: (NumberWithPrice) -> Unit) :
    RecyclerView.Adapter<NumbersAdapter.NumbersViewHolder>() {

    private val items = mutableListOf<NumberWithPrice>()
    /**
     * Compared by value with each item's number during bind; null means no row is marked.
     */
    private var currentSelectedNumber: String? = null

    private var isPricesVisible: Boolean = true

    /**
     * A null list empties the adapter; in both cases the selection is replaced and all rows bind
     * again.
     */
    fun submitItems(newItems: List<NumberWithPrice>?, selectedNumber: String?) {
        currentSelectedNumber = selectedNumber
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
        } else
            items.clear()

        notifyDataSetChanged()
    }

    fun setPricesVisibility(isVisible: Boolean) {
        isPricesVisible = isVisible
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): NumbersViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_phone_number, parent, false)

        return NumbersViewHolder(view).apply {
            // adapterPosition is -1 when the holder is being removed or is not yet laid out, so
            // the range check turns such taps into no-ops.
            itemView.setOnClickListener { getItemOrNull(adapterPosition)?.let(listener::invoke) }
        }
    }

    private fun getItemOrNull(position: Int): NumberWithPrice? =
        if (position in 0 until items.size) items[position] else null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NumbersViewHolder, position: Int) {
        // Only the last row hides its divider; the else branch brings the divider back for a
        // holder recycled from the last position.
        if (position == items.size - 1) {
            holder.hideSeparator()
        } else holder.showSeparator()
        holder.bind(items[position])
    }

    inner class NumbersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: NumberWithPrice) {
            val view = itemView
            if (item.number == currentSelectedNumber)
                selectPhone()
            else
                unselectPhone()

            val tvPrice = view.findViewById<TextView>(R.id.tv_num_price)
            tvPrice.visibility = if (isPricesVisible) View.VISIBLE else View.GONE


            // The number must have at least 10 characters, or substring throws. For "375291234567"
            // the pieces are 375, 29, 123 and 45, and takeLast gives 67, shown as "+375 29 " and
            // "123 45 67".
            val startNum = item.number.substring(0, 3)
            val middleNum = item.number.substring(3, 5)
            val endNum = item.number.substring(5, 8)
            val endAfter = item.number.substring(8, 10)
            val endAfterTwo = item.number.takeLast(2)

            view.findViewById<TextView>(R.id.tv_num_start).text = "+$startNum $middleNum "
            view.findViewById<TextView>(R.id.tv_num_end).text = "$endNum $endAfter $endAfterTwo"
            tvPrice.text = view.context.getString(R.string.byn, item.getPriceToShow())
        }

        /**
         * A selected row checks the radio button and uses the blue colours; unselectPhone resets
         * the same three views, so every bind leaves them in a known state.
         */
        fun selectPhone() {
            with(itemView) {
                findViewById<AppCompatRadioButton>(R.id.rb_select).isChecked =
                    true
                findViewById<TextView>(R.id.tv_num_start).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_30
                    )
                )
                findViewById<TextView>(R.id.tv_num_end).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mainBlue
                    )
                )
            }
        }

        fun unselectPhone() {
            with(itemView) {
                findViewById<AppCompatRadioButton>(R.id.rb_select).isChecked =
                    false
                findViewById<TextView>(R.id.tv_num_start).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_black_30
                    )
                )
                findViewById<TextView>(R.id.tv_num_end).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
            }
        }

        fun showSeparator() {
            itemView.findViewById<View>(R.id.v_separator).visibility = View.VISIBLE
        }

        fun hideSeparator() {
            itemView.findViewById<View>(R.id.v_separator).visibility = View.GONE
        }
    }

}
