/*
 * Binds the views of the activity_category_list layout to typed fields. inflate builds the view
 * tree, bind looks up eleven required children beneath the root by id, and the private constructor
 * stores them with the root. A binding is built only when every lookup succeeds, so each public
 * field is non-null afterwards. The first absent id instead raises a NullPointerException that
 * names it, and the root must be a ConstraintLayout because bind casts it.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Holds only references into one inflated tree and creates no views itself. Every field is final,
 * so two bindings built from the same root point at the same view objects.
 */
public final class ActivityCategoryListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * Bound from R.id.kagaku_recyclerView; the underscore id becomes this camelCase field name.
   */
  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView resultTableTextView;

  @NonNull
  public final ScrollView resultTableView;

  /**
   * Declared LinearLayout despite its name. bind assigns the lookup into a LinearLayout, so the
   * view with this id must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout resultTableViewEditButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final Button showExplainButton;

  @NonNull
  public final ImageButton soundButtonImage;

  @NonNull
  public final Button tweetButton02;

  private ActivityCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull RecyclerView kagakuRecyclerView,
      @NonNull LinearLayout linearLayout6, @NonNull TextView resultTableTextView,
      @NonNull ScrollView resultTableView, @NonNull LinearLayout resultTableViewEditButton,
      @NonNull Button returnButton, @NonNull TextView scoreTextView,
      @NonNull Button showExplainButton, @NonNull ImageButton soundButtonImage,
      @NonNull Button tweetButton02) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.resultTableTextView = resultTableTextView;
    this.resultTableView = resultTableView;
    this.resultTableViewEditButton = resultTableViewEditButton;
    this.returnButton = returnButton;
    this.scoreTextView = scoreTextView;
    this.showExplainButton = showExplainButton;
    this.soundButtonImage = soundButtonImage;
    this.tweetButton02 = tweetButton02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the
    // layout's own root. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all eleven ids are found beneath rootView. A rootView that is not
   * a ViewGroup fails at the first lookup, because findChildViewById then finds nothing.
   */
  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomTextView;
      // findChildViewById searches only the children of rootView, and its result is cast to the
      // variable's type. A view with the right id but another class therefore throws
      // ClassCastException instead of counting as missing.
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

      id = R.id.resultTableTextView;
      TextView resultTableTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTableTextView == null) {
        break missingId;
      }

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

      id = R.id.soundButtonImage;
      ImageButton soundButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (soundButtonImage == null) {
        break missingId;
      }

      id = R.id.tweetButton02;
      Button tweetButton02 = ViewBindings.findChildViewById(rootView, id);
      if (tweetButton02 == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. So when a view is missing, the
      // NullPointerException below is thrown even if rootView is not a ConstraintLayout.
      return new ActivityCategoryListBinding((ConstraintLayout) rootView, bottomTextView,
          kagakuRecyclerView, linearLayout6, resultTableTextView, resultTableView,
          resultTableViewEditButton, returnButton, scoreTextView, showExplainButton,
          soundButtonImage, tweetButton02);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form. For example, a missing returnButton yields cynozo.mukikagaku001:id/returnButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
