/*
 * Gives typed, null-checked access to the views of the fragment_open01 layout, so calling code
 * need not look each one up by id. Either inflate overload builds the view tree from
 * R.layout.fragment_open01 and hands its root to bind. bind finds every required child by id and
 * then calls the private constructor with all of them at once. It stops at the first id it cannot
 * find and throws a NullPointerException naming that id, so a binding object exists only when
 * every field has a view. All fields are final and set once, so one binding describes exactly one
 * inflated tree.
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
 * Implements ViewBinding so callers can treat it generically through getRoot. The only constructor
 * is private, so inflate and bind are the only ways to get an instance.
 */
public final class FragmentOpen01Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout whose root is any other type fails at that cast with a
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appLinearLayout;

  @NonNull
  public final Button benzeneMarkButton;

  @NonNull
  public final Button category01Button;

  /**
   * Declared as Button rather than TextView, so the view found at this id must be a Button or a
   * subclass. Because the lookup result is cast on assignment, a view of another class at this id
   * would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final Button category01Label;

  @NonNull
  public final Button category01Label2;

  /**
   * Each numbered category, and likewise myList, reviewList and shindanTest67, has a set of four
   * views here: a Button, two label Buttons and a LinearLayout. bind requires every view of every
   * set to be present.
   */
  @NonNull
  public final LinearLayout category01Layout;

  @NonNull
  public final Button category02Button;

  @NonNull
  public final Button category02Label;

  @NonNull
  public final Button category02Label2;

  @NonNull
  public final LinearLayout category02Layout;

  @NonNull
  public final Button category03Button;

  @NonNull
  public final Button category03Label;

  @NonNull
  public final Button category03Label2;

  @NonNull
  public final LinearLayout category03Layout;

  @NonNull
  public final Button category04Button;

  @NonNull
  public final Button category04Label;

  @NonNull
  public final Button category04Label2;

  @NonNull
  public final LinearLayout category04Layout;

  @NonNull
  public final Button category05Button;

  @NonNull
  public final Button category05Label;

  @NonNull
  public final Button category05Label2;

  @NonNull
  public final LinearLayout category05Layout;

  @NonNull
  public final Button category06Button;

  @NonNull
  public final Button category06Label;

  @NonNull
  public final Button category06Label2;

  @NonNull
  public final LinearLayout category06Layout;

  @NonNull
  public final Button category07Button;

  @NonNull
  public final Button category07Label;

  @NonNull
  public final Button category07Label2;

  @NonNull
  public final LinearLayout category07Layout;

  @NonNull
  public final Button category08Button;

  @NonNull
  public final Button category08Label;

  @NonNull
  public final Button category08Label2;

  @NonNull
  public final LinearLayout category08Layout;

  @NonNull
  public final Button category09Button;

  @NonNull
  public final Button category09Label;

  @NonNull
  public final Button category09Label2;

  @NonNull
  public final LinearLayout category09Layout;

  /**
   * Not a separate child: bind fills it with the same rootView object. layout and getRoot
   * therefore refer to one view, and changes made through either show on both.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed only as View, so callers get no widget-specific methods without their own cast. bind
   * accepts any view class at this id.
   */
  @NonNull
  public final View linearLayout2;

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

  /**
   * Four buttons that bind looks up one by one. Each needs its own id in the layout, and a missing
   * one aborts binding like any other field.
   */
  @NonNull
  public final Button segmentButton01;

  @NonNull
  public final Button segmentButton02;

  @NonNull
  public final Button segmentButton03;

  @NonNull
  public final Button segmentButton04;

  @NonNull
  public final TextView seikaiPointTextView;

  @NonNull
  public final Button shindanTest67Button;

  @NonNull
  public final Button shindanTest67Label;

  @NonNull
  public final Button shindanTest67Label2;

  @NonNull
  public final LinearLayout shindanTest67Layout;

  /**
   * An ImageButton rather than a Button, so the lookup at this id must yield an ImageButton or a
   * subclass of it.
   */
  @NonNull
  public final ImageButton soundButtonImage;

  /**
   * Looked up by id as a child of the root, unlike layout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is non-null
   * when it runs. The parameter order must match the argument order in bind's return statement.
   * Many neighbouring parameters share the type Button, so a swap would still compile but wire the
   * wrong views to the fields.
   */
  private FragmentOpen01Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appLinearLayout, @NonNull Button benzeneMarkButton,
      @NonNull Button category01Button, @NonNull Button category01Label,
      @NonNull Button category01Label2, @NonNull LinearLayout category01Layout,
      @NonNull Button category02Button, @NonNull Button category02Label,
      @NonNull Button category02Label2, @NonNull LinearLayout category02Layout,
      @NonNull Button category03Button, @NonNull Button category03Label,
      @NonNull Button category03Label2, @NonNull LinearLayout category03Layout,
      @NonNull Button category04Button, @NonNull Button category04Label,
      @NonNull Button category04Label2, @NonNull LinearLayout category04Layout,
      @NonNull Button category05Button, @NonNull Button category05Label,
      @NonNull Button category05Label2, @NonNull LinearLayout category05Layout,
      @NonNull Button category06Button, @NonNull Button category06Label,
      @NonNull Button category06Label2, @NonNull LinearLayout category06Layout,
      @NonNull Button category07Button, @NonNull Button category07Label,
      @NonNull Button category07Label2, @NonNull LinearLayout category07Layout,
      @NonNull Button category08Button, @NonNull Button category08Label,
      @NonNull Button category08Label2, @NonNull LinearLayout category08Layout,
      @NonNull Button category09Button, @NonNull Button category09Label,
      @NonNull Button category09Label2, @NonNull LinearLayout category09Layout,
      @NonNull ConstraintLayout layout, @NonNull View linearLayout2,
      @NonNull TextView menuTextView, @NonNull Button myListButton,
      @NonNull Button myListLabel, @NonNull Button myListLabel2,
      @NonNull LinearLayout myListLayout, @NonNull Button reviewListButton,
      @NonNull Button reviewListLabel, @NonNull Button reviewListLabel2,
      @NonNull LinearLayout reviewListLayout, @NonNull Button segmentButton01,
      @NonNull Button segmentButton02, @NonNull Button segmentButton03,
      @NonNull Button segmentButton04, @NonNull TextView seikaiPointTextView,
      @NonNull Button shindanTest67Button, @NonNull Button shindanTest67Label,
      @NonNull Button shindanTest67Label2, @NonNull LinearLayout shindanTest67Layout,
      @NonNull ImageButton soundButtonImage, @NonNull ConstraintLayout titleConstraintLayout) {
    // Plain assignments with no null checks here; this relies on bind having checked each view
    // first.
    this.rootView = rootView;
    this.appLinearLayout = appLinearLayout;
    this.benzeneMarkButton = benzeneMarkButton;
    this.category01Button = category01Button;
    this.category01Label = category01Label;
    this.category01Label2 = category01Label2;
    this.category01Layout = category01Layout;
    this.category02Button = category02Button;
    this.category02Label = category02Label;
    this.category02Label2 = category02Label2;
    this.category02Layout = category02Layout;
    this.category03Button = category03Button;
    this.category03Label = category03Label;
    this.category03Label2 = category03Label2;
    this.category03Layout = category03Layout;
    this.category04Button = category04Button;
    this.category04Label = category04Label;
    this.category04Label2 = category04Label2;
    this.category04Layout = category04Layout;
    this.category05Button = category05Button;
    this.category05Label = category05Label;
    this.category05Label2 = category05Label2;
    this.category05Layout = category05Layout;
    this.category06Button = category06Button;
    this.category06Label = category06Label;
    this.category06Label2 = category06Label2;
    this.category06Layout = category06Layout;
    this.category07Button = category07Button;
    this.category07Label = category07Label;
    this.category07Label2 = category07Label2;
    this.category07Layout = category07Layout;
    this.category08Button = category08Button;
    this.category08Label = category08Label;
    this.category08Label2 = category08Label2;
    this.category08Layout = category08Layout;
    this.category09Button = category09Button;
    this.category09Label = category09Label;
    this.category09Label2 = category09Label2;
    this.category09Layout = category09Layout;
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
    this.segmentButton01 = segmentButton01;
    this.segmentButton02 = segmentButton02;
    this.segmentButton03 = segmentButton03;
    this.segmentButton04 = segmentButton04;
    this.seikaiPointTextView = seikaiPointTextView;
    this.shindanTest67Button = shindanTest67Button;
    this.shindanTest67Label = shindanTest67Label;
    this.shindanTest67Label2 = shindanTest67Label2;
    this.shindanTest67Layout = shindanTest67Layout;
    this.soundButtonImage = soundButtonImage;
    this.titleConstraintLayout = titleConstraintLayout;
  }

  /**
   * Returns the same ConstraintLayout held in rootView. The narrowed return type means callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root's layout attributes
   * get no parent to build layout parameters from. The caller must add the result to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentOpen01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the parent.addView call below throws
   * a NullPointerException. Passing a parent with false still shapes the root's layout parameters
   * but leaves it to the caller to add the view.
   */
  @NonNull
  public static FragmentOpen01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent rather than the layout's own root when it
    // attaches, and bind needs the layout root itself. The parent is still passed so the root's
    // layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_open01, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach,
    // while root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the layout lacks any required id. If attachToParent was true, root
    // has already been added to parent by the time that exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists, for example one inflated elsewhere, and checks it
   * against every field in declaration order. The passed view must be the layout root and a
   * ConstraintLayout; all other fields are looked up beneath it. It throws for the first id it
   * cannot find and never returns null.
   */
  @NonNull
  public static FragmentOpen01Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // The labeled block lets every failed lookup leave with one break instead of a separate throw
    // at each site. The success path returns from inside the block, so falling out of it always
    // means a lookup failed.
    missingId: {
      // id is written before each lookup so that, when the check after it breaks out, id still
      // holds the id that failed and the message below can name it.
      id = R.id.appLinearLayout;
      // ViewBindings.findChildViewById searches beneath rootView for this id and returns null when
      // nothing matches. Its generic return type lets the result be assigned straight to the
      // declared field type.
      LinearLayout appLinearLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null, so if several ids are missing only
      // the earliest is reported, here appLinearLayout. Fixing that one may then reveal the next.
      if (appLinearLayout == null) {
        break missingId;
      }

      id = R.id.benzeneMarkButton;
      Button benzeneMarkButton = ViewBindings.findChildViewById(rootView, id);
      if (benzeneMarkButton == null) {
        break missingId;
      }

      id = R.id.category01Button;
      Button category01Button = ViewBindings.findChildViewById(rootView, id);
      if (category01Button == null) {
        break missingId;
      }

      id = R.id.category01Label;
      Button category01Label = ViewBindings.findChildViewById(rootView, id);
      if (category01Label == null) {
        break missingId;
      }

      id = R.id.category01Label2;
      Button category01Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category01Label2 == null) {
        break missingId;
      }

      id = R.id.category01Layout;
      LinearLayout category01Layout = ViewBindings.findChildViewById(rootView, id);
      if (category01Layout == null) {
        break missingId;
      }

      id = R.id.category02Button;
      Button category02Button = ViewBindings.findChildViewById(rootView, id);
      if (category02Button == null) {
        break missingId;
      }

      id = R.id.category02Label;
      Button category02Label = ViewBindings.findChildViewById(rootView, id);
      if (category02Label == null) {
        break missingId;
      }

      id = R.id.category02Label2;
      Button category02Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category02Label2 == null) {
        break missingId;
      }

      id = R.id.category02Layout;
      LinearLayout category02Layout = ViewBindings.findChildViewById(rootView, id);
      if (category02Layout == null) {
        break missingId;
      }

      id = R.id.category03Button;
      Button category03Button = ViewBindings.findChildViewById(rootView, id);
      if (category03Button == null) {
        break missingId;
      }

      id = R.id.category03Label;
      Button category03Label = ViewBindings.findChildViewById(rootView, id);
      if (category03Label == null) {
        break missingId;
      }

      id = R.id.category03Label2;
      Button category03Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category03Label2 == null) {
        break missingId;
      }

      id = R.id.category03Layout;
      LinearLayout category03Layout = ViewBindings.findChildViewById(rootView, id);
      if (category03Layout == null) {
        break missingId;
      }

      id = R.id.category04Button;
      Button category04Button = ViewBindings.findChildViewById(rootView, id);
      if (category04Button == null) {
        break missingId;
      }

      id = R.id.category04Label;
      Button category04Label = ViewBindings.findChildViewById(rootView, id);
      if (category04Label == null) {
        break missingId;
      }

      id = R.id.category04Label2;
      Button category04Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category04Label2 == null) {
        break missingId;
      }

      id = R.id.category04Layout;
      LinearLayout category04Layout = ViewBindings.findChildViewById(rootView, id);
      if (category04Layout == null) {
        break missingId;
      }

      id = R.id.category05Button;
      Button category05Button = ViewBindings.findChildViewById(rootView, id);
      if (category05Button == null) {
        break missingId;
      }

      id = R.id.category05Label;
      Button category05Label = ViewBindings.findChildViewById(rootView, id);
      if (category05Label == null) {
        break missingId;
      }

      id = R.id.category05Label2;
      Button category05Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category05Label2 == null) {
        break missingId;
      }

      id = R.id.category05Layout;
      LinearLayout category05Layout = ViewBindings.findChildViewById(rootView, id);
      if (category05Layout == null) {
        break missingId;
      }

      id = R.id.category06Button;
      Button category06Button = ViewBindings.findChildViewById(rootView, id);
      if (category06Button == null) {
        break missingId;
      }

      id = R.id.category06Label;
      Button category06Label = ViewBindings.findChildViewById(rootView, id);
      if (category06Label == null) {
        break missingId;
      }

      id = R.id.category06Label2;
      Button category06Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category06Label2 == null) {
        break missingId;
      }

      id = R.id.category06Layout;
      LinearLayout category06Layout = ViewBindings.findChildViewById(rootView, id);
      if (category06Layout == null) {
        break missingId;
      }

      id = R.id.category07Button;
      Button category07Button = ViewBindings.findChildViewById(rootView, id);
      if (category07Button == null) {
        break missingId;
      }

      id = R.id.category07Label;
      Button category07Label = ViewBindings.findChildViewById(rootView, id);
      if (category07Label == null) {
        break missingId;
      }

      id = R.id.category07Label2;
      Button category07Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category07Label2 == null) {
        break missingId;
      }

      id = R.id.category07Layout;
      LinearLayout category07Layout = ViewBindings.findChildViewById(rootView, id);
      if (category07Layout == null) {
        break missingId;
      }

      id = R.id.category08Button;
      Button category08Button = ViewBindings.findChildViewById(rootView, id);
      if (category08Button == null) {
        break missingId;
      }

      id = R.id.category08Label;
      Button category08Label = ViewBindings.findChildViewById(rootView, id);
      if (category08Label == null) {
        break missingId;
      }

      id = R.id.category08Label2;
      Button category08Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category08Label2 == null) {
        break missingId;
      }

      id = R.id.category08Layout;
      LinearLayout category08Layout = ViewBindings.findChildViewById(rootView, id);
      if (category08Layout == null) {
        break missingId;
      }

      id = R.id.category09Button;
      Button category09Button = ViewBindings.findChildViewById(rootView, id);
      if (category09Button == null) {
        break missingId;
      }

      id = R.id.category09Label;
      Button category09Label = ViewBindings.findChildViewById(rootView, id);
      if (category09Label == null) {
        break missingId;
      }

      id = R.id.category09Label2;
      Button category09Label2 = ViewBindings.findChildViewById(rootView, id);
      if (category09Label2 == null) {
        break missingId;
      }

      id = R.id.category09Layout;
      LinearLayout category09Layout = ViewBindings.findChildViewById(rootView, id);
      if (category09Layout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. If the root is some other class, the
      // cast throws ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Typed as plain View, so any view class with this id passes the lookup.
      id = R.id.linearLayout2;
      View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.segmentButton01;
      Button segmentButton01 = ViewBindings.findChildViewById(rootView, id);
      if (segmentButton01 == null) {
        break missingId;
      }

      id = R.id.segmentButton02;
      Button segmentButton02 = ViewBindings.findChildViewById(rootView, id);
      if (segmentButton02 == null) {
        break missingId;
      }

      id = R.id.segmentButton03;
      Button segmentButton03 = ViewBindings.findChildViewById(rootView, id);
      if (segmentButton03 == null) {
        break missingId;
      }

      id = R.id.segmentButton04;
      Button segmentButton04 = ViewBindings.findChildViewById(rootView, id);
      if (segmentButton04 == null) {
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

      id = R.id.shindanTest67Layout;
      LinearLayout shindanTest67Layout = ViewBindings.findChildViewById(rootView, id);
      if (shindanTest67Layout == null) {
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

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order exactly, and both layout and the first argument are the same
      // root object.
      return new FragmentOpen01Binding((ConstraintLayout) rootView, appLinearLayout,
          benzeneMarkButton, category01Button, category01Label, category01Label2, category01Layout,
          category02Button, category02Label, category02Label2, category02Layout, category03Button,
          category03Label, category03Label2, category03Layout, category04Button, category04Label,
          category04Label2, category04Layout, category05Button, category05Label, category05Label2,
          category05Layout, category06Button, category06Label, category06Label2, category06Layout,
          category07Button, category07Label, category07Label2, category07Layout, category08Button,
          category08Label, category08Label2, category08Layout, category09Button, category09Label,
          category09Label2, category09Layout, layout, linearLayout2, menuTextView, myListButton,
          myListLabel, myListLabel2, myListLayout, reviewListButton, reviewListLabel,
          reviewListLabel2, reviewListLayout, segmentButton01, segmentButton02, segmentButton03,
          segmentButton04, seikaiPointTextView, shindanTest67Button, shindanTest67Label,
          shindanTest67Label2, shindanTest67Layout, soundButtonImage, titleConstraintLayout);
    }
    // Turns the numeric id into the "package:type/entry" form for the message. For example, a
    // missing menuTextView gives "Missing required view with ID:
    // cynozo.mukikagaku001:id/menuTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers never receive a
    // partly filled binding. For example, if category05Label were missing, id would hold
    // R.id.category05Label, and the message would end with that entry's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
