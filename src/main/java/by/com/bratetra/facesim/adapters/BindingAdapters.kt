/*
 * Binding adapter: the isGone attribute hides a view with GONE and otherwise shows it.
 */
package by.com.bratetra.facesim.adapters

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}
