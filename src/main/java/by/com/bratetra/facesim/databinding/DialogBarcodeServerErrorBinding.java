/*
 * Wraps the dialog_barcode_server_error layout, a CardView holding an inner ConstraintLayout, one
 * OK button, and title and body text views. Unlike the barcode error dialog, it has no cancel
 * button and no image. The inflate overloads inflate unattached, optionally add the view to the
 * parent, and then call bind. bind must find all four children or it throws.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class DialogBarcodeServerErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final TextView titleText;

  private DialogBarcodeServerErrorBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button okButton, @NonNull TextView regularText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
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
  public static DialogBarcodeServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_barcode_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeServerErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order layout, ok_button, regular_text, title_text. When several are
    // absent, only the first in that order is named in the exception.
    missingId: {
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

      // This point is reached only after all four lookups succeeded. The cast requires the root to
      // be a CardView.
      return new DialogBarcodeServerErrorBinding((CardView) rootView, layout, okButton, regularText,
          titleText);
    }
    // id holds the ID assigned just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
