/*
 * Holds typed references to the views of the view_diary_scene_8 layout, so callers reach them
 * without repeated lookups. The two inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, wraps the four picture items in their own left or right
 * sub-bindings, and hands everything to the private constructor. bind either returns a complete
 * binding or throws, so every public field of a returned binding is set once and is non-null.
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

public final class ViewDiaryScene8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colBottom;

  @NonNull
  public final ConstraintLayout colInfo;

  @NonNull
  public final ConstraintLayout colLast;

  @NonNull
  public final ConstraintLayout colPetVoice;

  /**
   * Refers to the same ConstraintLayout object as rootView rather than to a child, because bind
   * takes it from the root itself.
   */
  @NonNull
  public final ConstraintLayout contentPic;

  /**
   * item1 and item3 use the left picture binding and item2 and item4 the right one, so the four
   * items alternate between the two sub-layout types.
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

  @NonNull
  public final TypewriterTextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  private ViewDiaryScene8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colBottom, @NonNull ConstraintLayout colInfo,
      @NonNull ConstraintLayout colLast, @NonNull ConstraintLayout colPetVoice,
      @NonNull ConstraintLayout contentPic, @NonNull SubViewDiaryScenePicLeftBinding item1,
      @NonNull SubViewDiaryScenePicRightBinding item2,
      @NonNull SubViewDiaryScenePicLeftBinding item3,
      @NonNull SubViewDiaryScenePicRightBinding item4, @NonNull LinearLayout llSelector,
      @NonNull ImageView mainIcon, @NonNull NestedScrollView scrollView,
      @NonNull TypewriterTextView tvMainVoice, @NonNull TextView tvPetVoice) {
    this.rootView = rootView;
    this.colBottom = colBottom;
    this.colInfo = colInfo;
    this.colLast = colLast;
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

  @NonNull
  public static ViewDiaryScene8Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not resolved against any
    // container, so a caller that adds the view later supplies its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryScene8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand in the addView call below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_diary_scene_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryScene8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and reaching the return inside means every lookup succeeded. The lookups run in a fixed
    // order, so if several views are absent, only the first one in that order is reported.
    missingId: {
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

      id = R.id.colLast;
      ConstraintLayout colLast = ViewBindings.findChildViewById(rootView, id);
      if (colLast == null) {
        break missingId;
      }

      id = R.id.colPetVoice;
      ConstraintLayout colPetVoice = ViewBindings.findChildViewById(rootView, id);
      if (colPetVoice == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is used as contentPic. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout contentPic = (ConstraintLayout) rootView;

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The sub-binding's own bind looks up the views inside the item and throws in the same way
      // if one of them is missing. That exception leaves this method without naming any id from
      // this layout.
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

      return new ViewDiaryScene8Binding((ConstraintLayout) rootView, colBottom, colInfo, colLast,
          colPetVoice, contentPic, binding_item1, binding_item2, binding_item3, binding_item4,
          llSelector, mainIcon, scrollView, tvMainVoice, tvPetVoice);
    }
    // Example: if colInfo is absent, id still equals R.id.colInfo, getResourceName returns a name
    // of the form package:id/colInfo, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
