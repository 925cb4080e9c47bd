/*
 * Holds typed references to the views of the activity_search layout. inflate builds the tree and
 * passes its root to bind, which looks up each required child by id and constructs the binding
 * only when all of them are found. A missing view makes bind throw a NullPointerException naming
 * the first absent id. The layout field is not looked up: it is the root itself, so it and
 * getRoot() return the same object.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final Button countLabel;

  @NonNull
  public final Button deleteHistoryItem;

  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Toolbar searchBar;

  @NonNull
  public final ScrollView searchTableView;

  @NonNull
  public final LinearLayout searchToolBar;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so bind is the only caller. Its argument list must follow this order, since three
   * parameters are Buttons and swapping two of them would still compile.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull Button countLabel,
      @NonNull Button deleteHistoryItem, @NonNull RecyclerView kagakuRecyclerView,
      @NonNull ConstraintLayout layout, @NonNull Button returnButton, @NonNull Toolbar searchBar,
      @NonNull ScrollView searchTableView, @NonNull LinearLayout searchToolBar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.countLabel = countLabel;
    this.deleteHistoryItem = deleteHistoryItem;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.layout = layout;
    this.returnButton = returnButton;
    this.searchBar = searchBar;
    this.searchTableView = searchTableView;
    this.searchToolBar = searchToolBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root, not parent, reaches bind. Attaching
    // happens in the next step, where a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern as before: id tracks the current lookup so the error path after
    // the block can name it.
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.countLabel;
      Button countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.deleteHistoryItem;
      Button deleteHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryItem == null) {
        break missingId;
      }

      // Looks up R.id.kagaku_recyclerView, whose underscore form differs from the
      // kagakuRecyclerView local and field it fills.
      id = R.id.kagaku_recyclerView;
      RecyclerView kagakuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kagakuRecyclerView == null) {
        break missingId;
      }

      // Takes the root itself instead of looking up a child, which makes layout and rootView the
      // same object. The cast runs after the first four lookups, so a root of another type throws
      // ClassCastException here only if those four views exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.returnButton;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      Toolbar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchTableView;
      ScrollView searchTableView = ViewBindings.findChildViewById(rootView, id);
      if (searchTableView == null) {
        break missingId;
      }

      id = R.id.searchToolBar;
      LinearLayout searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, bottomTextView, countLabel,
          deleteHistoryItem, kagakuRecyclerView, layout, returnButton, searchBar, searchTableView,
          searchToolBar, searchView);
    }
    // Reached only by a break; turns the last attempted id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
