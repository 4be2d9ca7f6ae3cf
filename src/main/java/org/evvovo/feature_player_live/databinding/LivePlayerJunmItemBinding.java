/*
 * Binds the live_player_junm_item layout, a LinearLayout root, to one TextView, tvJumpContent.
 * inflate builds the tree and passes it to bind. bind looks up the text view and throws if it is
 * missing, so a returned binding always has it.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_player_live.R;

public final class LivePlayerJunmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJumpContent;

  private LivePlayerJunmItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvJumpContent) {
    this.rootView = rootView;
    this.tvJumpContent = tvJumpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerJunmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerJunmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; it returns the item root, and the lines below attach it
    // only when asked.
    View root = inflater.inflate(R.layout.live_player_junm_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerJunmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set to R.id.tv_jump_content before the lookup, so a break reports that view.
    missingId: {
      id = R.id.tv_jump_content;
      TextView tvJumpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LivePlayerJunmItemBinding((LinearLayout) rootView, tvJumpContent);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
