/*
 * Wraps the tariff_list_item layout: a CardView root holding five TextViews and a nested CardView
 * for the discount period. bind looks up the six children in declaration order and stops at the
 * first one that is missing. In that case it throws a NullPointerException that names the missing
 * id. When every lookup succeeds, it casts the root to CardView and builds the binding. Both
 * inflate forms end in bind, attaching only on request.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class TariffListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tariffData;

  @NonNull
  public final TextView tariffDiscountPeriod;

  /**
   * A nested CardView separate from the root card, holding or framing tariffDiscountPeriod in the
   * layout.
   */
  @NonNull
  public final CardView tariffDiscountPeriodCard;

  @NonNull
  public final TextView tariffDiscountPrice;

  @NonNull
  public final TextView tariffPrice;

  @NonNull
  public final TextView tariffTitle;

  private TariffListItemBinding(@NonNull CardView rootView, @NonNull TextView tariffData,
      @NonNull TextView tariffDiscountPeriod, @NonNull CardView tariffDiscountPeriodCard,
      @NonNull TextView tariffDiscountPrice, @NonNull TextView tariffPrice,
      @NonNull TextView tariffTitle) {
    this.rootView = rootView;
    this.tariffData = tariffData;
    this.tariffDiscountPeriod = tariffDiscountPeriod;
    this.tariffDiscountPeriodCard = tariffDiscountPeriodCard;
    this.tariffDiscountPrice = tariffDiscountPrice;
    this.tariffPrice = tariffPrice;
    this.tariffTitle = tariffTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent by hand when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.tariff_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports exactly the child that was not found.
    missingId: {
      id = R.id.tariff_data;
      TextView tariffData = ViewBindings.findChildViewById(rootView, id);
      if (tariffData == null) {
        break missingId;
      }

      id = R.id.tariff_discount_period;
      TextView tariffDiscountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tariffDiscountPeriod == null) {
        break missingId;
      }

      id = R.id.tariff_discount_period_card;
      // The result is assigned to a CardView, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view error.
      CardView tariffDiscountPeriodCard = ViewBindings.findChildViewById(rootView, id);
      if (tariffDiscountPeriodCard == null) {
        break missingId;
      }

      id = R.id.tariff_discount_price;
      TextView tariffDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tariff_price;
      TextView tariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffPrice == null) {
        break missingId;
      }

      id = R.id.tariff_title;
      TextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a CardView.
      return new TariffListItemBinding((CardView) rootView, tariffData, tariffDiscountPeriod,
          tariffDiscountPeriodCard, tariffDiscountPrice, tariffPrice, tariffTitle);
    }
    // Resolves the failed id to its resource name so the exception message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
