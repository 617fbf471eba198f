/*
 * Inflates or wraps the view_shop layout and exposes fifteen of its child views, plus the
 * FrameLayout root, as final typed fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the binding only after every lookup has succeeded. A
 * caller can either inflate the layout through this class or pass an already inflated root to
 * bind. Either way, the returned object only holds view references and keeps no other state, so
 * each instance belongs to the one view tree it was bound from.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;

public final class ViewShopBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers get the root with its narrowed
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final ConstraintLayout commodityViewGroup;

  @NonNull
  public final ShapedLabelView haveChoose;

  @NonNull
  public final ImageView ivHeaderDecoration;

  @NonNull
  public final FrameLayout ivOutfit;

  @NonNull
  public final ShapedLabelView ivReset;

  @NonNull
  public final ConstraintLayout noDataView;

  @NonNull
  public final ImageView notDataImg;

  @NonNull
  public final TextView notDataTxt;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final MoveEffectRelativeLayout tvRevoke;

  @NonNull
  public final ShapedLabelView tvRevokeText;

  @NonNull
  public final MoveEffectRelativeLayout tvSave;

  @NonNull
  public final ShapedLabelView tvSaveText;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so every field
   * of an instance is non-null.
   */
  private ViewShopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnReset,
      @NonNull ConstraintLayout commodityViewGroup, @NonNull ShapedLabelView haveChoose,
      @NonNull ImageView ivHeaderDecoration, @NonNull FrameLayout ivOutfit,
      @NonNull ShapedLabelView ivReset, @NonNull ConstraintLayout noDataView,
      @NonNull ImageView notDataImg, @NonNull TextView notDataTxt,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerProduct,
      @NonNull MoveEffectRelativeLayout tvRevoke, @NonNull ShapedLabelView tvRevokeText,
      @NonNull MoveEffectRelativeLayout tvSave, @NonNull ShapedLabelView tvSaveText) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.commodityViewGroup = commodityViewGroup;
    this.haveChoose = haveChoose;
    this.ivHeaderDecoration = ivHeaderDecoration;
    this.ivOutfit = ivOutfit;
    this.ivReset = ivReset;
    this.noDataView = noDataView;
    this.notDataImg = notDataImg;
    this.notDataTxt = notDataTxt;
    this.recyclerCategory = recyclerCategory;
    this.recyclerProduct = recyclerProduct;
    this.tvRevoke = tvRevoke;
    this.tvRevokeText = tvRevokeText;
    this.tvSave = tvSave;
    this.tvSaveText = tvSaveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, so callers need no cast to use it as a container.
    return rootView;
  }

  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false. This is because inflating with true would return the parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.view_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. So a layout missing one of the ids throws only once the
    // view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewShopBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and reaching the return
    // means all fifteen were found. Lookup order decides which id is reported: if both btn_reset
    // and tv_save are absent, the message names btn_reset.
    missingId: {
      id = R.id.btn_reset;
      // findChildViewById searches below rootView. The result is cast to the assigned type, so a
      // view with this id but another class fails with ClassCastException instead of reaching the
      // null check.
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.commodity_view_group;
      ConstraintLayout commodityViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (commodityViewGroup == null) {
        break missingId;
      }

      id = R.id.have_choose;
      ShapedLabelView haveChoose = ViewBindings.findChildViewById(rootView, id);
      if (haveChoose == null) {
        break missingId;
      }

      id = R.id.iv_header_decoration;
      ImageView ivHeaderDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderDecoration == null) {
        break missingId;
      }

      id = R.id.iv_outfit;
      FrameLayout ivOutfit = ViewBindings.findChildViewById(rootView, id);
      if (ivOutfit == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ShapedLabelView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ConstraintLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.not_data_img;
      ImageView notDataImg = ViewBindings.findChildViewById(rootView, id);
      if (notDataImg == null) {
        break missingId;
      }

      id = R.id.not_data_txt;
      TextView notDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (notDataTxt == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      MoveEffectRelativeLayout tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_revoke_text;
      ShapedLabelView tvRevokeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MoveEffectRelativeLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_text;
      ShapedLabelView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewShopBinding((FrameLayout) rootView, btnReset, commodityViewGroup, haveChoose,
          ivHeaderDecoration, ivOutfit, ivReset, noDataView, notDataImg, notDataTxt,
          recyclerCategory, recyclerProduct, tvRevoke, tvRevokeText, tvSave, tvSaveText);
    }
    // At this point id holds the lookup that returned null, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
