/*
 * Exposes five views of the fragment_wait_check layout as public final fields, with static helpers
 * to inflate that layout or bind one already inflated. Inflate overloads end in inflateInternal
 * and bind overloads in the inherited bind, each with R.layout.fragment_wait_check, and the
 * overloads without a component use DataBindingUtil's default. FragmentWaitCheckBindingImpl
 * supplies the views through the protected constructor, which stores them as given.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentWaitCheckBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the layout, supplied from slot 0 by FragmentWaitCheckBindingImpl.
   */
  @NonNull
  public final ConstraintLayout containerSign;

  @NonNull
  public final TextView docTempText;

  @NonNull
  public final AppCompatImageView dotsView;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final TextView titleName;

  /**
   * The two TextView parameters sit side by side in name order; passing them swapped would compile
   * but bind docTempText and titleName to each other's views.
   */
  protected FragmentWaitCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerSign, TextView docTempText, AppCompatImageView dotsView,
      Guideline guidline, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSign = containerSign;
    this.docTempText = docTempText;
    this.dotsView = dotsView;
    this.guidline = guidline;
    this.titleName = titleName;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller attaches
   * the root.
   */
  @NonNull
  public static FragmentWaitCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitCheckBinding>inflateInternal(inflater, R.layout.fragment_wait_check, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, leaving the root without container layout parameters.
   */
  @NonNull
  public static FragmentWaitCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitCheckBinding>inflateInternal(inflater, R.layout.fragment_wait_check, null, false, component);
  }

  /**
   * The view should be the root of fragment_wait_check, since that layout id is always the one
   * passed on.
   */
  public static FragmentWaitCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaitCheckBinding)bind(component, view, R.layout.fragment_wait_check);
  }
}
