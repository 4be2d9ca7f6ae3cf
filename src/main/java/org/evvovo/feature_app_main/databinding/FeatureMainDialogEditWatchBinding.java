/*
 * Connects the feature_main_dialog_edit_watch layout to code: a LinearLayout root with the ll_del
 * LinearLayout and the tv_del_num and tv_select_all text views. The flow is inflate, then bind,
 * then construction; bind is also usable alone on an already inflated root.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogEditWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root; both have the same type, so only the id tells them
   * apart.
   */
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvDelNum;

  @NonNull
  public final TextView tvSelectAll;

  private FeatureMainDialogEditWatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDel, @NonNull TextView tvDelNum, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.llDel = llDel;
    this.tvDelNum = tvDelNum;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogEditWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogEditWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_dialog_edit_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogEditWatchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_del is searched first, then tv_del_num, then tv_select_all; later lookups are skipped
      // once one returns null.
      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_del_num;
      TextView tvDelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDelNum == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the root type this binding expects; a different root
      // throws ClassCastException here even after all children were found.
      return new FeatureMainDialogEditWatchBinding((LinearLayout) rootView, llDel, tvDelNum,
          tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
