/*
 * Binds the views of the dialog_daily_check_item_normal layout into typed final fields, so callers
 * reach each child without repeated id lookups. Both inflate overloads finish in bind, and bind is
 * also the entry point for a root that was inflated elsewhere. bind looks up each required child
 * by id and hands the included seal view to LayoutDailySignStampBinding.bind. It then builds the
 * instance through the private constructor. Every field is assigned once, so a binding keeps
 * pointing at the view tree it was created from.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;

/**
 * Backing layout R.layout.dialog_daily_check_item_normal.xml.
 */
public final class DialogDailyCheckItemNormalBinding implements ViewBinding {
  @NonNull
  private final ShapedConstraintLayout rootView;

  @NonNull
  public final ShapedTextView dayTitle;

  @NonNull
  public final ImageView primaryIconBg;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardName;

  /**
   * Nested binding for the included stamp layout; the children of that layout are resolved by
   * LayoutDailySignStampBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutDailySignStampBinding seal;

  private DialogDailyCheckItemNormalBinding(@NonNull ShapedConstraintLayout rootView,
      @NonNull ShapedTextView dayTitle, @NonNull ImageView primaryIconBg,
      @NonNull ImageView rewardIcon, @NonNull TextView rewardName,
      @NonNull LayoutDailySignStampBinding seal) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.primaryIconBg = primaryIconBg;
    this.rewardIcon = rewardIcon;
    this.rewardName = rewardName;
    this.seal = seal;
  }

  @Override
  @NonNull
  public ShapedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated with no parent to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the inflated root itself
    // rather than the parent. A caller passing attachToParent as true must also pass a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_daily_check_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, a layout without reward_icon passes the day_title and
    // primary_icon_bg checks, then breaks with id set to R.id.reward_icon.
    missingId: {
      id = R.id.day_title;
      ShapedTextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.primary_icon_bg;
      ImageView primaryIconBg = ViewBindings.findChildViewById(rootView, id);
      if (primaryIconBg == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_name;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.seal;
      View seal = ViewBindings.findChildViewById(rootView, id);
      if (seal == null) {
        break missingId;
      }
      LayoutDailySignStampBinding binding_seal = LayoutDailySignStampBinding.bind(seal);

      // The cast requires the layout's root element to be a ShapedConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new DialogDailyCheckItemNormalBinding((ShapedConstraintLayout) rootView, dayTitle,
          primaryIconBg, rewardIcon, rewardName, binding_seal);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // ending in id/<entry>, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
