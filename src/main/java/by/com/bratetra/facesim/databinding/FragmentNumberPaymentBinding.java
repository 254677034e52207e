/*
 * Holds typed references to the twenty views of the number payment layout, among them the email
 * input, the payment error card, the timer text and the progress frame. Callers get an instance by
 * inflating R.layout.fragment_number_payment or by binding a view already inflated from it. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which makes the ViewDataBinding call. A subclass constructor fills the
 * fields once and they never change afterwards, so code that holds the binding can use them
 * directly for the life of the inflated view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import by.com.bratetra.facesim.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentNumberPaymentBinding extends ViewDataBinding {
  /**
   * Declared as a plain ImageView, so only ImageView methods are reachable without a cast.
   */
  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnRandomNum;

  @NonNull
  public final Button btnRetryPayment;

  @NonNull
  public final Button btnToPayment;

  @NonNull
  public final Button btnToStart;

  @NonNull
  public final CardView cardPaymentError;

  @NonNull
  public final ConstraintLayout containerSign;

  /**
   * Typed as AppCompatImageView, unlike alertImage, so code using it can rely on the AppCompat
   * image view API.
   */
  @NonNull
  public final AppCompatImageView dotsView;

  @NonNull
  public final CardView emailCard;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Typed as TextInputEditText; read user input from here, while emailLayout is the separate
   * TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final MaterialTextView failEsimText;

  /**
   * Typed as a ConstraintLayout Guideline, which positions other views but is not drawn.
   */
  @NonNull
  public final Guideline guidline;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCheckingPayment;

  @NonNull
  public final TextView tvEmailInfo;

  @NonNull
  public final TextView tvPayNumberInfo;

  @NonNull
  public final TextView tvPayNumberWarning;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameters follow the fields' alphabetical order, not their order on screen; the subclass
   * passes views positionally in this order, so adding or removing a view means changing this
   * signature, the field list and that call together.
   */
  protected FragmentNumberPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alertImage, Button btnRandomNum, Button btnRetryPayment,
      Button btnToPayment, Button btnToStart, CardView cardPaymentError,
      ConstraintLayout containerSign, AppCompatImageView dotsView, CardView emailCard,
      TextInputLayout emailLayout, TextInputEditText emailText, MaterialTextView failEsimText,
      Guideline guidline, FrameLayout progressFrame, TextView titleName,
      TextView tvCheckingPayment, TextView tvEmailInfo, TextView tvPayNumberInfo,
      TextView tvPayNumberWarning, TextView tvTimer) {
    // The base class gets the component, root and observable field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImage = alertImage;
    this.btnRandomNum = btnRandomNum;
    this.btnRetryPayment = btnRetryPayment;
    this.btnToPayment = btnToPayment;
    this.btnToStart = btnToStart;
    this.cardPaymentError = cardPaymentError;
    this.containerSign = containerSign;
    this.dotsView = dotsView;
    this.emailCard = emailCard;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.failEsimText = failEsimText;
    this.guidline = guidline;
    this.progressFrame = progressFrame;
    this.titleName = titleName;
    this.tvCheckingPayment = tvCheckingPayment;
    this.tvEmailInfo = tvEmailInfo;
    this.tvPayNumberInfo = tvPayNumberInfo;
    this.tvPayNumberWarning = tvPayNumberWarning;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static FragmentNumberPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNumberPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentNumberPaymentBinding>inflateInternal(inflater, R.layout.fragment_number_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout as the three-argument overload, but with no parent, so the caller places
    // getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNumberPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view has no parent, and layout parameters on its
    // root element are not applied.
    return ViewDataBinding.<FragmentNumberPaymentBinding>inflateInternal(inflater, R.layout.fragment_number_payment, null, false, component);
  }

  public static FragmentNumberPaymentBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_number_payment; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentNumberPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the view.
    return (FragmentNumberPaymentBinding)bind(component, view, R.layout.fragment_number_payment);
  }
}
