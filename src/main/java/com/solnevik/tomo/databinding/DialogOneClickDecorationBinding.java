/*
 * Binds the dialog_one_click_decoration layout to typed view references. inflate builds a
 * FrameLayout tree from the layout resource. bind then looks up eighteen required child views by
 * id and passes them, with the root, to the private constructor. Callers reach the views through
 * the public final fields and the tree through getRoot, so each binding instance belongs to one
 * inflated tree. The first absent id stops bind with a NullPointerException naming that id, so a
 * half-filled binding is never returned.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.tomo.R;
import com.solnevik.tomo.view.MoveEffectRelativeLayout;
import com.solnevik.tomo.view.OneClickDecorationProgressView;

public final class DialogOneClickDecorationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts it to FrameLayout, so a
   * layout whose top element is another type fails there with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout animationState;

  @NonNull
  public final MoveEffectRelativeLayout applyButton;

  @NonNull
  public final ShapedLabelView applyButtonLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout characterContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ShapedFrameLayout codeInputContainer;

  @NonNull
  public final ImageView completedImage;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final FrameLayout inputPanelContainer;

  @NonNull
  public final FrameLayout inputState;

  @NonNull
  public final OneClickDecorationProgressView progress;

  @NonNull
  public final ConstraintLayout progressPanel;

  @NonNull
  public final LottieAnimationView smokeAnimation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView workingImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself only stores the references and performs no checks.
   */
  private DialogOneClickDecorationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout animationState, @NonNull MoveEffectRelativeLayout applyButton,
      @NonNull ShapedLabelView applyButtonLabel, @NonNull ImageView backButton,
      @NonNull FrameLayout characterContainer, @NonNull ImageView closeButton,
      @NonNull EditText codeInput, @NonNull ShapedFrameLayout codeInputContainer,
      @NonNull ImageView completedImage, @NonNull LinearLayout inputPanel,
      @NonNull FrameLayout inputPanelContainer, @NonNull FrameLayout inputState,
      @NonNull OneClickDecorationProgressView progress, @NonNull ConstraintLayout progressPanel,
      @NonNull LottieAnimationView smokeAnimation, @NonNull TextView statusText,
      @NonNull TextView title, @NonNull ImageView workingImage) {
    this.rootView = rootView;
    this.animationState = animationState;
    this.applyButton = applyButton;
    this.applyButtonLabel = applyButtonLabel;
    this.backButton = backButton;
    this.characterContainer = characterContainer;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.codeInputContainer = codeInputContainer;
    this.completedImage = completedImage;
    this.inputPanel = inputPanel;
    this.inputPanelContainer = inputPanelContainer;
    this.inputState = inputState;
    this.progress = progress;
    this.progressPanel = progressPanel;
    this.smokeAnimation = smokeAnimation;
    this.statusText = statusText;
    this.title = title;
    this.workingImage = workingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is neither attached nor given layout params derived
   * from a parent. The caller decides where to place getRoot().
   */
  @NonNull
  public static DialogOneClickDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout params are built for that
   * container. Attaching happens by hand afterwards, so parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogOneClickDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // parent. bind needs that root both to search and to cast.
    View root = inflater.inflate(R.layout.dialog_one_click_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in field order. Any tree already inflated from
   * this layout can therefore be wrapped without inflating it again.
   */
  @NonNull
  public static DialogOneClickDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the code after the block knows which view was absent. Only the first miss is
    // reported: if both back_button and title are absent, the message names back_button because it
    // is checked first.
    missingId: {
      id = R.id.animation_state;
      FrameLayout animationState = ViewBindings.findChildViewById(rootView, id);
      if (animationState == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MoveEffectRelativeLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_button_label;
      ShapedLabelView applyButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.character_container;
      FrameLayout characterContainer = ViewBindings.findChildViewById(rootView, id);
      if (characterContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_input_container;
      ShapedFrameLayout codeInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeInputContainer == null) {
        break missingId;
      }

      id = R.id.completed_image;
      ImageView completedImage = ViewBindings.findChildViewById(rootView, id);
      if (completedImage == null) {
        break missingId;
      }

      id = R.id.input_panel;
      LinearLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.input_panel_container;
      FrameLayout inputPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelContainer == null) {
        break missingId;
      }

      id = R.id.input_state;
      FrameLayout inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.progress;
      OneClickDecorationProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      ConstraintLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.smoke_animation;
      LottieAnimationView smokeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (smokeAnimation == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.working_image;
      ImageView workingImage = ViewBindings.findChildViewById(rootView, id);
      if (workingImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new DialogOneClickDecorationBinding((FrameLayout) rootView, animationState,
          applyButton, applyButtonLabel, backButton, characterContainer, closeButton, codeInput,
          codeInputContainer, completedImage, inputPanel, inputPanelContainer, inputState, progress,
          progressPanel, smokeAnimation, statusText, title, workingImage);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the error
    // names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
