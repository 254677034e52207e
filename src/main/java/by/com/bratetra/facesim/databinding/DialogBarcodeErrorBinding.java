/*
 * Wraps the dialog_barcode_error layout, whose root is a CardView, and exposes its two buttons,
 * alert image, inner ConstraintLayout, and title and body text views as final fields. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, then pass it to bind.
 * bind resolves all six children before it builds the binding, so an instance never holds a null
 * view.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class DialogBarcodeErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final TextView titleText;

  private DialogBarcodeErrorBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull ImageView imageAlert, @NonNull ConstraintLayout layout, @NonNull Button okButton,
      @NonNull TextView regularText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imageAlert = imageAlert;
    this.layout = layout;
    this.okButton = okButton;
    this.regularText = regularText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while the returned view stays the card itself.
    // When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_barcode_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID of the view
    // not found. That skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image_alert;
      ImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.regular_text;
      TextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the view given to bind has a different
      // root type.
      return new DialogBarcodeErrorBinding((CardView) rootView, cancel, imageAlert, layout,
          okButton, regularText, titleText);
    }
    // getResourceName returns the package-qualified name. A missing ok_button therefore gives a
    // message ending in ":id/ok_button" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
