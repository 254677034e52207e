/*
 * Declares the typed view surface for the face-scan layout, plus one bindable Boolean variable,
 * hasLoad. The concrete subclass fills the seventeen public view fields through the protected
 * constructor. The subclass also implements setHasLoad, so that it can mark its dirty flags and
 * schedule a rebind. getHasLoad simply returns the stored field. The static inflate and bind
 * overloads work like those of the other data-binding classes and are all keyed to
 * R.layout.fragment_face_scan.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public abstract class FragmentFaceScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundFrame;

  @NonNull
  public final ConstraintLayout containerScan;

  @NonNull
  public final FrameLayout ellipseFrame;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView frameCenter;

  @NonNull
  public final AppCompatImageView frameLeft;

  @NonNull
  public final AppCompatImageView frameRight;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView rulesTopText;

  /**
   * These image and progress views are exposed so fragment code can switch them directly. No
   * expression in the subclass binds them.
   */
  @NonNull
  public final ImageView saved;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final ImageView scanDone;

  @NonNull
  public final ProgressBar scanning;

  @NonNull
  public final TextView screenTopText;

  @NonNull
  public final PreviewView viewFinder;

  @Bindable
  protected Boolean mHasLoad;

  /**
   * The subclass passes views in this alphabetical parameter order, and the root, containerScan,
   * is the second argument.
   */
  protected FragmentFaceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundFrame, ConstraintLayout containerScan, FrameLayout ellipseFrame,
      TextView errorText, AppCompatImageView frameCenter, AppCompatImageView frameLeft,
      AppCompatImageView frameRight, LinearLayout iconsLayout, FrameLayout progressFrame,
      TextView rulesText, TextView rulesTopText, ImageView saved, Button scanButton,
      ImageView scanDone, ProgressBar scanning, TextView screenTopText, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundFrame = backgroundFrame;
    this.containerScan = containerScan;
    this.ellipseFrame = ellipseFrame;
    this.errorText = errorText;
    this.frameCenter = frameCenter;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.iconsLayout = iconsLayout;
    this.progressFrame = progressFrame;
    this.rulesText = rulesText;
    this.rulesTopText = rulesTopText;
    this.saved = saved;
    this.scanButton = scanButton;
    this.scanDone = scanDone;
    this.scanning = scanning;
    this.screenTopText = screenTopText;
    this.viewFinder = viewFinder;
  }

  /**
   * Implementations must store the value into mHasLoad, because getHasLoad reads the field
   * directly.
   */
  public abstract void setHasLoad(@Nullable Boolean hasLoad);

  @Nullable
  public Boolean getHasLoad() {
    return mHasLoad;
  }

  /**
   * This inflates with no parent and the default component, so the view is not attached anywhere.
   */
  @NonNull
  public static FragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static FragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceScanBinding>inflateInternal(inflater, R.layout.fragment_face_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceScanBinding>inflateInternal(inflater, R.layout.fragment_face_scan, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from fragment_face_scan, using the default
   * component.
   */
  public static FragmentFaceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceScanBinding)bind(component, view, R.layout.fragment_face_scan);
  }
}
