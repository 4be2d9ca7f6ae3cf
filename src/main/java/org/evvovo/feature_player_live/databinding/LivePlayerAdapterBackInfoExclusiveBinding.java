/*
 * Binds the exclusive variant of the back info layout to typed final fields: a status container, a
 * mark label, and date, exclusive and title texts. inflate produces the view tree and delegates to
 * bind. bind finds five required children in a fixed order. A missing child ends the process with
 * an exception naming the first missing id; otherwise the root is cast to ConstraintLayout and
 * wrapped.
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

public final class LivePlayerAdapterBackInfoExclusiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the combined back info binding, this layout has one generic status container under the
   * cl_status id.
   */
  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ShapeTextView stvMark;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvExclusive;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private so every instance comes from bind with all five views already found.
   */
  private LivePlayerAdapterBackInfoExclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatus, @NonNull ShapeTextView stvMark,
      @NonNull ShapeTextView tvDate, @NonNull ShapeTextView tvExclusive,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clStatus = clStatus;
    this.stvMark = stvMark;
    this.tvDate = tvDate;
    this.tvExclusive = tvExclusive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerAdapterBackInfoExclusiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.live_player_adapter_back_info_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerAdapterBackInfoExclusiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups stop at the first missing id, so if stvMark and tv_title are both absent the message
    // names stvMark.
    missingId: {
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.stvMark;
      ShapeTextView stvMark = ViewBindings.findChildViewById(rootView, id);
      if (stvMark == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast to ConstraintLayout can still fail if
      // the root has another type.
      return new LivePlayerAdapterBackInfoExclusiveBinding((ConstraintLayout) rootView, clStatus,
          stvMark, tvDate, tvExclusive, tvTitle);
    }
    // The int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
