/*
 * Wraps the views of the town map screen layout in typed fields so callers need no id lookups. The
 * screen is built in one of two ways: inflate creates the layout and hands its root to bind, or
 * bind is called on a view tree that already exists. bind looks up every required child by id, in
 * a fixed order, and builds the binding only when all of them are found. If any one is missing it
 * throws, naming the first id not found, so no binding with a null field can be returned.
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
import com.solnevik.tomo.view.AlphaHitImageView;
import com.solnevik.tomo.view.StrokeTextView;
import com.solnevik.tomo.view.TownMapScaleLayout;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, which bind
 * calls only after all lookups succeed.
 */
public final class ActivityTownMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView mapBackground;

  @NonNull
  public final ImageView mapForegroundMask;

  @NonNull
  public final ConstraintLayout mapLayer;

  /**
   * The map's scale layer, held with its custom layout type because bind looks it up by that type.
   */
  @NonNull
  public final TownMapScaleLayout mapScaleLayer;

  /**
   * Each town place comes as a pair: an image view (this one) and a matching StrokeTextView title
   * field that follows it.
   */
  @NonNull
  public final AlphaHitImageView townAirport;

  @NonNull
  public final StrokeTextView townAirportTitle;

  @NonNull
  public final AlphaHitImageView townBank;

  @NonNull
  public final StrokeTextView townBankTitle;

  /**
   * The dialogue area spans three fields: this container, the text view and the outer dialogue
   * view.
   */
  @NonNull
  public final ConstraintLayout townDialogueBottom;

  @NonNull
  public final TextView townDialogueText;

  @NonNull
  public final ConstraintLayout townDialogueView;

  @NonNull
  public final AlphaHitImageView townHome;

  @NonNull
  public final StrokeTextView townHomeTitle;

  @NonNull
  public final AlphaHitImageView townHrMarket;

  @NonNull
  public final StrokeTextView townHrMarketTitle;

  @NonNull
  public final AlphaHitImageView townMall;

  @NonNull
  public final StrokeTextView townMallTitle;

  @NonNull
  public final ImageView townMayor;

  @NonNull
  public final AlphaHitImageView townSchool;

  @NonNull
  public final StrokeTextView townSchoolTitle;

  /**
   * Private, so a binding can only come from bind, directly or through inflate; the arguments
   * follow the same order as the fields.
   */
  private ActivityTownMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView mapBackground, @NonNull ImageView mapForegroundMask,
      @NonNull ConstraintLayout mapLayer, @NonNull TownMapScaleLayout mapScaleLayer,
      @NonNull AlphaHitImageView townAirport, @NonNull StrokeTextView townAirportTitle,
      @NonNull AlphaHitImageView townBank, @NonNull StrokeTextView townBankTitle,
      @NonNull ConstraintLayout townDialogueBottom, @NonNull TextView townDialogueText,
      @NonNull ConstraintLayout townDialogueView, @NonNull AlphaHitImageView townHome,
      @NonNull StrokeTextView townHomeTitle, @NonNull AlphaHitImageView townHrMarket,
      @NonNull StrokeTextView townHrMarketTitle, @NonNull AlphaHitImageView townMall,
      @NonNull StrokeTextView townMallTitle, @NonNull ImageView townMayor,
      @NonNull AlphaHitImageView townSchool, @NonNull StrokeTextView townSchoolTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.mapBackground = mapBackground;
    this.mapForegroundMask = mapForegroundMask;
    this.mapLayer = mapLayer;
    this.mapScaleLayer = mapScaleLayer;
    this.townAirport = townAirport;
    this.townAirportTitle = townAirportTitle;
    this.townBank = townBank;
    this.townBankTitle = townBankTitle;
    this.townDialogueBottom = townDialogueBottom;
    this.townDialogueText = townDialogueText;
    this.townDialogueView = townDialogueView;
    this.townHome = townHome;
    this.townHomeTitle = townHomeTitle;
    this.townHrMarket = townHrMarket;
    this.townHrMarketTitle = townHrMarketTitle;
    this.townMall = townMall;
    this.townMallTitle = townMallTitle;
    this.townMayor = townMayor;
    this.townSchool = townSchool;
    this.townSchoolTitle = townSchoolTitle;
  }

  /**
   * Returns the root passed to bind; callers typically set it as the screen's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityTownMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTownMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards; the parent
    // is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_town_map, parent, false);
    // Passing true with a null parent fails here, because addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id with ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself. For example, if map_layer is absent, the lookups of btn_back,
   * map_background and map_foreground_mask succeed, the fourth fails, and the error names
   * map_layer.
   */
  @NonNull
  public static ActivityTownMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below with id still set to the
    // view that was not found; only a full run reaches the return.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.map_background;
      ImageView mapBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapBackground == null) {
        break missingId;
      }

      id = R.id.map_foreground_mask;
      ImageView mapForegroundMask = ViewBindings.findChildViewById(rootView, id);
      if (mapForegroundMask == null) {
        break missingId;
      }

      id = R.id.map_layer;
      ConstraintLayout mapLayer = ViewBindings.findChildViewById(rootView, id);
      if (mapLayer == null) {
        break missingId;
      }

      id = R.id.map_scale_layer;
      TownMapScaleLayout mapScaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleLayer == null) {
        break missingId;
      }

      id = R.id.town_airport;
      AlphaHitImageView townAirport = ViewBindings.findChildViewById(rootView, id);
      if (townAirport == null) {
        break missingId;
      }

      id = R.id.town_airport_title;
      StrokeTextView townAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (townAirportTitle == null) {
        break missingId;
      }

      id = R.id.town_bank;
      AlphaHitImageView townBank = ViewBindings.findChildViewById(rootView, id);
      if (townBank == null) {
        break missingId;
      }

      id = R.id.town_bank_title;
      StrokeTextView townBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (townBankTitle == null) {
        break missingId;
      }

      id = R.id.town_dialogue_bottom;
      ConstraintLayout townDialogueBottom = ViewBindings.findChildViewById(rootView, id);
      if (townDialogueBottom == null) {
        break missingId;
      }

      id = R.id.town_dialogue_text;
      TextView townDialogueText = ViewBindings.findChildViewById(rootView, id);
      if (townDialogueText == null) {
        break missingId;
      }

      id = R.id.town_dialogue_view;
      ConstraintLayout townDialogueView = ViewBindings.findChildViewById(rootView, id);
      if (townDialogueView == null) {
        break missingId;
      }

      id = R.id.town_home;
      AlphaHitImageView townHome = ViewBindings.findChildViewById(rootView, id);
      if (townHome == null) {
        break missingId;
      }

      id = R.id.town_home_title;
      StrokeTextView townHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (townHomeTitle == null) {
        break missingId;
      }

      id = R.id.town_hr_market;
      AlphaHitImageView townHrMarket = ViewBindings.findChildViewById(rootView, id);
      if (townHrMarket == null) {
        break missingId;
      }

      id = R.id.town_hr_market_title;
      StrokeTextView townHrMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (townHrMarketTitle == null) {
        break missingId;
      }

      id = R.id.town_mall;
      AlphaHitImageView townMall = ViewBindings.findChildViewById(rootView, id);
      if (townMall == null) {
        break missingId;
      }

      id = R.id.town_mall_title;
      StrokeTextView townMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (townMallTitle == null) {
        break missingId;
      }

      id = R.id.town_mayor;
      ImageView townMayor = ViewBindings.findChildViewById(rootView, id);
      if (townMayor == null) {
        break missingId;
      }

      id = R.id.town_school;
      AlphaHitImageView townSchool = ViewBindings.findChildViewById(rootView, id);
      if (townSchool == null) {
        break missingId;
      }

      id = R.id.town_school_title;
      StrokeTextView townSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (townSchoolTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityTownMapBinding((ConstraintLayout) rootView, btnBack, mapBackground,
          mapForegroundMask, mapLayer, mapScaleLayer, townAirport, townAirportTitle, townBank,
          townBankTitle, townDialogueBottom, townDialogueText, townDialogueView, townHome,
          townHomeTitle, townHrMarket, townHrMarketTitle, townMall, townMallTitle, townMayor,
          townSchool, townSchoolTitle);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
