/*
 * Binds the activity_pet_info_edit layout to typed, non-null fields: three EditText inputs, their
 * TextView labels and companion texts, a save text, and the title-bar parts. Both inflate methods
 * end in bind. bind searches for each required child in a fixed order and either returns a fully
 * populated binding or throws at the first id it cannot find. The root must be a ConstraintLayout;
 * it serves as both the private root and the public main field.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.host.StatusBarHost;
import com.solnevik.tomo.R;

public final class ActivityPetInfoEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCallTa;

  @NonNull
  public final EditText etCallYou;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled with the root itself rather than a looked-up child, so main and getRoot() are always
   * the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final StatusBarHost statusBar;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvCallTa;

  @NonNull
  public final TextView tvCallTaCount;

  @NonNull
  public final TextView tvCallYou;

  @NonNull
  public final TextView tvCallYouCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNicknameCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityPetInfoEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCallTa,
      @NonNull EditText etCallYou, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull StatusBarHost statusBar,
      @NonNull FrameLayout titleBar, @NonNull TextView tvCallTa, @NonNull TextView tvCallTaCount,
      @NonNull TextView tvCallYou, @NonNull TextView tvCallYouCount, @NonNull TextView tvName,
      @NonNull TextView tvNicknameCount, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCallTa = etCallTa;
    this.etCallYou = etCallYou;
    this.etName = etName;
    this.ivBack = ivBack;
    this.main = main;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvCallTa = tvCallTa;
    this.tvCallTaCount = tvCallTaCount;
    this.tvCallYou = tvCallYou;
    this.tvCallYouCount = tvCallYouCount;
    this.tvName = tvName;
    this.tvNicknameCount = tvNicknameCount;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the returned view is
    // this layout's root; passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_pet_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetInfoEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the id that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and later ids go unchecked.
    // For example, if et_name is missing, et_call_ta and et_call_you are found first and the error
    // names et_name.
    missingId: {
      id = R.id.et_call_ta;
      // The target type is inferred from the variable, so a view of a different class under this
      // id throws ClassCastException rather than taking the missing-id path.
      EditText etCallTa = ViewBindings.findChildViewById(rootView, id);
      if (etCallTa == null) {
        break missingId;
      }

      id = R.id.et_call_you;
      EditText etCallYou = ViewBindings.findChildViewById(rootView, id);
      if (etCallYou == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast without any check, so a root of the wrong type throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statusBar;
      StatusBarHost statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_call_ta;
      TextView tvCallTa = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTa == null) {
        break missingId;
      }

      id = R.id.tv_call_ta_count;
      TextView tvCallTaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTaCount == null) {
        break missingId;
      }

      id = R.id.tv_call_you;
      TextView tvCallYou = ViewBindings.findChildViewById(rootView, id);
      if (tvCallYou == null) {
        break missingId;
      }

      id = R.id.tv_call_you_count;
      TextView tvCallYouCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallYouCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname_count;
      TextView tvNicknameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again and
      // passed both as rootView and as main.
      return new ActivityPetInfoEditBinding((ConstraintLayout) rootView, etCallTa, etCallYou,
          etName, ivBack, main, statusBar, titleBar, tvCallTa, tvCallTaCount, tvCallYou,
          tvCallYouCount, tvName, tvNicknameCount, tvSave, tvTitle);
    }
    // Turns the numeric id back into its resource name for the exception message, which is thrown
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
