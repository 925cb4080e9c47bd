/*
 * Binds the activity_review_list layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id, in the
 * order the fields are declared. It either returns a binding holding all of them or throws, naming
 * the first id it could not find. Every reference is final and set once, so callers read the
 * fields instead of searching the tree again.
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
 * The constructor is private, so instances come only from bind, and each field holds a view that
 * bind has already checked for null.
 */
public final class ActivityReviewListBinding implements ViewBinding {
  /**
   * getRoot exposes this field. bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * The name comes from the id kagaku_recyclerView, with the underscore dropped and the next
   * letter capitalized. This binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ScrollView resultTableView;

  /**
   * Although its name ends in Button, it is bound as a LinearLayout, so only View and LinearLayout
   * methods apply without a cast.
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
  public final Button shuffleTestButton;

  @NonNull
  public final ImageButton soundButtonImage;

  @NonNull
  public final Button tweetButton02;

  private ActivityReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull RecyclerView kagakuRecyclerView,
      @NonNull LinearLayout linearLayout6, @NonNull ScrollView resultTableView,
      @NonNull LinearLayout resultTableViewEditButton, @NonNull Button returnButton,
      @NonNull TextView scoreTextView, @NonNull Button showExplainButton,
      @NonNull Button shuffleTestButton, @NonNull ImageButton soundButtonImage,
      @NonNull Button tweetButton02) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.resultTableView = resultTableView;
    this.resultTableViewEditButton = resultTableViewEditButton;
    this.returnButton = returnButton;
    this.scoreTextView = scoreTextView;
    this.showExplainButton = showExplainButton;
    this.shuffleTestButton = shuffleTestButton;
    this.soundButtonImage = soundButtonImage;
    this.tweetButton02 = tweetButton02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens only through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomTextView;
      // A view with this id but another class fails at this assignment with ClassCastException,
      // not with the NullPointerException at the end.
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

      id = R.id.shuffleTestButton;
      Button shuffleTestButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTestButton == null) {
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

      // The root is cast only after every lookup has succeeded. A wrong root type with a missing
      // child therefore reports the missing child, not a ClassCastException.
      return new ActivityReviewListBinding((ConstraintLayout) rootView, bottomTextView,
          kagakuRecyclerView, linearLayout6, resultTableView, resultTableViewEditButton,
          returnButton, scoreTextView, showExplainButton, shuffleTestButton, soundButtonImage,
          tweetButton02);
    }
    // Only the first missing id in lookup order is reported, as its full resource name, for
    // example "cynozo.mukikagaku001:id/returnButton". Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if bottomTextView and kagaku_recyclerView are found but linearLayout6 is not,
    // the break leaves id at R.id.linearLayout6, and that is the name this message carries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
