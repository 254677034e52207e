/*
 * Wraps the fragment_address_inputs screen, whose root is a NestedScrollView. It exposes the
 * confirm button, progress frame, info card and country field, plus the address, apartment and
 * locality inputs as TextInputLayout and autocomplete text view fields. inflate inflates the
 * layout unattached, optionally adds it to the parent, and hands the root to bind. bind resolves
 * fifteen children by ID and uses the root itself as the scroller field, so getRoot and scroller
 * return the same view. Any missing child aborts binding with a NullPointerException that names
 * its resource.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddressInputsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText countryName;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout innerScroller;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * Not looked up: bind assigns the root view here, so this is always the same object as rootView.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilCountryName;

  @NonNull
  public final TextInputLayout tilLocality;

  @NonNull
  public final AppCompatAutoCompleteTextView tvAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView tvApartment;

  @NonNull
  public final AppCompatAutoCompleteTextView tvLocality;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentAddressInputsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button confirmButton, @NonNull TextInputEditText countryName,
      @NonNull CardView infoCard, @NonNull ConstraintLayout innerScroller,
      @NonNull LinearLayout linear, @NonNull TextView mainText,
      @NonNull FrameLayout progressFrame, @NonNull NestedScrollView scroller,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilCountryName, @NonNull TextInputLayout tilLocality,
      @NonNull AppCompatAutoCompleteTextView tvAddress,
      @NonNull AppCompatAutoCompleteTextView tvApartment,
      @NonNull AppCompatAutoCompleteTextView tvLocality, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countryName = countryName;
    this.infoCard = infoCard;
    this.innerScroller = innerScroller;
    this.linear = linear;
    this.mainText = mainText;
    this.progressFrame = progressFrame;
    this.scroller = scroller;
    this.tilAddress = tilAddress;
    this.tilApartment = tilApartment;
    this.tilCountryName = tilCountryName;
    this.tilLocality = tilLocality;
    this.tvAddress = tvAddress;
    this.tvApartment = tvApartment;
    this.tvLocality = tvLocality;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressInputsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params, and the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the NestedScrollView itself, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_address_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressInputsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups follow the order of the fields. The first absent child sets id and breaks out, so if
    // til_apartment and tv_locality were both absent, the message would name til_apartment because
    // it is checked first.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextInputEditText countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.info_card;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.inner_scroller;
      ConstraintLayout innerScroller = ViewBindings.findChildViewById(rootView, id);
      if (innerScroller == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // The scroller is the root itself, so there is no lookup and id is not updated. If the root
      // is not a NestedScrollView, this cast throws ClassCastException rather than the
      // missing-view exception.
      NestedScrollView scroller = (NestedScrollView) rootView;

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_apartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.til_country_name;
      TextInputLayout tilCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryName == null) {
        break missingId;
      }

      id = R.id.til_locality;
      TextInputLayout tilLocality = ViewBindings.findChildViewById(rootView, id);
      if (tilLocality == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatAutoCompleteTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_apartment;
      AppCompatAutoCompleteTextView tvApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      AppCompatAutoCompleteTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every public field is non-null,
      // matching its annotation.
      return new FragmentAddressInputsBinding((NestedScrollView) rootView, confirmButton,
          countryName, infoCard, innerScroller, linear, mainText, progressFrame, scroller,
          tilAddress, tilApartment, tilCountryName, tilLocality, tvAddress, tvApartment, tvLocality,
          tvSubTitle);
    }
    // id still holds the ID assigned just before the break, which is the child that was not found.
    // The scroller step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
