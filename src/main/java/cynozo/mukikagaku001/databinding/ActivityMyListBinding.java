/*
 * Binds the views of the activity_my_list layout to typed fields so callers can reach them without
 * doing their own lookups. The inflate methods build that layout and hand its root to bind. bind
 * resolves each child ID in a fixed order and stops at the first required view that is absent, but
 * lets two ScrollViews be null. The resulting object holds only the root returned by getRoot and
 * references into the same view tree, with no other state.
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
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor.
 */
public final class ActivityMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * This can be null when the inflated layout has no view with this ID, because bind looks it up
   * without a check, so callers must test it before use.
   */
  @Nullable
  public final ScrollView resultTableView;

  @NonNull
  public final LinearLayout resultTableViewEditButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView scoreTextView;

  /**
   * Like resultTableView, this may be null, so every access needs a null guard.
   */
  @Nullable
  public final ScrollView scrollView2;

  @NonNull
  public final Button showExplainButton;

  @NonNull
  public final Button shuffleTestButton;

  @NonNull
  public final ImageButton soundButtonImage;

  @NonNull
  public final Button tweetButton02;

  /**
   * The constructor is private, so bind is the only source of instances, and it stores its
   * arguments as given. Several arguments share a type (five Buttons, two LinearLayouts, two
   * TextViews, two ScrollViews), so the call in bind must keep this exact order. Swapping two of
   * them still compiles but puts views in the wrong fields.
   */
  private ActivityMyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTextView,
      @NonNull RecyclerView kagakuRecyclerView, @NonNull LinearLayout linearLayout6,
      @Nullable ScrollView resultTableView, @NonNull LinearLayout resultTableViewEditButton,
      @NonNull Button returnButton, @NonNull TextView scoreTextView, @Nullable ScrollView scrollView2,
      @NonNull Button showExplainButton, @NonNull Button shuffleTestButton,
      @NonNull ImageButton soundButtonImage, @NonNull Button tweetButton02) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.resultTableView = resultTableView;
    this.resultTableViewEditButton = resultTableViewEditButton;
    this.returnButton = returnButton;
    this.scoreTextView = scoreTextView;
    this.scrollView2 = scrollView2;
    this.showExplainButton = showExplainButton;
    this.shuffleTestButton = shuffleTestButton;
    this.soundButtonImage = soundButtonImage;
    this.tweetButton02 = tweetButton02;
  }

  /**
   * Returns the root view that bind received, typed as ConstraintLayout; the public fields all
   * point into the tree below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.activity_my_list, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view. Each
    // required lookup must therefore assign id before it searches, or the error message names the
    // wrong view.
    int id;
    // A required lookup that returns null breaks out of this labeled block, which skips the return
    // and falls through to the throw. The label shares its name with the String declared after the
    // block, which Java allows because labels use their own namespace.
    missingId: {
      id = R.id.bottomTextView;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches. A match is cast to the variable's type, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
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

      // Optional view: may be absent in some layout variants
      ScrollView resultTableView = ViewBindings.findChildViewById(rootView, R.id.resultTableView);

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

      // Optional view: may be absent in some layout variants
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, R.id.scrollView2);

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

      // The root cast runs only after every required view has been found, so a missing view is
      // reported before a wrong root type would be.
      return new ActivityMyListBinding((ConstraintLayout) rootView, bottomTextView,
          kagakuRecyclerView, linearLayout6, resultTableView, resultTableViewEditButton,
          returnButton, scoreTextView, scrollView2, showExplainButton, shuffleTestButton,
          soundButtonImage, tweetButton02);
    }
    // getResourceName turns the numeric id into its "package:id/name" form; for example, a missing
    // returnButton yields a message ending in ":id/returnButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
