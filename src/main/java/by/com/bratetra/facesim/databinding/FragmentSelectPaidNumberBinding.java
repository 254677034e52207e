/*
 * Gives typed access to the paid-number selection layout's views. These are a price-filter chip
 * group and its all chip, a horizontal scroller, a phone-number search view, a numbers list, a
 * no-numbers text, a confirm button and a progress frame. The constructor only stores views that a
 * concrete subclass found. Every static inflate or bind overload funnels into ViewDataBinding with
 * R.layout.fragment_select_paid_number, using DataBindingUtil's default component when none is
 * given. The fields are final and set once, so a binding keeps referring to the views it was
 * created with.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.PhoneNumberSearchView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSelectPaidNumberBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgPriceFilter;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HorizontalScrollView hsvPriceFilter;

  @NonNull
  public final MaterialTextView mtvChooseNum;

  @NonNull
  public final MaterialTextView mtvNoPaidNums;

  @NonNull
  public final PhoneNumberSearchView pnsvNumberSearch;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentSelectPaidNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgPriceFilter, Chip chipAll, Button confirmButton, HorizontalScrollView hsvPriceFilter,
      MaterialTextView mtvChooseNum, MaterialTextView mtvNoPaidNums,
      PhoneNumberSearchView pnsvNumberSearch, FrameLayout progressFrame, RecyclerView rvNumbers,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields to track. The views must
    // arrive in this parameter order, because each lands in the same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cgPriceFilter = cgPriceFilter;
    this.chipAll = chipAll;
    this.confirmButton = confirmButton;
    this.hsvPriceFilter = hsvPriceFilter;
    this.mtvChooseNum = mtvChooseNum;
    this.mtvNoPaidNums = mtvNoPaidNums;
    this.pnsvNumberSearch = pnsvNumberSearch;
    this.progressFrame = progressFrame;
    this.rvNumbers = rvNumbers;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSelectPaidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPaidNumberBinding>inflateInternal(inflater, R.layout.fragment_select_paid_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPaidNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPaidNumberBinding>inflateInternal(inflater, R.layout.fragment_select_paid_number, null, false, component);
  }

  public static FragmentSelectPaidNumberBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's view created elsewhere;
    // the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaidNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class know which binding class to build for the view.
    return (FragmentSelectPaidNumberBinding)bind(component, view, R.layout.fragment_select_paid_number);
  }
}
