/*
 * Binds the diary week bar layout, which exposes no child views, so the binding keeps only a root.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solnevik.tomo.R;

public final class LayoutDiaryWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDiaryWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root merges the layout's contents into parent, and bind is given
    // parent itself, so getRoot returns the caller's container rather than a new view.
    inflater.inflate(R.layout.layout_diary_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDiaryWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDiaryWeekBarBinding(rootView);
  }
}
