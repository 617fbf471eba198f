/*
 * Binds the activity_mail layout. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind resolves twelve descendants by ID, reuses the root itself as mailRoot,
 * and throws on the first ID it cannot find. The resulting binding holds the root twice: privately
 * for getRoot and publicly as mailRoot. Every other view is exposed as a final, non-null field.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;
import com.solnevik.tomo.view.RangeAnimatedTextView;

public final class ActivityMailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boxEmpty;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivMailBottomDecoration;

  @NonNull
  public final ImageView ivMailTopDecoration;

  @NonNull
  public final FrameLayout mailFrame;

  @NonNull
  public final FrameLayout mailInnerPanel;

  @NonNull
  public final FrameLayout mailPanel;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a
   * ClassCastException.
   */
  @NonNull
  public final View mailPreviewGradientMask;

  /**
   * Always the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout mailRoot;

  @NonNull
  public final RangeAnimatedTextView progressLoading;

  @NonNull
  public final RecyclerView rvMail;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so bind is the only path to an instance. By then each argument has passed its null
   * check.
   */
  private ActivityMailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout boxEmpty,
      @NonNull ImageView btnClose, @NonNull ImageView ivMailBottomDecoration,
      @NonNull ImageView ivMailTopDecoration, @NonNull FrameLayout mailFrame,
      @NonNull FrameLayout mailInnerPanel, @NonNull FrameLayout mailPanel,
      @NonNull View mailPreviewGradientMask, @NonNull FrameLayout mailRoot,
      @NonNull RangeAnimatedTextView progressLoading, @NonNull RecyclerView rvMail,
      @NonNull TextView tvEmptyText, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.btnClose = btnClose;
    this.ivMailBottomDecoration = ivMailBottomDecoration;
    this.ivMailTopDecoration = ivMailTopDecoration;
    this.mailFrame = mailFrame;
    this.mailInnerPanel = mailInnerPanel;
    this.mailPanel = mailPanel;
    this.mailPreviewGradientMask = mailPreviewGradientMask;
    this.mailRoot = mailRoot;
    this.progressLoading = progressLoading;
    this.rvMail = rvMail;
    this.tvEmptyText = tvEmptyText;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by addView instead,
    // and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break from the block below leaves it pointing
    // at the missing view.
    int id;
    missingId: {
      id = R.id.boxEmpty;
      // findChildViewById looks only at descendants and returns null on no match. The result is
      // cast to the declared type, so a different view class under this ID throws
      // ClassCastException.
      LinearLayout boxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivMailBottomDecoration;
      ImageView ivMailBottomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivMailBottomDecoration == null) {
        break missingId;
      }

      id = R.id.ivMailTopDecoration;
      ImageView ivMailTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivMailTopDecoration == null) {
        break missingId;
      }

      id = R.id.mailFrame;
      FrameLayout mailFrame = ViewBindings.findChildViewById(rootView, id);
      if (mailFrame == null) {
        break missingId;
      }

      id = R.id.mailInnerPanel;
      FrameLayout mailInnerPanel = ViewBindings.findChildViewById(rootView, id);
      if (mailInnerPanel == null) {
        break missingId;
      }

      id = R.id.mailPanel;
      FrameLayout mailPanel = ViewBindings.findChildViewById(rootView, id);
      if (mailPanel == null) {
        break missingId;
      }

      id = R.id.mailPreviewGradientMask;
      View mailPreviewGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (mailPreviewGradientMask == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById never checks the root, so a lookup
      // would come back null. The root is cast directly instead, and id is left unchanged because
      // this step cannot fail by absence.
      FrameLayout mailRoot = (FrameLayout) rootView;

      id = R.id.progressLoading;
      RangeAnimatedTextView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvMail;
      RecyclerView rvMail = ViewBindings.findChildViewById(rootView, id);
      if (rvMail == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityMailBinding((FrameLayout) rootView, boxEmpty, btnClose,
          ivMailBottomDecoration, ivMailTopDecoration, mailFrame, mailInnerPanel, mailPanel,
          mailPreviewGradientMask, mailRoot, progressLoading, rvMail, tvEmptyText, tvError);
    }
    // Runs only after a break. It converts the failed numeric ID into its package-qualified
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
