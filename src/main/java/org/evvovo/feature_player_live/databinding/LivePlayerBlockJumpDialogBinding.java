/*
 * Holds the views of live_player_block_jump_dialog, whose FrameLayout root contains a RecyclerView
 * with id rv. Both inflate overloads delegate to bind, which looks up rv beneath the root. bind
 * either returns a binding holding the root and rv or throws a NullPointerException naming the
 * missing id.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_block_jump_dialog.xml}.
 */
public final class LivePlayerBlockJumpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list that bind finds under R.id.rv. The field is final, so it always refers to the view
   * present at bind time.
   */
  @NonNull
  public final RecyclerView rv;

  private LivePlayerBlockJumpDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerBlockJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and its own layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerBlockJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_block_jump_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerBlockJumpDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new LivePlayerBlockJumpDialogBinding((FrameLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
