/*
 * Binds the live_player_item_change_channel_group layout to typed fields. The layout is a
 * ConstraintLayout root with one ShapeTextView, tvContent. inflate creates the tree and passes it
 * to bind. bind finds tvContent among the root's descendants and throws if it is absent, so a
 * returned binding never holds a null view.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.feature_player_live.R;

public final class LivePlayerItemChangeChannelGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private LivePlayerItemChangeChannelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerItemChangeChannelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerItemChangeChannelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.live_player_item_change_channel_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerItemChangeChannelGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so after the break it still names tvContent for the error
    // message.
    missingId: {
      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout; this runs only
      // once tvContent has been found.
      return new LivePlayerItemChangeChannelGroupBinding((ConstraintLayout) rootView, tvContent);
    }
    // getResourceName turns the id into text such as a package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
