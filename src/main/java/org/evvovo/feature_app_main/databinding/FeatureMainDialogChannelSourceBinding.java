/*
 * Gives typed access to the feature_main_dialog_channel_source layout: its CardView root, the
 * btnAdd button and the rv list. Both inflate overloads end in bind, which looks each child up
 * once and hands them to the private constructor, so a layout lacking either child fails when
 * bound, not on first use.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogChannelSourceBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the given root to CardView, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton btnAdd;

  @NonNull
  public final RecyclerView rv;

  private FeatureMainDialogChannelSourceBinding(@NonNull CardView rootView,
      @NonNull ShapeButton btnAdd, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogChannelSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogChannelSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with attach true it would return the parent, and
    // bind must get the inflated root itself.
    View root = inflater.inflate(R.layout.feature_main_dialog_channel_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogChannelSourceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ShapeButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FeatureMainDialogChannelSourceBinding((CardView) rootView, btnAdd, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: btnAdd found but rv missing leaves id at R.id.rv, so the message names rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
