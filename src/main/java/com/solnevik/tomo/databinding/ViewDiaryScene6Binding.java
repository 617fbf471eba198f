/*
 * Gives typed access to the children of the view_diary_scene_6 layout through final fields set
 * once at construction. The inflate overloads create the layout and delegate to bind. bind
 * resolves every required view by ID, one after another, and turns the four included picture items
 * into nested left or right bindings. The first lookup that returns null ends the search and
 * raises an exception naming that ID, so an instance exists only when all views were found.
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

public final class ViewDiaryScene6Binding implements ViewBinding {
  /**
   * Root view returned by getRoot; the same object is also exposed as contentPic.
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
   * Holds the root layout itself, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout contentPic;

  /**
   * Odd-numbered items bind through the left-picture class and even-numbered items through the
   * right-picture class.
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
   * bind assigns the view found under tvMainVoice to this custom type, so the layout must declare
   * that class there.
   */
  @NonNull
  public final TypewriterTextView tvMainVoice;

  @NonNull
  public final TextView tvPetVoice;

  private ViewDiaryScene6Binding(@NonNull ConstraintLayout rootView,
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
   * Shortcut for the case with no parent: the view is created detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static ViewDiaryScene6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryScene6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params and
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.view_diary_scene_6, parent, false);
    // A null parent combined with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root to be a ConstraintLayout; it is cast to that type for contentPic and for the
   * root field.
   */
  @NonNull
  public static ViewDiaryScene6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the ID that
    // was not found.
    missingId: {
      // Order is significant: only the first missing view in this sequence is reported, e.g.
      // colBottom ahead of colInfo.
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

      // The root is cast directly, so no lookup or null check applies to contentPic.
      ConstraintLayout contentPic = (ConstraintLayout) rootView;

      // Items are located as generic views and then handed to their nested binding's bind.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing item1 view is reported under its
      // own ID here.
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

      // The root is cast once more for the root field; contentPic and the root field end up as the
      // same instance.
      return new ViewDiaryScene6Binding((ConstraintLayout) rootView, colBottom, colInfo, colPetVoice,
          contentPic, binding_item1, binding_item2, binding_item3, binding_item4, llSelector,
          mainIcon, scrollView, tvMainVoice, tvPetVoice);
    }
    // getResourceName converts the remembered integer ID into a name like
    // com.solnevik.tomo:id/tvPetVoice for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is created with a null in any @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
