/*
 * Binds the views of the activity_result layout to typed fields, and every one of them is
 * required, including resultTableView. inflate creates the tree and calls bind, which checks
 * fifteen child IDs in a fixed order. bind throws with the resource name of the first missing ID,
 * and otherwise returns an object holding the root and each view.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * An immutable holder whose fields are all final and set once in the private constructor.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final Button mistakenArrayListButton;

  @NonNull
  public final Button oneMoreButton;

  /**
   * This is never null, because bind breaks out and throws when the layout lacks this ID.
   */
  @NonNull
  public final ScrollView resultTableView;

  @NonNull
  public final LinearLayout resultTableViewEditButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final Button showExplainButton;

  @NonNull
  public final TextView topMarginTextView;

  /**
   * In this layout the view is typed as ImageView, so a view under this ID that is not an
   * ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tweetButton02;

  @NonNull
  public final Button tweetImageButton1;

  @NonNull
  public final Button tweetImageButton2;

  @NonNull
  public final LinearLayout tweetLinearLayout;

  /**
   * The constructor is private, so instances come only from bind. Several arguments share a type
   * (six Buttons, three LinearLayouts, three TextViews), so the argument order in bind must match
   * this list exactly, or fields receive the wrong views without any compile error.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull RecyclerView kagakuRecyclerView,
      @NonNull LinearLayout linearLayout6, @NonNull Button mistakenArrayListButton,
      @NonNull Button oneMoreButton, @NonNull ScrollView resultTableView,
      @NonNull LinearLayout resultTableViewEditButton, @NonNull Button returnButton,
      @NonNull TextView scoreTextView, @NonNull Button showExplainButton,
      @NonNull TextView topMarginTextView, @NonNull ImageView tweetButton02,
      @NonNull Button tweetImageButton1, @NonNull Button tweetImageButton2,
      @NonNull LinearLayout tweetLinearLayout) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.mistakenArrayListButton = mistakenArrayListButton;
    this.oneMoreButton = oneMoreButton;
    this.resultTableView = resultTableView;
    this.resultTableViewEditButton = resultTableViewEditButton;
    this.returnButton = returnButton;
    this.scoreTextView = scoreTextView;
    this.showExplainButton = showExplainButton;
    this.topMarginTextView = topMarginTextView;
    this.tweetButton02 = tweetButton02;
    this.tweetImageButton1 = tweetImageButton1;
    this.tweetImageButton2 = tweetImageButton2;
    this.tweetLinearLayout = tweetLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Set before each required lookup, so after a break it still names the view that was not
    // found.
    int id;
    // The labeled block completes only by returning a binding. Any null lookup breaks to the code
    // after it, which builds the error message from id.
    missingId: {
      id = R.id.bottomTextView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.kagaku_recyclerView;
      RecyclerView kagakuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kagakuRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.mistakenArrayListButton;
      Button mistakenArrayListButton = ViewBindings.findChildViewById(rootView, id);
      if (mistakenArrayListButton == null) {
        break missingId;
      }

      id = R.id.oneMoreButton;
      Button oneMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMoreButton == null) {
        break missingId;
      }

      // Unlike the nullable fields seen for this ID elsewhere, this lookup is required here, so a
      // layout without it fails bind.
      id = R.id.resultTableView;
      ScrollView resultTableView = ViewBindings.findChildViewById(rootView, id);
      if (resultTableView == null) {
        break missingId;
      }

      id = R.id.resultTableViewEditButton;
      LinearLayout resultTableViewEditButton = ViewBindings.findChildViewById(rootView, id);
      if (resultTableViewEditButton == null) {
        break missingId;
      }

      id = R.id.returnButton;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.showExplainButton;
      Button showExplainButton = ViewBindings.findChildViewById(rootView, id);
      if (showExplainButton == null) {
        break missingId;
      }

      id = R.id.topMarginTextView;
      TextView topMarginTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginTextView == null) {
        break missingId;
      }

      id = R.id.tweetButton02;
      ImageView tweetButton02 = ViewBindings.findChildViewById(rootView, id);
      if (tweetButton02 == null) {
        break missingId;
      }

      id = R.id.tweetImageButton1;
      Button tweetImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tweetImageButton1 == null) {
        break missingId;
      }

      id = R.id.tweetImageButton2;
      Button tweetImageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tweetImageButton2 == null) {
        break missingId;
      }

      id = R.id.tweetLinearLayout;
      LinearLayout tweetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tweetLinearLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast is reached only after all fifteen views are
      // found, so a missing view is always reported first.
      return new ActivityResultBinding((ConstraintLayout) rootView, bottomTextView,
          kagakuRecyclerView, linearLayout6, mistakenArrayListButton, oneMoreButton, resultTableView,
          resultTableViewEditButton, returnButton, scoreTextView, showExplainButton,
          topMarginTextView, tweetButton02, tweetImageButton1, tweetImageButton2,
          tweetLinearLayout);
    }
    // Converts the failing id to its "package:id/name" string; for example, a missing
    // oneMoreButton produces a message ending in ":id/oneMoreButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
