/*
 * Holds typed references to six views of the fragment_pre_bar_scan layout, including its root
 * ConstraintLayout as startContainer. It offers static factories that inflate that layout or wrap
 * a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component on. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. A subclass fills the final fields once, through the
 * protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;
import by.com.bratetra.facesim.views.StageRenderView;

/**
 * The public view fields are final and non-null, so callers can read them directly at any time
 * after construction.
 */
public abstract class FragmentPreBarScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final AppCompatImageView preScanPreview;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final StageRenderView stageView;

  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes the views it found in the layout in this parameter order. _localFieldCount
   * goes to ViewDataBinding and is 0 in FragmentPreBarScanBindingImpl because no fields are
   * observed.
   */
  protected FragmentPreBarScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoCard, AppCompatImageView preScanPreview, Button scanButton,
      StageRenderView stageView, ConstraintLayout startContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCard = infoCard;
    this.preScanPreview = preScanPreview;
    this.scanButton = scanButton;
    this.stageView = stageView;
    this.startContainer = startContainer;
    this.titleText = titleText;
  }

  /**
   * Uses DataBindingUtil's default component. As with LayoutInflater.inflate, root is the parent
   * used for layout and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentPreBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreBarScanBinding>inflateInternal(inflater, R.layout.fragment_pre_bar_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view.
   */
  @NonNull
  public static FragmentPreBarScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreBarScanBinding>inflateInternal(inflater, R.layout.fragment_pre_bar_scan, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pre_bar_scan and casts the result to this type.
   */
  public static FragmentPreBarScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreBarScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPreBarScanBinding)bind(component, view, R.layout.fragment_pre_bar_scan);
  }
}
