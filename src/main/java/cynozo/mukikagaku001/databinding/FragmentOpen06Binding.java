/*
 * Binds the views of the fragment_open06 layout into typed final fields, so callers reach each
 * view without repeated lookups. The inflate overloads build the view tree from the layout
 * resource, attach it to a parent if asked, and then hand the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if every lookup succeeds. If
 * an id is missing, it stops at the first one and throws an exception that names it. Callers can
 * then read the public fields and getRoot directly, because nothing changes after construction.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

/**
 * Instances are immutable holders; every field is assigned once in the private constructor, and no
 * setters exist.
 */
public final class FragmentOpen06Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract for handing
   * the root to a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appLinearLayout;

  @NonNull
  public final Button benzeneMarkButton;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final Button myListButton;

  @NonNull
  public final Button myListLabel;

  @NonNull
  public final Button myListLabel2;

  @NonNull
  public final LinearLayout myListLayout;

  @NonNull
  public final Button reviewListButton;

  @NonNull
  public final Button reviewListLabel;

  @NonNull
  public final Button reviewListLabel2;

  @NonNull
  public final LinearLayout reviewListLayout;

  @NonNull
  public final TextView seikaiPointTextView;

  @NonNull
  public final Button shindanTest67Button;

  @NonNull
  public final Button shindanTest67Label;

  @NonNull
  public final Button shindanTest67Label2;

  @NonNull
  public final Button shindanTest67Label3;

  @NonNull
  public final LinearLayout shindanTest67Layout;

  @NonNull
  public final Button shindanTestScoreButton;

  @NonNull
  public final ImageButton soundButtonImage;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  /**
   * Private so that the only way in is bind, which has already rejected any null child before
   * calling here.
   */
  private FragmentOpen06Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appLinearLayout, @NonNull Button benzeneMarkButton,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView menuTextView, @NonNull Button myListButton, @NonNull Button myListLabel,
      @NonNull Button myListLabel2, @NonNull LinearLayout myListLayout,
      @NonNull Button reviewListButton, @NonNull Button reviewListLabel,
      @NonNull Button reviewListLabel2, @NonNull LinearLayout reviewListLayout,
      @NonNull TextView seikaiPointTextView, @NonNull Button shindanTest67Button,
      @NonNull Button shindanTest67Label, @NonNull Button shindanTest67Label2,
      @NonNull Button shindanTest67Label3, @NonNull LinearLayout shindanTest67Layout,
      @NonNull Button shindanTestScoreButton, @NonNull ImageButton soundButtonImage,
      @NonNull ConstraintLayout titleConstraintLayout) {
    this.rootView = rootView;
    this.appLinearLayout = appLinearLayout;
    this.benzeneMarkButton = benzeneMarkButton;
    this.layout = layout;
    this.linearLayout2 = linearLayout2;
    this.menuTextView = menuTextView;
    this.myListButton = myListButton;
    this.myListLabel = myListLabel;
    this.myListLabel2 = myListLabel2;
    this.myListLayout = myListLayout;
    this.reviewListButton = reviewListButton;
    this.reviewListLabel = reviewListLabel;
    this.reviewListLabel2 = reviewListLabel2;
    this.reviewListLayout = reviewListLayout;
    this.seikaiPointTextView = seikaiPointTextView;
    this.shindanTest67Button = shindanTest67Button;
    this.shindanTest67Label = shindanTest67Label;
    this.shindanTest67Label2 = shindanTest67Label2;
    this.shindanTest67Label3 = shindanTest67Label3;
    this.shindanTest67Layout = shindanTest67Layout;
    this.shindanTestScoreButton = shindanTestScoreButton;
    this.soundButtonImage = soundButtonImage;
    this.titleConstraintLayout = titleConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For the inflate path this is the freshly inflated layout root, not the parent passed to
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentOpen06Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_* attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpen06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, because the inflater would then return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_open06, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so any view missing from the inflated layout surfaces as the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast in two places below; any other view
   * type fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentOpen06Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw at the end, while id still holds the last id
    // tried, so only the first missing view is reported.
    missingId: {
      id = R.id.appLinearLayout;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // is what triggers the break.
      LinearLayout appLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLinearLayout == null) {
        break missingId;
      }

      id = R.id.benzeneMarkButton;
      Button benzeneMarkButton = ViewBindings.findChildViewById(rootView, id);
      if (benzeneMarkButton == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, because the root was already passed in
      // non-null; the cast alone fills the layout field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.myListButton;
      Button myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.myListLabel;
      Button myListLabel = ViewBindings.findChildViewById(rootView, id);
      if (myListLabel == null) {
        break missingId;
      }

      id = R.id.myListLabel2;
      Button myListLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (myListLabel2 == null) {
        break missingId;
      }

      id = R.id.myListLayout;
      LinearLayout myListLayout = ViewBindings.findChildViewById(rootView, id);
      if (myListLayout == null) {
        break missingId;
      }

      id = R.id.reviewListButton;
      Button reviewListButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewListButton == null) {
        break missingId;
      }

      id = R.id.reviewListLabel;
      Button reviewListLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLabel == null) {
        break missingId;
      }

      id = R.id.reviewListLabel2;
      Button reviewListLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLabel2 == null) {
        break missingId;
      }

      id = R.id.reviewListLayout;
      LinearLayout reviewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLayout == null) {
        break missingId;
      }

      id = R.id.seikaiPointTextView;
      TextView seikaiPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (seikaiPointTextView == null) {
        break missingId;
      }

      id = R.id.shindanTest67Button;
      Button shindanTest67Button = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Button == null) {
        break missingId;
      }

      id = R.id.shindanTest67Label;
      Button shindanTest67Label = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Label == null) {
        break missingId;
      }

      id = R.id.shindanTest67Label2;
      Button shindanTest67Label2 = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Label2 == null) {
        break missingId;
      }

      id = R.id.shindanTest67Label3;
      Button shindanTest67Label3 = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Label3 == null) {
        break missingId;
      }

      id = R.id.shindanTest67Layout;
      LinearLayout shindanTest67Layout = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Layout == null) {
        break missingId;
      }

      id = R.id.shindanTestScoreButton;
      Button shindanTestScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shindanTestScoreButton == null) {
        break missingId;
      }

      id = R.id.soundButtonImage;
      ImageButton soundButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (soundButtonImage == null) {
        break missingId;
      }

      id = R.id.titleConstraintLayout;
      ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all 21 child lookups returned views, so every @NonNull field gets a real
      // view.
      return new FragmentOpen06Binding((ConstraintLayout) rootView, appLinearLayout,
          benzeneMarkButton, layout, linearLayout2, menuTextView, myListButton, myListLabel,
          myListLabel2, myListLayout, reviewListButton, reviewListLabel, reviewListLabel2,
          reviewListLayout, seikaiPointTextView, shindanTest67Button, shindanTest67Label,
          shindanTest67Label2, shindanTest67Label3, shindanTest67Layout, shindanTestScoreButton,
          soundButtonImage, titleConstraintLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if myListLabel2 is absent, the first six lookups pass and id still holds R.id.myListLabel2,
    // so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, because the binding's fields are declared non-null and a
    // partial binding would break that rule.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
