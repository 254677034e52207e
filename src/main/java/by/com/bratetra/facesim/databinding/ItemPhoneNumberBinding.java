/*
 * Wraps the item_phone_number layout: a ConstraintLayout root holding a radio button, three
 * TextViews and a separator view. bind looks the five children up in a fixed order and throws a
 * NullPointerException for the first one it cannot find. Only after all five are found does it
 * cast the root and build the binding. Both inflate forms end in bind.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class ItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelect;

  @NonNull
  public final TextView tvNumEnd;

  @NonNull
  public final TextView tvNumPrice;

  @NonNull
  public final TextView tvNumStart;

  /**
   * Typed as a plain View because only its presence is required; any view class with the id
   * v_separator satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  private ItemPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbSelect, @NonNull TextView tvNumEnd,
      @NonNull TextView tvNumPrice, @NonNull TextView tvNumStart, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvNumEnd = tvNumEnd;
    this.tvNumPrice = tvNumPrice;
    this.tvNumStart = tvNumStart;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order rb_select, tv_num_end, tv_num_price, tv_num_start, v_separator,
    // so when several children are missing only the first in that order is reported.
    missingId: {
      id = R.id.rb_select;
      // findChildViewById returns null when no child has the id, and the break then sends control
      // to the error path.
      AppCompatRadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_num_end;
      TextView tvNumEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEnd == null) {
        break missingId;
      }

      id = R.id.tv_num_price;
      TextView tvNumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrice == null) {
        break missingId;
      }

      id = R.id.tv_num_start;
      TextView tvNumStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNumStart == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPhoneNumberBinding((ConstraintLayout) rootView, rbSelect, tvNumEnd, tvNumPrice,
          tvNumStart, vSeparator);
    }
    // id still holds the id of the failed lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
