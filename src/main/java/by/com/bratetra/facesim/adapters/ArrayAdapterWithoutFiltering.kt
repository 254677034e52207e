package by.com.bratetra.facesim.adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * An adapter for suggestions the server has already filtered: its filter hands back every item,
 * so the typed text hides none of them. Item ids stay the positions.
 */
class ArrayAdapterWithoutFiltering(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes textViewResourceId: Int,
    private val items: List<String>?
) : ArrayAdapter<String>(context, resource, textViewResourceId, items ?: emptyList()) {

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items
            count = items?.size ?: 0
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if ((results?.count ?: 0) > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
