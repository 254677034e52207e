/*
 * Holds typed references to the views of the address-scan layout and a nullable hasLoad flag, and
 * gives static inflate and bind entry points that all resolve to R.layout.fragment_address_scan.
 * The concrete subclass in the document receives the views through the constructor, implements
 * setHasLoad, and turns the flag into the state of progressFrame. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones. Both paths
 * then end in ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

public abstract class FragmentAddressScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView capturedFoto;

  @NonNull
  public final ConstraintLayout capturedLayout;

  @NonNull
  public final ConstraintLayout containerScan;

  @NonNull
  public final Button finishButton;

  /**
   * The only view here whose state follows hasLoad; the subclass updates it on every rebind pass
   * that sees a dirty bit.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView rulesTopText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final AppCompatImageView viewBorders;

  /**
   * CameraX preview surface; nothing in this binding attaches a camera or reads from it, so the
   * caller must connect a preview use case.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Null until setHasLoad is called; the subclass unboxes null as false, so null and false give
   * the same view state.
   */
  @Bindable
  protected Boolean mHasLoad;

  /**
   * Stores each view as passed; the subclass hands over entries of the array built by mapBindings,
   * so the argument order here must match the casts there.
   */
  protected FragmentAddressScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView capturedFoto, ConstraintLayout capturedLayout, ConstraintLayout containerScan,
      Button finishButton, FrameLayout progressFrame, TextView retryButton, TextView rulesText,
      TextView rulesTopText, Button startButton, AppCompatImageView viewBorders,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturedFoto = capturedFoto;
    this.capturedLayout = capturedLayout;
    this.containerScan = containerScan;
    this.finishButton = finishButton;
    this.progressFrame = progressFrame;
    this.retryButton = retryButton;
    this.rulesText = rulesText;
    this.rulesTopText = rulesTopText;
    this.startButton = startButton;
    this.viewBorders = viewBorders;
    this.viewFinder = viewFinder;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and requests a rebind; writing
   * mHasLoad directly would skip both and leave the views stale.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    // Returns the value exactly as set, including null, not the unboxed form used for the views.
    return mHasLoad;
  }

  @NonNull
  public static FragmentAddressScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever attachToParent says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressScanBinding>inflateInternal(inflater, R.layout.fragment_address_scan, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddressScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressScanBinding>inflateInternal(inflater, R.layout.fragment_address_scan, null, false, component);
  }

  @NonNull
  public static FragmentAddressScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_address_scan rather than inflating a new
    // one.
    return (FragmentAddressScanBinding)bind(component, view, R.layout.fragment_address_scan);
  }
}
