/*
 * Creates or wraps the view tree of the dialog_diary_report_banner layout and holds references to
 * its RelativeLayout root, two ImageViews (ivclose and ivtop) and four TextViews. Both inflate
 * overloads pass the inflated root to bind, which looks up all six child ids in a fixed order. The
 * first id it cannot find aborts binding with a NullPointerException that carries that id's
 * resource name. Successful binding fills the final fields once, through the private constructor.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.tomo.R;

public final class DialogDiaryReportBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ImageView ivtop;

  @NonNull
  public final TextView tvAiReportDesc1;

  @NonNull
  public final TextView tvAiReportDesc2;

  @NonNull
  public final TextView tvAiReportMonth;

  @NonNull
  public final TextView tvAiReportTitle;

  /**
   * Only bind calls this, and by then all six views have been found, so none of the non-null
   * fields can be null.
   */
  private DialogDiaryReportBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivclose, @NonNull ImageView ivtop, @NonNull TextView tvAiReportDesc1,
      @NonNull TextView tvAiReportDesc2, @NonNull TextView tvAiReportMonth,
      @NonNull TextView tvAiReportTitle) {
    this.rootView = rootView;
    this.ivclose = ivclose;
    this.ivtop = ivtop;
    this.tvAiReportDesc1 = tvAiReportDesc1;
    this.tvAiReportDesc2 = tvAiReportDesc2;
    this.tvAiReportMonth = tvAiReportMonth;
    this.tvAiReportTitle = tvAiReportTitle;
  }

  /**
   * Narrows the return type to RelativeLayout, consistent with the cast applied in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiaryReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller is left to
    // place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiaryReportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for building LayoutParams; false keeps attaching under this
    // method's control, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_diary_report_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiaryReportBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: break carries control to the error path with id unchanged, and the success
    // path returns from inside, so the code after the block runs only after a failed lookup.
    missingId: {
      id = R.id.ivclose;
      ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.ivtop;
      ImageView ivtop = ViewBindings.findChildViewById(rootView, id);
      if (ivtop == null) {
        break missingId;
      }

      id = R.id.tv_ai_report_desc1;
      TextView tvAiReportDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReportDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_report_desc2;
      TextView tvAiReportDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReportDesc2 == null) {
        // Lookups stop at the first null; for example, if tv_ai_report_desc2 is missing, the month
        // and title lookups are skipped and the message names tv_ai_report_desc2.
        break missingId;
      }

      id = R.id.tv_ai_report_month;
      TextView tvAiReportMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReportMonth == null) {
        break missingId;
      }

      id = R.id.tv_ai_report_title;
      TextView tvAiReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReportTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new DialogDiaryReportBannerBinding((RelativeLayout) rootView, ivclose, ivtop,
          tvAiReportDesc1, tvAiReportDesc2, tvAiReportMonth, tvAiReportTitle);
    }
    // The resource name of the failing id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
