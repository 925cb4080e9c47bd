/*
 * Binds the views of the activity_delete_data layout to typed fields by the same inflate-then-bind
 * path. bind looks up eight children beneath the root by id, and the private constructor stores
 * them. The field layout is not looked up: it is the root itself cast to ConstraintLayout, so
 * layout and getRoot() return the same object. A missing id makes bind throw a
 * NullPointerException that names it, and no binding is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

public final class ActivityDeleteDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * Declared Button, so the view with id countLabel must be a Button or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Button countLabel;

  @NonNull
  public final RecyclerView deleteDataRecyclerView;

  @NonNull
  public final ScrollView deleteDataTableView;

  @NonNull
  public final Button deleteHistoryItem;

  @NonNull
  public final TextView deleteTitle;

  /**
   * The same object as rootView; it is public while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final LinearLayout searchToolBar;

  /**
   * Receives the root twice, as rootView and as layout, because bind passes the same cast root for
   * both.
   */
  private ActivityDeleteDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull Button countLabel,
      @NonNull RecyclerView deleteDataRecyclerView, @NonNull ScrollView deleteDataTableView,
      @NonNull Button deleteHistoryItem, @NonNull TextView deleteTitle,
      @NonNull ConstraintLayout layout, @NonNull Button returnButton,
      @NonNull LinearLayout searchToolBar) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.countLabel = countLabel;
    this.deleteDataRecyclerView = deleteDataRecyclerView;
    this.deleteDataTableView = deleteDataTableView;
    this.deleteHistoryItem = deleteHistoryItem;
    this.deleteTitle = deleteTitle;
    this.layout = layout;
    this.returnButton = returnButton;
    this.searchToolBar = searchToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root and
    // not parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_delete_data, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.delete_data_recyclerView;
      RecyclerView deleteDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deleteDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteDataTableView;
      ScrollView deleteDataTableView = ViewBindings.findChildViewById(rootView, id);
      if (deleteDataTableView == null) {
        break missingId;
      }

      id = R.id.deleteHistoryItem;
      Button deleteHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryItem == null) {
        break missingId;
      }

      id = R.id.delete_title;
      TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is taken by cast, which
      // throws ClassCastException if it is not a ConstraintLayout. Because the cast follows six
      // lookups, a missing delete_title or any earlier view is reported first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.returnButton;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.searchToolBar;
      LinearLayout searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }

      // Every view passed here has cleared its null check, so all public fields are non-null.
      return new ActivityDeleteDataBinding((ConstraintLayout) rootView, bottomTextView, countLabel,
          deleteDataRecyclerView, deleteDataTableView, deleteHistoryItem, deleteTitle, layout,
          returnButton, searchToolBar);
    }
    // id names the first failed lookup in the order above. If both countLabel and searchToolBar
    // are missing, only countLabel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
