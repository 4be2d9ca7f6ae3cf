/*
 * Binds the views of the feature_main_adapter_movie_channel layout to final typed fields: a
 * gradient background view, a round screenshot view, and schedule and title text. inflate builds
 * the layout, optionally adds it to a parent, and hands the root to bind. bind looks up four
 * children by ID and throws a NullPointerException naming the first one missing. The itemView
 * field is not looked up at all; it is the root itself.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.RoundHeadView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterMovieChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gradientBg;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RoundHeadView programScreenshot;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTitle;

  private FeatureMainAdapterMovieChannelBinding(@NonNull LinearLayout rootView,
      @NonNull View gradientBg, @NonNull LinearLayout itemView,
      @NonNull RoundHeadView programScreenshot, @NonNull TextView tvSchedule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.itemView = itemView;
    this.programScreenshot = programScreenshot;
    this.tvSchedule = tvSchedule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterMovieChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterMovieChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_adapter_movie_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterMovieChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Typed as plain View, so any view class carrying this ID is accepted.
      id = R.id.gradientBg;
      View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      // No lookup: the root is reused as itemView, so itemView and getRoot() return the same
      // LinearLayout. This step can never take the missing-view path, and id keeps the gradientBg
      // value until the next assignment.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.program_screenshot;
      // Cast to the project class RoundHeadView; a view of another type with this ID throws
      // ClassCastException, not the missing-view error.
      RoundHeadView programScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (programScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for itemView; both casts need the root to be a
      // LinearLayout.
      return new FeatureMainAdapterMovieChannelBinding((LinearLayout) rootView, gradientBg, itemView,
          programScreenshot, tvSchedule, tvTitle);
    }
    // Only reached by a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
