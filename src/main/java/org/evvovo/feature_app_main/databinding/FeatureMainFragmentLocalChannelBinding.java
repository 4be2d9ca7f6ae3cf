/*
 * Holds typed references to a LinearLayout-rooted layout with a nested LinearLayout, a
 * RecyclerView and a TextView. The inflate overloads build the tree and hand it to bind. Bind
 * finds the three children in order and returns the wrapper, or throws naming the first id that
 * was not found.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentLocalChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate view from rootView although both have
   * the same type.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvLocal;

  private FeatureMainFragmentLocalChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull RecyclerView recycleView,
      @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recycleView = recycleView;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFragmentLocalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentLocalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // needs; attachment to parent happens afterwards only on request.
    View root = inflater.inflate(R.layout.feature_main_fragment_local_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFragmentLocalChannelBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the constructor call to the error path, where id
    // still holds the id that returned null.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FeatureMainFragmentLocalChannelBinding((LinearLayout) rootView, layoutTop,
          recycleView, tvLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
