/*
 * Binds a layout that holds three status containers together, for exclusive, not playing and
 * playing, along with date and title text, to typed final fields. The inflate methods inflate the
 * layout and pass the root to bind. bind checks nine child ids in order and stops at the first
 * absent one with an exception naming it. Otherwise it casts the root to ConstraintLayout and
 * builds the binding. Nothing in this class chooses which container is visible; it only makes all
 * of them reachable.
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

public final class LivePlayerAdapterBackInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three status containers are separate required fields, so bind fails whenever any one of
   * them is missing, even if only one is shown at a time.
   */
  @NonNull
  public final ConstraintLayout clExclusive;

  @NonNull
  public final ConstraintLayout clNotPlaying;

  @NonNull
  public final ConstraintLayout clPlaying;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRight;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvExclusive;

  @NonNull
  public final ShapeTextView tvNotPlaying;

  @NonNull
  public final ShapeTextView tvPlaying;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so the only way in is bind, which passes only views it found.
   */
  private LivePlayerAdapterBackInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExclusive, @NonNull ConstraintLayout clNotPlaying,
      @NonNull ConstraintLayout clPlaying,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llRight, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvExclusive, @NonNull ShapeTextView tvNotPlaying,
      @NonNull ShapeTextView tvPlaying, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clExclusive = clExclusive;
    this.clNotPlaying = clNotPlaying;
    this.clPlaying = clPlaying;
    this.llRight = llRight;
    this.tvDate = tvDate;
    this.tvExclusive = tvExclusive;
    this.tvNotPlaying = tvNotPlaying;
    this.tvPlaying = tvPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterBackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps whatever layout params it is later given by the caller's
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; it is attached by hand below when
    // the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_player_adapter_back_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order here fixes which id the error names: if cl_playing and tv_title are both absent,
    // the loop stops at cl_playing first.
    missingId: {
      id = R.id.cl_exclusive;
      ConstraintLayout clExclusive = ViewBindings.findChildViewById(rootView, id);
      if (clExclusive == null) {
        break missingId;
      }

      id = R.id.cl_not_playing;
      ConstraintLayout clNotPlaying = ViewBindings.findChildViewById(rootView, id);
      if (clNotPlaying == null) {
        break missingId;
      }

      id = R.id.cl_playing;
      ConstraintLayout clPlaying = ViewBindings.findChildViewById(rootView, id);
      if (clPlaying == null) {
        break missingId;
      }

      id = R.id.llRight;
      androidx.appcompat.widget.LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // tv_date and tv_title are looked up by the same ids the single-status bindings use, so each
      // layout can keep those names for its own views.
      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exclusive;
      ShapeTextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tv_not_playing;
      ShapeTextView tvNotPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPlaying == null) {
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

      // The root itself is never searched for; it is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LivePlayerAdapterBackInfoBinding((ConstraintLayout) rootView, clExclusive,
          clNotPlaying, clPlaying, llRight, tvDate, tvExclusive, tvNotPlaying, tvPlaying, tvTitle);
    }
    // The failure is thrown as NullPointerException carrying the resource name, not the raw int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
