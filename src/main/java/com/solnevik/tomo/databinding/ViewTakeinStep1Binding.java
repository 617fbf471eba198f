/*
 * Gives typed access to the twelve required child views of the view_takein_step1 layout. inflate
 * creates the view tree and hands its root to bind, which looks up each view by ID and either
 * throws at the first one missing or passes all of them to the private constructor. As a result,
 * every public field is non-null once an instance exists, and getRoot returns the same root that
 * bind was given.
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

import com.solnevik.tomo.R;

/**
 * Unlike ViewTakeinDraw3Binding, the root is not also a public field here; reach it only through
 * getRoot.
 */
public final class ViewTakeinStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text views come in pairs such as tvName and tvNameFlag; each is a separate view with its own
   * ID, and both must be present in the layout.
   */
  @NonNull
  public final TextView actionTakeIn;

  @NonNull
  public final ConstraintLayout colInfo;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView tvDream;

  @NonNull
  public final TextView tvDreamFlag;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvLocalFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match bind's final call; since most arguments are TextView, swapping two
   * would still compile and would quietly put views in the wrong fields.
   */
  private ViewTakeinStep1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTakeIn,
      @NonNull ConstraintLayout colInfo, @NonNull ImageView mainIcon, @NonNull TextView tvDream,
      @NonNull TextView tvDreamFlag, @NonNull TextView tvLocal, @NonNull TextView tvLocalFlag,
      @NonNull TextView tvName, @NonNull TextView tvNameFlag, @NonNull TextView tvTime,
      @NonNull TextView tvTimeFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionTakeIn = actionTakeIn;
    this.colInfo = colInfo;
    this.mainIcon = mainIcon;
    this.tvDream = tvDream;
    this.tvDreamFlag = tvDreamFlag;
    this.tvLocal = tvLocal;
    this.tvLocalFlag = tvLocalFlag;
    this.tvName = tvName;
    this.tvNameFlag = tvNameFlag;
    this.tvTime = tvTime;
    this.tvTimeFlag = tvTimeFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeinStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater ignores the root's layout_ attributes, so a container that adds
    // this root later applies its defaults unless the caller sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeinStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout parameters suited to it, while attaching
    // stays off so that the returned view is the layout root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_takein_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeinStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of field name, which decides which ID is reported: a
    // layout lacking both tvLocal and tvTitle fails on tvLocal, the sixth lookup, and never
    // reaches tvTitle.
    missingId: {
      id = R.id.actionTakeIn;
      TextView actionTakeIn = ViewBindings.findChildViewById(rootView, id);
      if (actionTakeIn == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ConstraintLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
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

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvLocalFlag;
      TextView tvLocalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFlag == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a root of the wrong type
      // shows up as ClassCastException rather than as a missing-ID error.
      return new ViewTakeinStep1Binding((ConstraintLayout) rootView, actionTakeIn, colInfo,
          mainIcon, tvDream, tvDreamFlag, tvLocal, tvLocalFlag, tvName, tvNameFlag, tvTime,
          tvTimeFlag, tvTitle);
    }
    // id still holds the ID of the failing lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
