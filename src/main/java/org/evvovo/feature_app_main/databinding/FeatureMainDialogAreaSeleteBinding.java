/*
 * Binds the feature_main_dialog_area_selete layout, a RelativeLayout root holding a ListView and a
 * LinearLayout, to typed fields. Both inflate overloads route the new root through bind. bind
 * finds area_lv and content_ll by id, then exposes the root a second time as dialogView.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogAreaSeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView areaLv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Same object as rootView; bind fills it by casting the root instead of doing a lookup.
   */
  @NonNull
  public final RelativeLayout dialogView;

  private FeatureMainDialogAreaSeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView areaLv, @NonNull LinearLayout contentLl,
      @NonNull RelativeLayout dialogView) {
    this.rootView = rootView;
    this.areaLv = areaLv;
    this.contentLl = contentLl;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogAreaSeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogAreaSeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens in addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_dialog_area_selete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogAreaSeleteBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. If area_lv exists but content_ll does not, the break
    // reaches the throw with id set to content_ll, and the message names it.
    missingId: {
      id = R.id.area_lv;
      ListView areaLv = ViewBindings.findChildViewById(rootView, id);
      if (areaLv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so missing children are reported before a root that
      // is not a RelativeLayout raises ClassCastException.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      return new FeatureMainDialogAreaSeleteBinding((RelativeLayout) rootView, areaLv, contentLl,
          dialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
