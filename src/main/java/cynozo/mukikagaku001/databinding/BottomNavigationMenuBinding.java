/*
 * Binds the bottom_navigation_menu layout. The layout needs no child references, so the binding
 * holds only its ConstraintLayout root. The inflate methods feed bind, which rejects a null view
 * and casts any other view.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cynozo.mukikagaku001.R;

public final class BottomNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomNavigationMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationMenuBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so without this check a null root would pass the cast and
    // reach the constructor unnoticed. The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomNavigationMenuBinding((ConstraintLayout) rootView);
  }
}
