/*
 * Binds the live_player_item_image layout, a ConstraintLayout root, to two typed image views,
 * imgAdd and imgImage. inflate builds the tree and hands it to bind. bind looks up imgAdd first
 * and then imgImage, throwing on the first one that is missing, so a returned binding has both
 * images and the root.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgImage;

  private LivePlayerItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgImage) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is left to the next lines so the inflated
    // root is returned.
    View root = inflater.inflate(R.layout.live_player_item_image, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerItemImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If both images are absent, only imgAdd is reported,
    // because the break happens at the first null and imgImage is never searched.
    missingId: {
      id = R.id.imgAdd;
      // Assigning to an AppCompatImageView local casts the found view; a view of another class
      // under this ID throws ClassCastException.
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgImage;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      // The root cast runs after both lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LivePlayerItemImageBinding((ConstraintLayout) rootView, imgAdd, imgImage);
    }
    // Resolves the id of the first missing image to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
