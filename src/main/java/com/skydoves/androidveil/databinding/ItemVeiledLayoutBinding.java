/*
 * View binding for a layout whose root is itself a VeilLayout. The inflate methods build the view
 * and bind wraps it, so getRoot and itemVeilLayoutMain return the same view.
 */
package com.skydoves.androidveil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.androidveil.R;
import com.skydoves.androidveil.VeilLayout;

public final class ItemVeiledLayoutBinding implements ViewBinding {
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final VeilLayout itemVeilLayoutMain;

  private ItemVeiledLayoutBinding(@NonNull VeilLayout rootView,
      @NonNull VeilLayout itemVeilLayoutMain) {
    this.rootView = rootView;
    this.itemVeilLayoutMain = itemVeilLayoutMain;
  }

  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVeiledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVeiledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so a given parent still supplies
    // layout parameters during inflation.
    View root = inflater.inflate(R.layout.item_veiled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVeiledLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a VeilLayout, so bind accepts
    // only this layout's root.
    VeilLayout itemVeilLayoutMain = (VeilLayout) rootView;

    return new ItemVeiledLayoutBinding((VeilLayout) rootView, itemVeilLayoutMain);
  }
}
