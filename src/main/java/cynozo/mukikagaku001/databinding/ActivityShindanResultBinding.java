/*
 * Gives typed access to the views of the activity_shindan_result layout: the score and margin
 * labels, a RecyclerView, an MPAndroidChart CombinedChart, a ScrollView and the action buttons.
 * The inflate overloads inflate the layout and delegate to bind, which resolves each view by id
 * and builds the instance through the private constructor. Unlike the question-screen binding,
 * bind checks every looked-up view, so a constructed instance has no null fields. Fields are
 * final, so an instance stays tied to one inflated tree.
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

import com.github.mikephil.charting.charts.CombinedChart;

import cynozo.mukikagaku001.R;

public final class ActivityShindanResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree; no public field refers to it, so getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ConstraintLayout combinedChartLayout;

  /**
   * Filled from the id kagaku_recyclerView; here the field name is the id with its underscore
   * removed and the next letter capitalized.
   */
  @NonNull
  public final RecyclerView kagakuRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final Button mistakenArrayListButton;

  @NonNull
  public final Button oneMoreButton;

  /**
   * Declared as ScrollView, so the view behind this id must be one or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView resultTableView;

  /**
   * Typed as LinearLayout; the view with this id must be a LinearLayout or subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout resultTableViewEditButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final TextView scoreTextView;

  /**
   * CombinedChart is from the MPAndroidChart library, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final CombinedChart scoreTimeCombinedChartView;

  @NonNull
  public final Button showExplainButton;

  @NonNull
  public final TextView topMarginTextView;

  /**
   * An ImageView, not a Button, so only View-level listeners apply to it.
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
   * Private, so only bind creates instances, after confirming that every argument is non-null.
   */
  private ActivityShindanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTextView, @NonNull ConstraintLayout combinedChartLayout,
      @NonNull RecyclerView kagakuRecyclerView, @NonNull LinearLayout linearLayout6,
      @NonNull Button mistakenArrayListButton, @NonNull Button oneMoreButton,
      @NonNull ScrollView resultTableView, @NonNull LinearLayout resultTableViewEditButton,
      @NonNull Button returnButton, @NonNull TextView scoreTextView,
      @NonNull CombinedChart scoreTimeCombinedChartView, @NonNull Button showExplainButton,
      @NonNull TextView topMarginTextView, @NonNull ImageView tweetButton02,
      @NonNull Button tweetImageButton1, @NonNull Button tweetImageButton2,
      @NonNull LinearLayout tweetLinearLayout) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.combinedChartLayout = combinedChartLayout;
    this.kagakuRecyclerView = kagakuRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.mistakenArrayListButton = mistakenArrayListButton;
    this.oneMoreButton = oneMoreButton;
    this.resultTableView = resultTableView;
    this.resultTableViewEditButton = resultTableViewEditButton;
    this.returnButton = returnButton;
    this.scoreTextView = scoreTextView;
    this.scoreTimeCombinedChartView = scoreTimeCombinedChartView;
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
    // Returns the view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShindanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShindanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and handed to
    // bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_shindan_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShindanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still naming that view; lookups run in field order, so
    // the first one missing is reported.
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.combinedChartLayout;
      ConstraintLayout combinedChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartLayout == null) {
        break missingId;
      }

      // This is the one id in the file whose spelling differs from its field name.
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

      id = R.id.scoreTimeCombinedChartView;
      // The generic lookup casts to CombinedChart on assignment, so a different chart class with
      // this id throws ClassCastException here.
      CombinedChart scoreTimeCombinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTimeCombinedChartView == null) {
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

      // The root is cast only here, after all the lookups, so a missing view is reported before a
      // root of the wrong type would be.
      return new ActivityShindanResultBinding((ConstraintLayout) rootView, bottomTextView,
          combinedChartLayout, kagakuRecyclerView, linearLayout6, mistakenArrayListButton,
          oneMoreButton, resultTableView, resultTableViewEditButton, returnButton, scoreTextView,
          scoreTimeCombinedChartView, showExplainButton, topMarginTextView, tweetButton02,
          tweetImageButton1, tweetImageButton2, tweetLinearLayout);
    }
    // Only a break reaches this line; getResourceName turns the failing int id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails; callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
