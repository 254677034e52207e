package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * View references for fragment_paid_number_confirmation: the chosen number, its price and the
 * confirm button.
 */
public abstract class FragmentPaidNumberConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNum;

  /**
   * The subclass passes the views in this (alphabetical) order; tvCost and tvNum share a type,
   * so swapping them would still compile.
   */
  protected FragmentPaidNumberConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView tvCost, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tvCost = tvCost;
    this.tvNum = tvNum;
  }

  @NonNull
  public static FragmentPaidNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPaidNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaidNumberConfirmationBinding>inflateInternal(inflater, R.layout.fragment_paid_number_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaidNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPaidNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaidNumberConfirmationBinding>inflateInternal(inflater, R.layout.fragment_paid_number_confirmation, null, false, component);
  }

  public static FragmentPaidNumberConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPaidNumberConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_paid_number_confirmation layout.
    return (FragmentPaidNumberConfirmationBinding)bind(component, view, R.layout.fragment_paid_number_confirmation);
  }
}
