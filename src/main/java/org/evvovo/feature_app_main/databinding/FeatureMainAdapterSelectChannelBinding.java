/*
 * Binds the views of the feature_main_adapter_select_channel layout to final typed fields: a
 * custom image, a round head view, and subtitle, time and title text. inflate inflates the layout
 * unattached, adds it to a parent on request, and passes the root to bind. bind resolves five
 * child IDs in order and throws a NullPointerException naming the first that is missing. When all
 * are found, it casts the root to ConstraintLayout and builds the binding.
 */
package org.evvovo.feature_app_main.databinding;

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

import org.evvovo.common_core.widget.RoundHeadView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterSelectChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final RoundHeadView ivHead;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FeatureMainAdapterSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustom, @NonNull RoundHeadView ivHead, @NonNull TextView tvSub,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.ivHead = ivHead;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view returned is the layout root that bind
    // expects; attaching is left to addView below.
    View root = inflater.inflate(R.layout.feature_main_adapter_select_channel, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterSelectChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error lines with id set to the failed lookup; if
    // only tv_time is absent, the message names tv_time.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Cast to the project class RoundHeadView; a different view type with this ID fails with
      // ClassCastException, not the missing-view error.
      RoundHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root cast requires a ConstraintLayout.
      return new FeatureMainAdapterSelectChannelBinding((ConstraintLayout) rootView, ivCustom,
          ivHead, tvSub, tvTime, tvTitle);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
