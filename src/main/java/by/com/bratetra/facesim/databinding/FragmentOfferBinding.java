/*
 * Holds typed references to the nineteen views of the offer layout, among them the offer and
 * select-number buttons, the rules check box and several info cards and texts. Callers get an
 * instance by inflating R.layout.fragment_offer or by binding a view already inflated from it.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which makes the ViewDataBinding call. A subclass constructor fills the
 * fields once, so code holding the binding reads views through them for the life of the inflated
 * view.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentOfferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectNum;

  @NonNull
  public final CardView cvSelectNum;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final Button offerButton;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final CardView portationInfo;

  @NonNull
  public final TextView portationMain;

  @NonNull
  public final TextView portationRegular;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as AppCompatCheckBox, so its checked state is read through the CompoundButton API.
   */
  @NonNull
  public final AppCompatCheckBox rulesBox;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSelectNumInfo;

  @NonNull
  public final TextView tvSelectNumNumber;

  @NonNull
  public final TextView tvSelectNumTitle;

  /**
   * Parameters follow the fields' alphabetical order; any subclass passes views by position, so
   * adding, removing or renaming a view must keep this signature, the fields and that call in
   * step.
   */
  protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectNum, CardView cvSelectNum, CardView infoCard, LinearLayout linear,
      TextView linkText, LinearLayout llSelectNum, TextView mainText, Button offerButton,
      TextView offerText, CardView portationInfo, TextView portationMain,
      TextView portationRegular, TextView priceText, AppCompatCheckBox rulesBox,
      TextView rulesText, TextView titleText, TextView tvSelectNumInfo,
      TextView tvSelectNumNumber, TextView tvSelectNumTitle) {
    // The base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectNum = btnSelectNum;
    this.cvSelectNum = cvSelectNum;
    this.infoCard = infoCard;
    this.linear = linear;
    this.linkText = linkText;
    this.llSelectNum = llSelectNum;
    this.mainText = mainText;
    this.offerButton = offerButton;
    this.offerText = offerText;
    this.portationInfo = portationInfo;
    this.portationMain = portationMain;
    this.portationRegular = portationRegular;
    this.priceText = priceText;
    this.rulesBox = rulesBox;
    this.rulesText = rulesText;
    this.titleText = titleText;
    this.tvSelectNumInfo = tvSelectNumInfo;
    this.tvSelectNumNumber = tvSelectNumNumber;
    this.tvSelectNumTitle = tvSelectNumTitle;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is detached, and layout parameters on its root
    // element are not applied.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, null, false, component);
  }

  public static FragmentOfferBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_offer; it inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_offer selecting this binding type for the given view.
    return (FragmentOfferBinding)bind(component, view, R.layout.fragment_offer);
  }
}
