/*
 * Provides typed fields for every required child of the view_diary_scene_7 layout, all assigned
 * once in a private constructor. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks each view by ID in a set sequence and wraps the four picture items as
 * alternating left and right nested bindings. When a view is absent, the search stops at the first
 * gap and the method throws with that view's resource name instead of returning.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.interplayScene.transition.TypewriterTextView;

public final class ViewDiaryScene7Binding implements ViewBinding {
  /**
   * Layout root handed out by getRoot, and the same object stored in contentPic.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colInfo;

  @NonNull
  public final ConstraintLayout colPetVoice;

  /**
   * Set from the root view itself by a cast in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentPic;

  /**
   * Items 1 and 3 bind with the left-picture class and items 2 and 4 with the right-picture class.
   */
  @NonNull
  public final SubViewDiaryScenePicLeftBinding item1;

  @NonNull
  public final SubViewDiaryScenePicRightBinding item2;

  @NonNull
  public final SubViewDiaryScenePicLeftBinding item3;

  @NonNull
  public final SubViewDiaryScenePicRightBinding item4;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The view under tvMainVoice is assigned to this custom type in bind, so the layout must use
   * that class for it.
   */
  @NonNull
  public final TypewriterTextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  private ViewDiaryScene7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colInfo,
      @NonNull ConstraintLayout colPetVoice, @NonNull ConstraintLayout contentPic,
      @NonNull SubViewDiaryScenePicLeftBinding item1, @NonNull SubViewDiaryScenePicRightBinding item2,
      @NonNull SubViewDiaryScenePicLeftBinding item3,
      @NonNull SubViewDiaryScenePicRightBinding item4, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull NestedScrollView scrollView,
      @NonNull TypewriterTextView tvMainVoice, @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.colInfo = colInfo;
    this.colPetVoice = colPetVoice;
    this.contentPic = contentPic;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.llSelector = llSelector;
    this.mainIcon = mainIcon;
    this.scrollView = scrollView;
    this.tvMainVoice = tvMainVoice;
    this.tvPetVoice = tvPetVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the created root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static ViewDiaryScene7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryScene7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and
    // attaching is decided just below.
    View root = inflater.inflate(R.layout.view_diary_scene_7, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, as bind casts it for contentPic and for the root field.
   */
  @NonNull
  public static ViewDiaryScene7Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Breaking out of this labeled block bypasses the return and leaves id at the value that
    // failed to resolve.
    missingId: {
      // Views are checked in this sequence, so with several absent only the earliest is named,
      // e.g. colBottom before colPetVoice.
      id = R.id.colBottom;
      ConstraintLayout colBottom = ViewBindings.findChildViewById(rootView, id);
      if (colBottom == null) {
        break missingId;
      }

      id = R.id.colInfo;
      ConstraintLayout colInfo = ViewBindings.findChildViewById(rootView, id);
      if (colInfo == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      // The root is taken directly by a cast, so contentPic has no ID check.
      ConstraintLayout contentPic = (ConstraintLayout) rootView;

      // Each included item is fetched as a plain View and then passed to its nested binding.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing item1 is reported with
      // item1's own ID.
      SubViewDiaryScenePicLeftBinding binding_item1 = SubViewDiaryScenePicLeftBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      SubViewDiaryScenePicRightBinding binding_item2 = SubViewDiaryScenePicRightBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      SubViewDiaryScenePicLeftBinding binding_item3 = SubViewDiaryScenePicLeftBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      SubViewDiaryScenePicRightBinding binding_item4 = SubViewDiaryScenePicRightBinding.bind(item4);

      id = R.id.llSelector;
      LinearLayout llSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvMainVoice;
      TypewriterTextView tvMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVoice == null) {
        break missingId;
      }

      id = R.id.tvPetVoice;
      TextView tvPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPetVoice == null) {
        break missingId;
      }

      // The root field receives a second cast of the same root object already stored in
      // contentPic.
      return new ViewDiaryScene7Binding((ConstraintLayout) rootView, colBottom, colInfo, colPetVoice,
          contentPic, binding_item1, binding_item2, binding_item3, binding_item4, llSelector,
          mainIcon, scrollView, tvMainVoice, tvPetVoice);
    }
    // The stored integer ID is turned into a readable resource name such as
    // com.solnevik.tomo:id/mainIcon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed once a view is missing, so no @NonNull field ever holds null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
