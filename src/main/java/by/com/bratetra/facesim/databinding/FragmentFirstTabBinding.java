/*
 * Gives typed access to the first-tab layout's views without data binding. bind looks up four
 * child views by id and wraps them with the root cast to ConstraintLayout. If any lookup fails, it
 * throws a NullPointerException naming the missing id. inflate creates the layout, optionally adds
 * it to a parent, and then calls bind.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class FragmentFirstTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView portationMain;

  @NonNull
  public final TextView portationRegular;

  @NonNull
  public final View view3;

  private FragmentFirstTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView portationMain, @NonNull TextView portationRegular, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.portationMain = portationMain;
    this.portationRegular = portationRegular;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent, so the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. The parent only
    // supplies layout params here. attachToParent true requires a non-null parent, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_first_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // views are checked in a fixed order, so the error names the first missing one.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.portation_main;
      TextView portationMain = ViewBindings.findChildViewById(rootView, id);
      if (portationMain == null) {
        break missingId;
      }

      id = R.id.portation_regular;
      TextView portationRegular = ViewBindings.findChildViewById(rootView, id);
      if (portationRegular == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentFirstTabBinding((ConstraintLayout) rootView, imageView2, portationMain,
          portationRegular, view3);
    }
    // getResourceName returns the qualified package:type/name form, for example
    // "by.com.bratetra.facesim:id/view3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
