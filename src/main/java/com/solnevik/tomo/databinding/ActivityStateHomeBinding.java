/*
 * Collects typed references to the views of the state home screen: a CalendarView, a ViewPager2,
 * and a set of image, avatar, layout and text views. The inflate methods build the layout and pass
 * it to bind. bind looks up all twenty-nine views by ID in a fixed order, and the first missing
 * one stops the search and produces a NullPointerException naming its resource. On success, bind
 * passes the root and the views to the private constructor, and the instance holds only those
 * references.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.haibin.calendarview.CalendarView;
import com.mc.fastkit.view.shape.ShapedConstraintLayout;
import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.mc.fastkit.view.shape.ShapedRelativeLayout;
import com.mc.fastkit.view.shape.ShapedTextView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.AvatarView;
import com.solnevik.tomo.view.RoundImageView;

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and refers to a view that was present when bind ran.
 */
public final class ActivityStateHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the layout root that bind cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedLinearLayout calendarLayout;

  /**
   * The calendar widget from com.haibin.calendarview, not android.widget.CalendarView, so its API
   * differs from the platform class of the same simple name.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ifAvator;

  /**
   * ifAvatorOther and ifAvatorSelf are AvatarView, while ifAvator and ifAvatorRight are plain
   * ImageView, so the four cannot be handled through one common subclass type without checking.
   */
  @NonNull
  public final AvatarView ifAvatorOther;

  @NonNull
  public final ImageView ifAvatorRight;

  @NonNull
  public final AvatarView ifAvatorSelf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreate;

  /**
   * ivEmptyTag, ivEmptyTagRight and ivOtherAvator are RoundImageView, whereas ivSelfAvator and
   * ivTag are plain ImageView.
   */
  @NonNull
  public final RoundImageView ivEmptyTag;

  @NonNull
  public final RoundImageView ivEmptyTagRight;

  @NonNull
  public final RoundImageView ivOtherAvator;

  @NonNull
  public final ImageView ivSelfAvator;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTopCards;

  @NonNull
  public final LinearLayout llstate;

  @NonNull
  public final ShapedConstraintLayout slLeftCard;

  @NonNull
  public final ShapedConstraintLayout slRightCard;

  @NonNull
  public final ShapedRelativeLayout spState;

  @NonNull
  public final TextView tvBottomRightTitle;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvRightCenterTitle;

  @NonNull
  public final TextView tvSpStateText;

  @NonNull
  public final TextView tvStateTimeLeft;

  @NonNull
  public final TextView tvStateTimeRight;

  @NonNull
  public final ShapedTextView tvtink;

  @NonNull
  public final TextView tvwordLeft;

  @NonNull
  public final TextView tvwordright;

  /**
   * The androidx ViewPager2; it shows no pages until the caller sets an adapter, which this class
   * never does.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the views exactly as bind passes them. Many parameters share the TextView or ImageView
   * type, so argument order alone keeps each field on its intended view, and a swap would still
   * compile.
   */
  private ActivityStateHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedLinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ifAvator, @NonNull AvatarView ifAvatorOther,
      @NonNull ImageView ifAvatorRight, @NonNull AvatarView ifAvatorSelf, @NonNull ImageView ivBack,
      @NonNull ImageView ivCreate, @NonNull RoundImageView ivEmptyTag,
      @NonNull RoundImageView ivEmptyTagRight, @NonNull RoundImageView ivOtherAvator,
      @NonNull ImageView ivSelfAvator, @NonNull ImageView ivTag, @NonNull LinearLayout llTopCards,
      @NonNull LinearLayout llstate, @NonNull ShapedConstraintLayout slLeftCard,
      @NonNull ShapedConstraintLayout slRightCard, @NonNull ShapedRelativeLayout spState,
      @NonNull TextView tvBottomRightTitle, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvRightCenterTitle,
      @NonNull TextView tvSpStateText, @NonNull TextView tvStateTimeLeft,
      @NonNull TextView tvStateTimeRight, @NonNull ShapedTextView tvtink,
      @NonNull TextView tvwordLeft, @NonNull TextView tvwordright, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ifAvator = ifAvator;
    this.ifAvatorOther = ifAvatorOther;
    this.ifAvatorRight = ifAvatorRight;
    this.ifAvatorSelf = ifAvatorSelf;
    this.ivBack = ivBack;
    this.ivCreate = ivCreate;
    this.ivEmptyTag = ivEmptyTag;
    this.ivEmptyTagRight = ivEmptyTagRight;
    this.ivOtherAvator = ivOtherAvator;
    this.ivSelfAvator = ivSelfAvator;
    this.ivTag = ivTag;
    this.llTopCards = llTopCards;
    this.llstate = llstate;
    this.slLeftCard = slLeftCard;
    this.slRightCard = slRightCard;
    this.spState = spState;
    this.tvBottomRightTitle = tvBottomRightTitle;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.tvRightCenterTitle = tvRightCenterTitle;
    this.tvSpStateText = tvSpStateText;
    this.tvStateTimeLeft = tvStateTimeLeft;
    this.tvStateTimeRight = tvStateTimeRight;
    this.tvtink = tvtink;
    this.tvwordLeft = tvwordLeft;
    this.tvwordright = tvwordright;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root, not the parent, is what bind
    // receives; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_state_home, parent, false);
    // Attaching is manual and happens only on request, and then parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id equal to the ID that was not found.
    // For example, if calendarLayout and calendarView are found but if_avator is not, id holds
    // R.id.if_avator and the later views are never searched.
    missingId: {
      id = R.id.calendarLayout;
      ShapedLinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.if_avator;
      ImageView ifAvator = ViewBindings.findChildViewById(rootView, id);
      if (ifAvator == null) {
        break missingId;
      }

      id = R.id.if_avator_other;
      AvatarView ifAvatorOther = ViewBindings.findChildViewById(rootView, id);
      if (ifAvatorOther == null) {
        break missingId;
      }

      id = R.id.if_avator_right;
      ImageView ifAvatorRight = ViewBindings.findChildViewById(rootView, id);
      if (ifAvatorRight == null) {
        break missingId;
      }

      id = R.id.if_avator_self;
      AvatarView ifAvatorSelf = ViewBindings.findChildViewById(rootView, id);
      if (ifAvatorSelf == null) {
        break missingId;
      }

      // The ID constants mix camelCase (ivBack) and snake_case (iv_create). Each field reads the
      // exact constant named in its lookup, so renaming an ID in the layout means changing the
      // constant here too, or this will not compile.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_empty_tag;
      RoundImageView ivEmptyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTag == null) {
        break missingId;
      }

      id = R.id.iv_empty_tag_right;
      RoundImageView ivEmptyTagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTagRight == null) {
        break missingId;
      }

      id = R.id.iv_other_avator;
      RoundImageView ivOtherAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvator == null) {
        break missingId;
      }

      id = R.id.iv_self_avator;
      ImageView ivSelfAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvator == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llTopCards;
      LinearLayout llTopCards = ViewBindings.findChildViewById(rootView, id);
      if (llTopCards == null) {
        break missingId;
      }

      id = R.id.llstate;
      LinearLayout llstate = ViewBindings.findChildViewById(rootView, id);
      if (llstate == null) {
        break missingId;
      }

      id = R.id.slLeftCard;
      ShapedConstraintLayout slLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (slLeftCard == null) {
        break missingId;
      }

      id = R.id.slRightCard;
      ShapedConstraintLayout slRightCard = ViewBindings.findChildViewById(rootView, id);
      if (slRightCard == null) {
        break missingId;
      }

      // A ShapedRelativeLayout, unlike the two ShapedConstraintLayout cards above it, so child
      // positioning calls differ between them.
      id = R.id.spState;
      ShapedRelativeLayout spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvBottomRightTitle;
      TextView tvBottomRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvRightCenterTitle;
      TextView tvRightCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvSpStateText;
      TextView tvSpStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpStateText == null) {
        break missingId;
      }

      id = R.id.tv_state_time_left;
      TextView tvStateTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_state_time_right;
      TextView tvStateTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTimeRight == null) {
        break missingId;
      }

      // A ShapedTextView rather than a plain TextView, which is the only text view of that type in
      // this layout.
      id = R.id.tvtink;
      ShapedTextView tvtink = ViewBindings.findChildViewById(rootView, id);
      if (tvtink == null) {
        break missingId;
      }

      id = R.id.tvwordLeft;
      TextView tvwordLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvwordLeft == null) {
        break missingId;
      }

      id = R.id.tvwordright;
      TextView tvwordright = ViewBindings.findChildViewById(rootView, id);
      if (tvwordright == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Last lookup; getting past it means all twenty-nine views exist under the root.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException if the layout root
      // is another type, even after every lookup succeeded.
      return new ActivityStateHomeBinding((ConstraintLayout) rootView, calendarLayout, calendarView,
          ifAvator, ifAvatorOther, ifAvatorRight, ifAvatorSelf, ivBack, ivCreate, ivEmptyTag,
          ivEmptyTagRight, ivOtherAvator, ivSelfAvator, ivTag, llTopCards, llstate, slLeftCard,
          slRightCard, spState, tvBottomRightTitle, tvBottomTitle, tvCenterTitle, tvRightCenterTitle,
          tvSpStateText, tvStateTimeLeft, tvStateTimeRight, tvtink, tvwordLeft, tvwordright,
          viewPager2);
    }
    // Resolves the missing ID to its resource name for the message. A missing viewPager2, for
    // example, gives text ending in :id/viewPager2, which points straight at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
