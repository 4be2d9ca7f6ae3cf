/*
 * Binds the not playing variant of the back info layout to typed final fields: its status
 * container plus date, status and title texts. The inflate methods inflate the layout and hand the
 * root to bind. bind looks up four required children in order and throws on the first missing one,
 * naming its id. When all four are found, it casts the root to ConstraintLayout and builds the
 * binding.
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

public final class LivePlayerAdapterBackInfoNotPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under cl_not_playing, the same id the combined back info layout uses for its matching
   * container.
   */
  @NonNull
  public final ConstraintLayout clNotPlaying;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvNotPlaying;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so all four views reach it only through bind's null checks.
   */
  private LivePlayerAdapterBackInfoNotPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotPlaying, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvNotPlaying, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clNotPlaying = clNotPlaying;
    this.tvDate = tvDate;
    this.tvNotPlaying = tvNotPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterBackInfoNotPlayingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoNotPlayingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_player_adapter_back_info_not_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoNotPlayingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run cl_not_playing, tv_date, tv_not_playing, tv_title; the first null among them
    // decides the id in the error.
    missingId: {
      id = R.id.cl_not_playing;
      ConstraintLayout clNotPlaying = ViewBindings.findChildViewById(rootView, id);
      if (clNotPlaying == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_not_playing;
      ShapeTextView tvNotPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is not checked before this cast, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new LivePlayerAdapterBackInfoNotPlayingBinding((ConstraintLayout) rootView,
          clNotPlaying, tvDate, tvNotPlaying, tvTitle);
    }
    // The numeric id becomes a full resource name before it goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
