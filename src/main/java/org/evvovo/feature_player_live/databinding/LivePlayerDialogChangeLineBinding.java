/*
 * Holds the views of live_player_dialog_change_line: a ConstraintLayout root and the rvLine
 * RecyclerView inside it. inflate creates the tree and hands it to bind. bind looks up rvLine
 * under the root and returns a new binding, or throws a NullPointerException with the resource
 * name when rvLine is absent.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_dialog_change_line.xml}.
 */
public final class LivePlayerDialogChangeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  private LivePlayerDialogChangeLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLine) {
    this.rootView = rootView;
    this.rvLine = rvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerDialogChangeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams, and the returned
    // view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerDialogChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. Attaching, when
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.live_player_dialog_change_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDialogChangeLineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvLine;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      return new LivePlayerDialogChangeLineBinding((ConstraintLayout) rootView, rvLine);
    }
    // id still holds R.id.rvLine, the only lookup, so the message always names rvLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
