/*
 * Holds typed references to the five views of the maintenance fragment layout. It offers static
 * ways to get them, either by inflating that layout or by binding to a view already inflated from
 * it. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_maintenance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass constructor fills the fields once, so callers
 * read views through them instead of looking them up by id.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationPony;

  @NonNull
  public final Button needHelp;

  @NonNull
  public final TextView patience;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this, after it has found and cast each view. _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected FragmentMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationPony, Button needHelp, TextView patience, TextView textView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationPony = animationPony;
    this.needHelp = needHelp;
    this.patience = patience;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil, and it is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it; when true, the view is added to root.
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so both paths inflate the same layout with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view belongs to no hierarchy, and the caller must
    // add getRoot() to one itself.
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, null, false, component);
  }

  public static FragmentMaintenanceBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from fragment_maintenance, for example by the
    // framework; it does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (FragmentMaintenanceBinding)bind(component, view, R.layout.fragment_maintenance);
  }
}
