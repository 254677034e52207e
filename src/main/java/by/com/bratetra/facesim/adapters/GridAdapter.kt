/*
 * Shows a list of strings in a RecyclerView grid, one text cell per item, with alignment and font
 * alternating by position. Binding reads the list passed to the constructor directly, so the data
 * shown stays fixed to that list. When the list holds more than two entries, tapping a cell copies
 * its text to the clipboard and shows a short toast.
 */
package by.com.bratetra.facesim.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.copyToClipboard

class GridAdapter(private val data: List<String>) : RecyclerView.Adapter<GridAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.grid_text)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.root_constraint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_grid,parent,false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.textView.text = data[position]
        // With two or fewer entries, the cells are not clickable because no listener is set here.
        if (data.size > 2){
            holder.textView.setOnClickListener {
                // The listener captures the position from this bind, and a reused holder is bound
                // again, so it copies the item it currently shows.
                holder.textView.context.copyToClipboard(data[position])
                Toast.makeText(holder.textView.context, holder.textView.context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
        }
        // The layout params are edited in place and then reassigned, so the view lays out with the
        // new constraints.
        val param = holder.textView.layoutParams as ConstraintLayout.LayoutParams
        // Even positions align to the start in regular font, odd positions to the end in semibold.
        // A recycled holder may carry the other side's constraint, so that one is cleared.
        when(position%2){
            0 ->{
                param.startToStart = holder.constraint.id
                param.endToEnd = ConstraintLayout.LayoutParams.UNSET
                holder.textView.typeface = ResourcesCompat.getFont(holder.textView.context, R.font.g_regular)
            }
            else ->{
                param.endToEnd = holder.constraint.id
                param.startToStart = ConstraintLayout.LayoutParams.UNSET
                holder.textView.typeface = ResourcesCompat.getFont(holder.textView.context, R.font.g_semibold)
            }
        }
        holder.textView.layoutParams = param
    }

    override fun getItemCount(): Int = data.size

}
