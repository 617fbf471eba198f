/*
 * Binds the row layout R.layout.item_diary_food_detail, a LinearLayout with two text views,
 * tv_comment_me and tv_comment_messs. inflate builds the row and bind finds both text views under
 * the root. They are kept in final fields so each use of the row reads them directly.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class ItemDiaryFoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentMe;

  @NonNull
  public final TextView tvCommentMesss;

  /**
   * Private; instances come from bind once both text views are found.
   */
  private ItemDiaryFoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentMe, @NonNull TextView tvCommentMesss) {
    this.rootView = rootView;
    this.tvCommentMe = tvCommentMe;
    this.tvCommentMesss = tvCommentMesss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is free-standing until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always sees the new root. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_diary_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryFoodDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // tv_comment_me is checked first, then tv_comment_messs, and id holds the one that failed.
    missingId: {
      id = R.id.tv_comment_me;
      TextView tvCommentMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMe == null) {
        break missingId;
      }

      id = R.id.tv_comment_messs;
      TextView tvCommentMesss = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMesss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiaryFoodDetailBinding((LinearLayout) rootView, tvCommentMe, tvCommentMesss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_comment_messs gives a message ending in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
