/*
 * Binds the playing variant of the back info layout to typed final fields: a status container with
 * date, status and title texts. inflate produces the tree and bind fills the fields. bind checks
 * four required child ids in order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it casts the root to ConstraintLayout and wraps it.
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

public final class LivePlayerAdapterBackInfoPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the cl_playing id shared with the combined back info layout's playing container.
   */
  @NonNull
  public final ConstraintLayout clPlaying;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvPlaying;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so instances only come from bind after each view has been found.
   */
  private LivePlayerAdapterBackInfoPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaying, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvPlaying, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clPlaying = clPlaying;
    this.tvDate = tvDate;
    this.tvPlaying = tvPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterBackInfoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent adds the root afterwards
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_player_adapter_back_info_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoPlayingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If tv_date and tv_playing are both missing, id stops at tv_date and the message names that
    // one.
    missingId: {
      id = R.id.cl_playing;
      ConstraintLayout clPlaying = ViewBindings.findChildViewById(rootView, id);
      if (clPlaying == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      ShapeTextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all four views present; the cast requires a ConstraintLayout root.
      return new LivePlayerAdapterBackInfoPlayingBinding((ConstraintLayout) rootView, clPlaying,
          tvDate, tvPlaying, tvTitle);
    }
    // Converts the int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
