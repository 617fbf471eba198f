/*
 * Inflates or binds the item_blessing layout and holds its ConstraintLayout root with four
 * required children: a text view, two image views and a ShapedFrameLayout. bind resolves each
 * child by id and throws a NullPointerException naming the first missing one, so every returned
 * binding has all four fields set.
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

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.solnevik.tomo.R;

public final class ItemBlessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blessingTxt;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final ShapedFrameLayout flImg;

  @NonNull
  public final ImageView img;

  private ItemBlessingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blessingTxt,
      @NonNull ImageView chooseIcon, @NonNull ShapedFrameLayout flImg, @NonNull ImageView img) {
    this.rootView = rootView;
    this.blessingTxt = blessingTxt;
    this.chooseIcon = chooseIcon;
    this.flImg = flImg;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters during inflation; attaching is done
    // separately so bind always sees the item's own root.
    View root = inflater.inflate(R.layout.item_blessing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlessingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing view. The
    // checks run in the order blessing_txt, choose_icon, fl_img, img.
    missingId: {
      id = R.id.blessing_txt;
      TextView blessingTxt = ViewBindings.findChildViewById(rootView, id);
      if (blessingTxt == null) {
        break missingId;
      }

      id = R.id.choose_icon;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.fl_img;
      ShapedFrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemBlessingBinding((ConstraintLayout) rootView, blessingTxt, chooseIcon, flImg,
          img);
    }
    // Only reachable via break; converts the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
