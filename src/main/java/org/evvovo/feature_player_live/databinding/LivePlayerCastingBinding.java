/*
 * Binds live_player_casting, a LinearLayoutCompat root holding the tvDeviceName and tvExitCast
 * text views. inflate creates the tree and passes it to bind, which resolves the two ids in order
 * and builds the binding only when both are found. When either is absent, bind throws a
 * NullPointerException whose message is the resource name of the first id that failed.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_casting.xml}.
 */
public final class LivePlayerCastingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvExitCast;

  private LivePlayerCastingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvExitCast) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvExitCast = tvExitCast;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LivePlayerCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerCastingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only once tvDeviceName is found. If both views are missing, the message names
      // tvDeviceName because it is checked first.
      id = R.id.tvExitCast;
      AppCompatTextView tvExitCast = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCast == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if the layout's root is
      // another type.
      return new LivePlayerCastingBinding((LinearLayoutCompat) rootView, tvDeviceName, tvExitCast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
