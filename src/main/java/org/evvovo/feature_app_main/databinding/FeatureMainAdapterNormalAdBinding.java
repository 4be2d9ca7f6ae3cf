/*
 * Binds the views of the feature_main_adapter_normal_ad layout to final typed fields: a close
 * container, a close image, a close view and the ad frame. inflate creates the layout, optionally
 * attaches it to a parent, and calls bind. bind finds four children by ID in order and throws a
 * NullPointerException naming the first that is absent. The layoutAdParent field is not looked up;
 * it holds the root FrameLayout itself.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterNormalAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout layoutAdParent;

  @NonNull
  public final View viewClose;

  private FeatureMainAdapterNormalAdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clClose, @NonNull AppCompatImageView imgClose,
      @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutAdParent, @NonNull View viewClose) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.imgClose = imgClose;
    this.layoutAd = layoutAd;
    this.layoutAdParent = layoutAdParent;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterNormalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterNormalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root FrameLayout is what reaches bind;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.feature_main_adapter_normal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterNormalAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup sets id, so if clClose is missing the message names clClose before any
      // other view is checked.
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so layoutAdParent is the same object
      // as getRoot() and cannot trigger the missing-view path.
      FrameLayout layoutAdParent = (FrameLayout) rootView;

      id = R.id.viewClose;
      // Declared as plain View, so any view type with this ID satisfies the lookup.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException when handed any other
      // root type.
      return new FeatureMainAdapterNormalAdBinding((FrameLayout) rootView, clClose, imgClose,
          layoutAd, layoutAdParent, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
