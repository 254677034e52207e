/*
 * Wraps the item_grid layout, where a ConstraintLayout root holds a single TextView with the id
 * grid_text. bind checks for that child, then exposes the root twice: as rootView through getRoot
 * and as the public rootConstraint field. inflate attaches the root to a parent only when asked
 * to.
 */
package by.com.bratetra.facesim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.com.bratetra.facesim.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gridText;

  /**
   * Refers to the same object that getRoot returns; the layout root is exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  private ItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gridText,
      @NonNull ConstraintLayout rootConstraint) {
    this.rootView = rootView;
    this.gridText = gridText;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when requested; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to grid_text, which the error path then reports.
    missingId: {
      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      // The child is checked before the root is cast, so a missing grid_text is reported even when
      // the root has the wrong type.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      return new ItemGridBinding((ConstraintLayout) rootView, gridText, rootConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
