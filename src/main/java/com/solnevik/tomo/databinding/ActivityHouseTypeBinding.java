/*
 * Binds the house type layout and holds typed references to its house list, images, text fields,
 * buy, trial and use buttons, locked actions frame, coin badge, and several container and anchor
 * views. Instances come from inflate or bind. bind looks up twenty child ids in field order and
 * throws a NullPointerException naming the first one absent, so no instance has a null field. The
 * root ConstraintLayout appears twice: as the private root returned by getRoot and as the public
 * main field.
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

import com.solnevik.tomo.R;
import com.solnevik.tomo.pages.home.HouseTypeSelectorLayout;
import com.solnevik.tomo.view.CoinBadgeView;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.StrokeTextView;

public final class ActivityHouseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under action_anchor passes the lookup; bind still
   * requires it to exist.
   */
  @NonNull
  public final View actionAnchor;

  /**
   * The three buttons share the MoveEffectRelativeLayout class but are looked up separately by
   * their own ids, so each must be present.
   */
  @NonNull
  public final MoveEffectRelativeLayout btnBuy;

  @NonNull
  public final MoveEffectRelativeLayout btnTrial;

  @NonNull
  public final MoveEffectRelativeLayout btnUse;

  @NonNull
  public final ConstraintLayout contentCard;

  /**
   * Like actionAnchor, this is a plain View; its presence, not its class, is what bind checks.
   */
  @NonNull
  public final View contentCardTopAnchor;

  @NonNull
  public final ConstraintLayout detailsContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout lockedActions;

  /**
   * Same object as rootView, exposed publicly; bind takes it from the root and never searches for
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvHouseTypes;

  @NonNull
  public final HouseTypeSelectorLayout selectorPanel;

  @NonNull
  public final FrameLayout titleBanner;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CoinBadgeView topCoin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDesigner;

  /**
   * Declared as StrokeTextView, so the layout must use that class under tv_house_name, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvHouseName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind; the twenty-two parameters must stay in the same
   * order as the arguments passed at the end of bind.
   */
  private ActivityHouseTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View actionAnchor,
      @NonNull MoveEffectRelativeLayout btnBuy, @NonNull MoveEffectRelativeLayout btnTrial,
      @NonNull MoveEffectRelativeLayout btnUse, @NonNull ConstraintLayout contentCard,
      @NonNull View contentCardTopAnchor, @NonNull ConstraintLayout detailsContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivPreview,
      @NonNull FrameLayout lockedActions, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvHouseTypes, @NonNull HouseTypeSelectorLayout selectorPanel,
      @NonNull FrameLayout titleBanner, @NonNull ConstraintLayout topBar,
      @NonNull CoinBadgeView topCoin, @NonNull TextView tvDescription,
      @NonNull TextView tvDesigner, @NonNull StrokeTextView tvHouseName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.actionAnchor = actionAnchor;
    this.btnBuy = btnBuy;
    this.btnTrial = btnTrial;
    this.btnUse = btnUse;
    this.contentCard = contentCard;
    this.contentCardTopAnchor = contentCardTopAnchor;
    this.detailsContent = detailsContent;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivPreview = ivPreview;
    this.lockedActions = lockedActions;
    this.main = main;
    this.rvHouseTypes = rvHouseTypes;
    this.selectorPanel = selectorPanel;
    this.titleBanner = titleBanner;
    this.topBar = topBar;
    this.topCoin = topCoin;
    this.tvDescription = tvDescription;
    this.tvDesigner = tvDesigner;
    this.tvHouseName = tvHouseName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root, which bind expects;
    // attachment is handled by the next step.
    View root = inflater.inflate(R.layout.activity_house_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTypeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.action_anchor;
      // findChildViewById searches rootView's descendants only, and a view of the wrong class
      // under a matching id throws ClassCastException at the assignment rather than breaking out.
      View actionAnchor = ViewBindings.findChildViewById(rootView, id);
      if (actionAnchor == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MoveEffectRelativeLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_trial;
      MoveEffectRelativeLayout btnTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.btn_use;
      MoveEffectRelativeLayout btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.content_card;
      ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.content_card_top_anchor;
      View contentCardTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentCardTopAnchor == null) {
        break missingId;
      }

      id = R.id.details_content;
      ConstraintLayout detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.locked_actions;
      FrameLayout lockedActions = ViewBindings.findChildViewById(rootView, id);
      if (lockedActions == null) {
        break missingId;
      }

      // main is taken from the root between two lookups because findChildViewById never returns
      // rootView itself; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_house_types;
      RecyclerView rvHouseTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseTypes == null) {
        break missingId;
      }

      id = R.id.selector_panel;
      HouseTypeSelectorLayout selectorPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectorPanel == null) {
        break missingId;
      }

      id = R.id.title_banner;
      FrameLayout titleBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleBanner == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_coin;
      CoinBadgeView topCoin = ViewBindings.findChildViewById(rootView, id);
      if (topCoin == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_designer;
      TextView tvDesigner = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      StrokeTextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through main, as a public field, so both refer to
      // one instance.
      return new ActivityHouseTypeBinding((ConstraintLayout) rootView, actionAnchor, btnBuy,
          btnTrial, btnUse, contentCard, contentCardTopAnchor, detailsContent, ivBack, ivHeader,
          ivPreview, lockedActions, main, rvHouseTypes, selectorPanel, titleBanner, topBar, topCoin,
          tvDescription, tvDesigner, tvHouseName, tvPrice);
    }
    // Example: if every view exists except top_coin, the block breaks with id set to R.id.top_coin
    // and the message names that resource; tv_description through tv_price are never checked, so
    // each call reports only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
