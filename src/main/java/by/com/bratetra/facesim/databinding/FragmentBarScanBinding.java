/*
 * Holds typed references to the views of the bar-scan layout and a nullable hasLoad flag, with
 * static inflate and bind entry points for R.layout.fragment_bar_scan. The subclass in the
 * document receives the views from the array that mapBindings builds, implements setHasLoad, and
 * drives progressFrame from the flag. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, so every path reaches
 * inflateInternal or bind with the same layout id.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentBarScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerScan;

  @NonNull
  public final FrameLayout gradBack;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final AppCompatImageView podScanPreview;

  /**
   * The only view here whose state follows hasLoad; the subclass updates it whenever a rebind pass
   * sees a dirty bit.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final AppCompatImageView viewBorders;

  /**
   * CameraX preview surface; this binding never attaches a camera to it, so the caller must
   * connect a preview use case.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Null until setHasLoad is called; the subclass unboxes null as false, so null and false show
   * the same state.
   */
  @Bindable
  protected Boolean mHasLoad;

  /**
   * Stores each view as passed; argument order must match the casts in the subclass, e.g. gradBack
   * comes from bindings[3].
   */
  protected FragmentBarScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerScan, FrameLayout gradBack, Guideline guidline,
      AppCompatImageView podScanPreview, FrameLayout progressFrame, TextView rulesText,
      AppCompatImageView viewBorders, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerScan = containerScan;
    this.gradBack = gradBack;
    this.guidline = guidline;
    this.podScanPreview = podScanPreview;
    this.progressFrame = progressFrame;
    this.rulesText = rulesText;
    this.viewBorders = viewBorders;
    this.viewFinder = viewFinder;
  }

  /**
   * The subclass implementation also sets a dirty bit and requests a rebind, which a direct write
   * to mHasLoad would skip.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    // Returns the value exactly as set, including null, not the unboxed form used for the views.
    return mHasLoad;
  }

  @NonNull
  public static FragmentBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarScanBinding>inflateInternal(inflater, R.layout.fragment_bar_scan, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBarScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBarScanBinding>inflateInternal(inflater, R.layout.fragment_bar_scan, null, false, component);
  }

  @NonNull
  public static FragmentBarScanBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_bar_scan instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarScanBinding)bind(component, view, R.layout.fragment_bar_scan);
  }
}
