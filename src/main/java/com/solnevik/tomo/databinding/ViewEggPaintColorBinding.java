/*
 * Binds the egg paint color layout, whose top element is itself the RecyclerView, so the binding's
 * root and recyclerEggPaint are one object. No id lookup happens; bind only checks for null and
 * casts.
 */
package com.solnevik.tomo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnevik.tomo.R;

public final class ViewEggPaintColorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerEggPaint;

  private ViewEggPaintColorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerEggPaint) {
    this.rootView = rootView;
    this.recyclerEggPaint = recyclerEggPaint;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEggPaintColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEggPaintColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_egg_paint_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEggPaintColorBinding bind(@NonNull View rootView) {
    // A null root throws here with the argument named, rather than being cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The RecyclerView is the root rather than a child, so it is obtained by casting instead of
    // searching. A root of any other type throws ClassCastException.
    RecyclerView recyclerEggPaint = (RecyclerView) rootView;

    return new ViewEggPaintColorBinding((RecyclerView) rootView, recyclerEggPaint);
  }
}
