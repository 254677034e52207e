package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

/**
 * Binding for fragment_pass_scan. It exposes the camera preview, the document frame and the
 * next-page prompt, plus the hasSave variable that drives the progress overlay.
 */
public abstract class FragmentPassScanBinding extends ViewDataBinding {
  /**
   * Container of nextPageTv, shown once the first page has been accepted.
   */
  @NonNull
  public final LinearLayout nextPageText;

  @NonNull
  public final TextView nextPageTv;

  @NonNull
  public final ImageView passportPage;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ImageView recognitionFrame;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Holds the last value passed to setHasSave. Null is read as false when the bindings run.
   */
  @Bindable
  protected Boolean mHasSave;

  /**
   * The subclass passes the views in this (alphabetical) order; any reordering here must be
   * matched there.
   */
  protected FragmentPassScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nextPageText, TextView nextPageTv, ImageView passportPage,
      FrameLayout progressFrame, ImageView recognitionFrame, TextView rulesText,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextPageText = nextPageText;
    this.nextPageTv = nextPageTv;
    this.passportPage = passportPage;
    this.progressFrame = progressFrame;
    this.recognitionFrame = recognitionFrame;
    this.rulesText = rulesText;
    this.viewFinder = viewFinder;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setHasSave(@Nullable Boolean hasSave);

  @Nullable
  public Boolean getHasSave() {
    return mHasSave;
  }

  @NonNull
  public static FragmentPassScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params for the root even when attachToParent is false.
    return ViewDataBinding.<FragmentPassScanBinding>inflateInternal(inflater, R.layout.fragment_pass_scan, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPassScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassScanBinding>inflateInternal(inflater, R.layout.fragment_pass_scan, null, false, component);
  }

  @NonNull
  public static FragmentPassScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from fragment_pass_scan.
    return (FragmentPassScanBinding)bind(component, view, R.layout.fragment_pass_scan);
  }
}
