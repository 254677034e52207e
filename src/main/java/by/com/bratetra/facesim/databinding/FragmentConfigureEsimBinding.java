/*
 * Gives typed access to the fifteen widgets of the fragment_configure_esim layout: a button, an
 * image button, two TextInputLayouts, two TextInputEditTexts, two cards and seven text views. The
 * static inflate overloads create the tree from R.layout.fragment_configure_esim, and bind wraps
 * an existing one. Both go through ViewDataBinding helpers and use the default binding component
 * when the caller passes none. A subclass supplies the widgets to the constructor, which stores
 * each once in a final field.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentConfigureEsimBinding extends ViewDataBinding {
  @NonNull
  public final Button completeActivation;

  @NonNull
  public final AppCompatImageButton downloadDoc;

  @NonNull
  public final TextInputLayout esimCode;

  /**
   * Typed as TextInputEditText, so entered text can be read directly with getText, unlike the
   * TextInputLayout in esimCode.
   */
  @NonNull
  public final TextInputEditText esimCodeData;

  @NonNull
  public final TextInputLayout esimServerAddress;

  /**
   * Like esimCodeData, this field holds the editable text of the server address input;
   * esimServerAddress is only its TextInputLayout.
   */
  @NonNull
  public final TextInputEditText esimServerAddressData;

  @NonNull
  public final CardView esimSettingsCard;

  @NonNull
  public final TextView fifthPoint;

  @NonNull
  public final TextView firstPoint;

  @NonNull
  public final TextView fourthPoint;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final CardView pdfInstructionCard;

  @NonNull
  public final TextView pdfInstructionText;

  @NonNull
  public final TextView secondPoint;

  @NonNull
  public final TextView thirdPoint;

  /**
   * Parameters are in alphabetical field order, not numeric order. For example, fifthPoint comes
   * before firstPoint, which comes before fourthPoint, so callers must pass the point text views
   * in that order.
   */
  protected FragmentConfigureEsimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeActivation, AppCompatImageButton downloadDoc,
      TextInputLayout esimCode, TextInputEditText esimCodeData, TextInputLayout esimServerAddress,
      TextInputEditText esimServerAddressData, CardView esimSettingsCard, TextView fifthPoint,
      TextView firstPoint, TextView fourthPoint, TextView mainText, CardView pdfInstructionCard,
      TextView pdfInstructionText, TextView secondPoint, TextView thirdPoint) {
    // The subclass decides the observed-field count; the base class keeps it together with the
    // component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.completeActivation = completeActivation;
    this.downloadDoc = downloadDoc;
    this.esimCode = esimCode;
    this.esimCodeData = esimCodeData;
    this.esimServerAddress = esimServerAddress;
    this.esimServerAddressData = esimServerAddressData;
    this.esimSettingsCard = esimSettingsCard;
    this.fifthPoint = fifthPoint;
    this.firstPoint = firstPoint;
    this.fourthPoint = fourthPoint;
    this.mainText = mainText;
    this.pdfInstructionCard = pdfInstructionCard;
    this.pdfInstructionText = pdfInstructionText;
    this.secondPoint = secondPoint;
    this.thirdPoint = thirdPoint;
  }

  @NonNull
  public static FragmentConfigureEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentConfigureEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentConfigureEsimBinding>inflateInternal(inflater, R.layout.fragment_configure_esim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigureEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentConfigureEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentConfigureEsimBinding>inflateInternal(inflater, R.layout.fragment_configure_esim, null, false, component);
  }

  public static FragmentConfigureEsimBinding bind(@NonNull View view) {
    // Creates no views; view must be the root of a tree inflated from fragment_configure_esim.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentConfigureEsimBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this layout's binding type.
    return (FragmentConfigureEsimBinding)bind(component, view, R.layout.fragment_configure_esim);
  }
}
