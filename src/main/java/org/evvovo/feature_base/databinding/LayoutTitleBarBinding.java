/*
 * Wraps the layout_title_bar layout: it finds one ImageView and three TextViews under a
 * ConstraintLayout root and exposes them as final fields. The inflate overloads inflate the tree
 * and hand it to bind, which fails fast when any of the four IDs is absent. Callers then set text
 * and listeners through the fields.
 */
package org.evvovo.feature_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_base.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up and typed as a TextView, as are the two fields below.
   */
  @NonNull
  public final TextView ivTitlebarBack;

  @NonNull
  public final TextView tvTitlebarMore;

  @NonNull
  public final TextView tvTitlebarTitle;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivTitlebarBack, @NonNull TextView tvTitlebarMore,
      @NonNull TextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitlebarBack = ivTitlebarBack;
    this.tvTitlebarMore = tvTitlebarMore;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from it. The addView
    // below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_back, iv_titlebar_back, tv_titlebar_more, tv_titlebar_title.
    // For example, if the first two exist but tv_titlebar_more does not, id holds tv_titlebar_more
    // at the break and the later lookup is skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_back;
      TextView ivTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarBack == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_more;
      TextView tvTitlebarMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarMore == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title;
      TextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((ConstraintLayout) rootView, ivBack, ivTitlebarBack,
          tvTitlebarMore, tvTitlebarTitle);
    }
    // getResourceName turns the remembered int ID back into its resource name, so the message
    // reads as a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
