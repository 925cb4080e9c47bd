/*
 * Binds the views of the activity_info layout to typed fields. inflate builds the tree, bind finds
 * thirty-one required children beneath the root by id in a fixed order, and the private
 * constructor stores them together with the root. The field layout is the root itself, cast to
 * ConstraintLayout rather than found by id, so it and getRoot() are one object. The first missing
 * id stops the lookups and is reported through a NullPointerException; otherwise every public
 * field is non-null.
 */
package cynozo.mukikagaku001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cynozo.mukikagaku001.R;

/**
 * Carries only references to views in one inflated tree. It creates no views itself and holds no
 * mutable state, since every field is final.
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appItem01;

  /**
   * Bound from R.id.app_item01_b; the trailing _b becomes the B suffix in the field name.
   */
  @NonNull
  public final TextView appItem01B;

  @NonNull
  public final TextView appItem02;

  @NonNull
  public final TextView appItem02B;

  @NonNull
  public final TextView appTitle;

  /**
   * The six divider fields are typed as plain View, so bind accepts any view class under those
   * ids. Callers get only View methods unless they cast. Only divider00, divider01 and divider06
   * to divider09 are looked up.
   */
  @NonNull
  public final View divider00;

  @NonNull
  public final View divider01;

  @NonNull
  public final View divider06;

  @NonNull
  public final View divider07;

  @NonNull
  public final View divider08;

  @NonNull
  public final View divider09;

  @NonNull
  public final TextView explainItem01;

  @NonNull
  public final TextView explainItem02;

  /**
   * Declared Button, so the view under explain_item02_button must be a Button or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button explainItem02Button;

  @NonNull
  public final TextView infoItem01;

  @NonNull
  public final Button infoItem01Button;

  @NonNull
  public final TextView infoItem02;

  @NonNull
  public final Button infoItem02Button;

  @NonNull
  public final TextView infoItem03;

  @NonNull
  public final Button infoItem03Button;

  @NonNull
  public final TextView infoItem04;

  @NonNull
  public final Button infoItem04Button;

  @NonNull
  public final TextView infoOurAppsTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView informationTitle;

  /**
   * The same object as rootView: bind casts the root once and passes it to both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button ourAppsButton01;

  @NonNull
  public final Button ourAppsButton02;

  @NonNull
  public final Button ourAppsButton03;

  /**
   * Typed as ImageButton, unlike the Button fields ourAppsButton01 to ourAppsButton03. The view
   * behind each our_apps_image id must therefore be an ImageButton.
   */
  @NonNull
  public final ImageButton ourAppsImage01;

  @NonNull
  public final ImageButton ourAppsImage02;

  @NonNull
  public final ImageButton ourAppsImage03;

  /**
   * Private, and only bind calls it, passing thirty-three arguments in the same order as these
   * parameters. Many parameters share a type, so swapping two of the same type would still compile
   * but would bind fields to the wrong views.
   */
  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appItem01,
      @NonNull TextView appItem01B, @NonNull TextView appItem02, @NonNull TextView appItem02B,
      @NonNull TextView appTitle, @NonNull View divider00, @NonNull View divider01,
      @NonNull View divider06, @NonNull View divider07, @NonNull View divider08,
      @NonNull View divider09, @NonNull TextView explainItem01, @NonNull TextView explainItem02,
      @NonNull Button explainItem02Button, @NonNull TextView infoItem01,
      @NonNull Button infoItem01Button, @NonNull TextView infoItem02,
      @NonNull Button infoItem02Button, @NonNull TextView infoItem03,
      @NonNull Button infoItem03Button, @NonNull TextView infoItem04,
      @NonNull Button infoItem04Button, @NonNull TextView infoOurAppsTitle,
      @NonNull TextView infoTitle, @NonNull TextView informationTitle,
      @NonNull ConstraintLayout layout, @NonNull Button ourAppsButton01,
      @NonNull Button ourAppsButton02, @NonNull Button ourAppsButton03,
      @NonNull ImageButton ourAppsImage01, @NonNull ImageButton ourAppsImage02,
      @NonNull ImageButton ourAppsImage03) {
    this.rootView = rootView;
    this.appItem01 = appItem01;
    this.appItem01B = appItem01B;
    this.appItem02 = appItem02;
    this.appItem02B = appItem02B;
    this.appTitle = appTitle;
    this.divider00 = divider00;
    this.divider01 = divider01;
    this.divider06 = divider06;
    this.divider07 = divider07;
    this.divider08 = divider08;
    this.divider09 = divider09;
    this.explainItem01 = explainItem01;
    this.explainItem02 = explainItem02;
    this.explainItem02Button = explainItem02Button;
    this.infoItem01 = infoItem01;
    this.infoItem01Button = infoItem01Button;
    this.infoItem02 = infoItem02;
    this.infoItem02Button = infoItem02Button;
    this.infoItem03 = infoItem03;
    this.infoItem03Button = infoItem03Button;
    this.infoItem04 = infoItem04;
    this.infoItem04Button = infoItem04Button;
    this.infoOurAppsTitle = infoOurAppsTitle;
    this.infoTitle = infoTitle;
    this.informationTitle = informationTitle;
    this.layout = layout;
    this.ourAppsButton01 = ourAppsButton01;
    this.ourAppsButton02 = ourAppsButton02;
    this.ourAppsButton03 = ourAppsButton03;
    this.ourAppsImage01 = ourAppsImage01;
    this.ourAppsImage02 = ourAppsImage02;
    this.ourAppsImage03 = ourAppsImage03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the
    // layout root, and bind would search and cast the wrong view. parent still lets the inflater
    // create layout params.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty-one ids are found beneath rootView. The ids are checked
   * in the order written, which decides which one is reported when several are missing. A rootView
   * that is not a ViewGroup fails at the first lookup.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_item01;
      // findChildViewById looks only beneath rootView, and its result is cast to the variable's
      // type. A view with this id but another class throws ClassCastException here instead of
      // counting as missing.
      TextView appItem01 = ViewBindings.findChildViewById(rootView, id);
      if (appItem01 == null) {
        break missingId;
      }

      id = R.id.app_item01_b;
      TextView appItem01B = ViewBindings.findChildViewById(rootView, id);
      if (appItem01B == null) {
        break missingId;
      }

      id = R.id.app_item02;
      TextView appItem02 = ViewBindings.findChildViewById(rootView, id);
      if (appItem02 == null) {
        break missingId;
      }

      id = R.id.app_item02_b;
      TextView appItem02B = ViewBindings.findChildViewById(rootView, id);
      if (appItem02B == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // A divider id absent from the tree fails bind like any other view, even though the field is
      // only a plain View.
      id = R.id.divider00;
      View divider00 = ViewBindings.findChildViewById(rootView, id);
      if (divider00 == null) {
        break missingId;
      }

      id = R.id.divider01;
      View divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider06;
      View divider06 = ViewBindings.findChildViewById(rootView, id);
      if (divider06 == null) {
        break missingId;
      }

      id = R.id.divider07;
      View divider07 = ViewBindings.findChildViewById(rootView, id);
      if (divider07 == null) {
        break missingId;
      }

      id = R.id.divider08;
      View divider08 = ViewBindings.findChildViewById(rootView, id);
      if (divider08 == null) {
        break missingId;
      }

      id = R.id.divider09;
      View divider09 = ViewBindings.findChildViewById(rootView, id);
      if (divider09 == null) {
        break missingId;
      }

      id = R.id.explain_item01;
      TextView explainItem01 = ViewBindings.findChildViewById(rootView, id);
      if (explainItem01 == null) {
        break missingId;
      }

      id = R.id.explain_item02;
      TextView explainItem02 = ViewBindings.findChildViewById(rootView, id);
      if (explainItem02 == null) {
        break missingId;
      }

      id = R.id.explain_item02_button;
      Button explainItem02Button = ViewBindings.findChildViewById(rootView, id);
      if (explainItem02Button == null) {
        break missingId;
      }

      // Text views and their buttons are checked in alternation: info_item01, info_item01_button,
      // info_item02 and so on. With info_item02_button and info_item04 both missing, the message
      // names info_item02_button.
      id = R.id.info_item01;
      TextView infoItem01 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem01 == null) {
        break missingId;
      }

      id = R.id.info_item01_button;
      Button infoItem01Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem01Button == null) {
        break missingId;
      }

      id = R.id.info_item02;
      TextView infoItem02 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem02 == null) {
        break missingId;
      }

      id = R.id.info_item02_button;
      Button infoItem02Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem02Button == null) {
        break missingId;
      }

      id = R.id.info_item03;
      TextView infoItem03 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem03 == null) {
        break missingId;
      }

      id = R.id.info_item03_button;
      Button infoItem03Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem03Button == null) {
        break missingId;
      }

      id = R.id.info_item04;
      TextView infoItem04 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem04 == null) {
        break missingId;
      }

      id = R.id.info_item04_button;
      Button infoItem04Button = ViewBindings.findChildViewById(rootView, id);
      if (infoItem04Button == null) {
        break missingId;
      }

      id = R.id.info_our_apps_title;
      TextView infoOurAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoOurAppsTitle == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.informationTitle;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      // The root is cast here, after twenty-five lookups, so a missing earlier id is reported as
      // NullPointerException before any ClassCastException from a root that is not a
      // ConstraintLayout. The root is taken by cast because findChildViewById never matches
      // rootView itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.our_apps_button01;
      Button ourAppsButton01 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsButton01 == null) {
        break missingId;
      }

      id = R.id.our_apps_button02;
      Button ourAppsButton02 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsButton02 == null) {
        break missingId;
      }

      id = R.id.our_apps_button03;
      Button ourAppsButton03 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsButton03 == null) {
        break missingId;
      }

      // The three image buttons are checked after all three our_apps buttons, so a missing
      // our_apps_button03 is reported before a missing our_apps_image01.
      id = R.id.our_apps_image01;
      ImageButton ourAppsImage01 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsImage01 == null) {
        break missingId;
      }

      id = R.id.our_apps_image02;
      ImageButton ourAppsImage02 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsImage02 == null) {
        break missingId;
      }

      id = R.id.our_apps_image03;
      ImageButton ourAppsImage03 = ViewBindings.findChildViewById(rootView, id);
      if (ourAppsImage03 == null) {
        break missingId;
      }

      // Reaching this line means all thirty-one lookups returned non-null views. layout and the
      // cast rootView, the same object, go into separate parameters.
      return new ActivityInfoBinding((ConstraintLayout) rootView, appItem01, appItem01B, appItem02,
          appItem02B, appTitle, divider00, divider01, divider06, divider07, divider08, divider09,
          explainItem01, explainItem02, explainItem02Button, infoItem01, infoItem01Button,
          infoItem02, infoItem02Button, infoItem03, infoItem03Button, infoItem04, infoItem04Button,
          infoOurAppsTitle, infoTitle, informationTitle, layout, ourAppsButton01, ourAppsButton02,
          ourAppsButton03, ourAppsImage01, ourAppsImage02, ourAppsImage03);
    }
    // id still holds the failed lookup, and getResourceName gives package:type/entry form. A
    // missing info_item03 yields the message Missing required view with ID:
    // cynozo.mukikagaku001:id/info_item03.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it, and it propagates out
    // of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
