/*
 * Binds the feature_main_adapter_select_top layout, a ConstraintLayout root holding a Banner, to
 * typed fields. inflate forwards the new root to bind, which resolves the banner by id. The root
 * is exposed twice, through getRoot and as outerbg.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterSelectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerTop;

  /**
   * Same object as rootView, assigned from the root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout outerbg;

  private FeatureMainAdapterSelectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerTop, @NonNull ConstraintLayout outerbg) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.outerbg = outerbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterSelectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterSelectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets it supply layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_adapter_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterSelectTopBinding bind(@NonNull View rootView) {
    int id;
    // A missing banner breaks out with id still set to banner_top, and the code after the block
    // turns that id into the resource name in the exception message.
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      // Cast only after the banner lookup succeeds, so a missing banner is reported before a
      // wrongly typed root.
      ConstraintLayout outerbg = (ConstraintLayout) rootView;

      return new FeatureMainAdapterSelectTopBinding((ConstraintLayout) rootView, bannerTop, outerbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
