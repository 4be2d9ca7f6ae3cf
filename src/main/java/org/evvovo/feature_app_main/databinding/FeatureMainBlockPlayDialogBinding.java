/*
 * Binds the feature_main_block_play_dialog layout, a LinearLayout root with a content TextView, a
 * no ImageView and a yes TextView, to typed fields. inflate creates the root and passes it to
 * bind. bind checks the three children in the order content, no, yes and stops at the first absent
 * one.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainBlockPlayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView no;

  @NonNull
  public final TextView yes;

  private FeatureMainBlockPlayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainBlockPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainBlockPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while the attaching is done by addView below; a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.feature_main_block_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainBlockPlayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw. Because id is set before each lookup, a
    // layout lacking both no and yes reports no, the first one checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new FeatureMainBlockPlayDialogBinding((LinearLayout) rootView, content, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
