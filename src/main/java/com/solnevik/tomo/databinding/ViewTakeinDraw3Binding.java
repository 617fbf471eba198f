/*
 * Holds typed references to the views of the view_takein_draw_3 layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by ID, wraps the nested relation view in
 * its own SubAvatarRelationBinding, and builds the instance through the private constructor.
 * Construction either yields an object with every field filled or throws, so the public fields are
 * never null afterwards, and getRoot returns the same root view that bind received.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.solnevik.tomo.R;

/**
 * Instances cannot change after construction: every field is final and set once, and the only way
 * to get one is through bind or the inflate methods that call it.
 */
public final class ViewTakeinDraw3Binding implements ViewBinding {
  /**
   * Same object as allContent, since bind passes the cast root for both; kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout root itself rather than a child, so it can never be reported missing by bind.
   */
  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final TextView barCode;

  @NonNull
  public final ImageView bgPetAvatar;

  @NonNull
  public final ConstraintLayout colContent;

  @NonNull
  public final ConstraintLayout colLabel;

  @NonNull
  public final ConstraintLayout colRelation;

  @NonNull
  public final ImageView ivPetAvatar;

  /**
   * A nested binding rather than a view; its getRoot gives the included view that was found under
   * R.id.relation.
   */
  @NonNull
  public final SubAvatarRelationBinding relation;

  @NonNull
  public final ShapedConstraintLayout singleTips;

  @NonNull
  public final TextView singleTipsTxt;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvDream;

  @NonNull
  public final TextView tvDreamFlag;

  @NonNull
  public final TextView tvEverName;

  @NonNull
  public final TextView tvEverNameFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameFlag;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumFlag;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFlag;

  /**
   * Private so that only bind can create instances, after it has found every argument; the
   * assignments do no checking of their own.
   */
  private ViewTakeinDraw3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull TextView barCode,
      @NonNull ImageView bgPetAvatar, @NonNull ConstraintLayout colContent,
      @NonNull ConstraintLayout colLabel, @NonNull ConstraintLayout colRelation,
      @NonNull ImageView ivPetAvatar, @NonNull SubAvatarRelationBinding relation,
      @NonNull ShapedConstraintLayout singleTips, @NonNull TextView singleTipsTxt,
      @NonNull TextView tips, @NonNull TextView tvDream, @NonNull TextView tvDreamFlag,
      @NonNull TextView tvEverName, @NonNull TextView tvEverNameFlag, @NonNull TextView tvName,
      @NonNull TextView tvNameFlag, @NonNull TextView tvNum, @NonNull TextView tvNumFlag,
      @NonNull TextView tvRelation, @NonNull TextView tvTime, @NonNull TextView tvTimeFlag) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.barCode = barCode;
    this.bgPetAvatar = bgPetAvatar;
    this.colContent = colContent;
    this.colLabel = colLabel;
    this.colRelation = colRelation;
    this.ivPetAvatar = ivPetAvatar;
    this.relation = relation;
    this.singleTips = singleTips;
    this.singleTipsTxt = singleTipsTxt;
    this.tips = tips;
    this.tvDream = tvDream;
    this.tvDreamFlag = tvDreamFlag;
    this.tvEverName = tvEverName;
    this.tvEverNameFlag = tvEverNameFlag;
    this.tvName = tvName;
    this.tvNameFlag = tvNameFlag;
    this.tvNum = tvNum;
    this.tvNumFlag = tvNumFlag;
    this.tvRelation = tvRelation;
    this.tvTime = tvTime;
    this.tvTimeFlag = tvTimeFlag;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout because bind cast it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes from XML, so whoever adds
   * this root to a container later gets that container's default layout parameters unless they set
   * their own.
   */
  @NonNull
  public static ViewTakeinDraw3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only to build suitable layout parameters for the root,
   * with attaching always off, so bind receives the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewTakeinDraw3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_takein_draw_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent; id always holds the ID of the lookup in progress, so after a break it names the
   * missing view. For example, if barCode is found but bgPetAvatar is not, the block exits with id
   * equal to R.id.bgPetAvatar, and the message names that view even if later ones are missing too.
   */
  @NonNull
  public static ViewTakeinDraw3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any missing-ID check.
      ConstraintLayout allContent = (ConstraintLayout) rootView;

      id = R.id.barCode;
      // findChildViewById searches below rootView, not the root itself, and the result is cast to
      // the declared type, so a view of another class under this ID fails with ClassCastException
      // instead of being skipped.
      TextView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.bgPetAvatar;
      ImageView bgPetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgPetAvatar == null) {
        break missingId;
      }

      id = R.id.colContent;
      ConstraintLayout colContent = ViewBindings.findChildViewById(rootView, id);
      if (colContent == null) {
        break missingId;
      }

      id = R.id.colLabel;
      ConstraintLayout colLabel = ViewBindings.findChildViewById(rootView, id);
      if (colLabel == null) {
        break missingId;
      }

      id = R.id.colRelation;
      ConstraintLayout colRelation = ViewBindings.findChildViewById(rootView, id);
      if (colRelation == null) {
        break missingId;
      }

      id = R.id.ivPetAvatar;
      ImageView ivPetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.relation;
      // Fetched as a plain View because it is handed whole to SubAvatarRelationBinding.bind, and
      // only the binding that call returns is stored.
      View relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }
      SubAvatarRelationBinding binding_relation = SubAvatarRelationBinding.bind(relation);

      id = R.id.single_tips;
      ShapedConstraintLayout singleTips = ViewBindings.findChildViewById(rootView, id);
      if (singleTips == null) {
        break missingId;
      }

      id = R.id.single_tips_txt;
      TextView singleTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (singleTipsTxt == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvDream;
      TextView tvDream = ViewBindings.findChildViewById(rootView, id);
      if (tvDream == null) {
        break missingId;
      }

      id = R.id.tvDreamFlag;
      TextView tvDreamFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDreamFlag == null) {
        break missingId;
      }

      id = R.id.tvEverName;
      TextView tvEverName = ViewBindings.findChildViewById(rootView, id);
      if (tvEverName == null) {
        break missingId;
      }

      id = R.id.tvEverNameFlag;
      TextView tvEverNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvEverNameFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameFlag;
      TextView tvNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFlag == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumFlag;
      TextView tvNumFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFlag == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeFlag;
      TextView tvTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFlag == null) {
        break missingId;
      }

      return new ViewTakeinDraw3Binding((ConstraintLayout) rootView, allContent, barCode,
          bgPetAvatar, colContent, colLabel, colRelation, ivPetAvatar, binding_relation, singleTips,
          singleTipsTxt, tips, tvDream, tvDreamFlag, tvEverName, tvEverNameFlag, tvName, tvNameFlag,
          tvNum, tvNumFlag, tvRelation, tvTime, tvTimeFlag);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message; the exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
