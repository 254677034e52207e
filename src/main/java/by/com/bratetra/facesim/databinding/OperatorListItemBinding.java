/*
 * Wraps the operator_list_item layout, whose root is itself a TextView, so there are no children
 * to look up. bind casts the root and stores it both as rootView and as operatorName. Both inflate
 * forms end in bind, and the root is attached to a parent only on request.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import by.com.bratetra.facesim.R;

public final class OperatorListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView operatorName;

  private OperatorListItemBinding(@NonNull TextView rootView, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent throws NullPointerException when
    // the root is added.
    View root = inflater.inflate(R.layout.operator_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorListItemBinding bind(@NonNull View rootView) {
    // The only check bind performs, because no child views need to be found.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a TextView;
    // operatorName and rootView end up as the same object.
    TextView operatorName = (TextView) rootView;

    return new OperatorListItemBinding((TextView) rootView, operatorName);
  }
}
