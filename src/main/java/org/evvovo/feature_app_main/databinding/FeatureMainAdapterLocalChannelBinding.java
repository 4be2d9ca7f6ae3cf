/*
 * Binds the views of the feature_main_adapter_local_channel layout to final typed fields: an ad
 * description, a program name and screenshot, a time, a name and the containers around them.
 * inflate creates the layout without attaching it through the inflater, attaches it by hand if
 * asked, then passes the root to bind. bind resolves eight child IDs in order and throws a
 * NullPointerException that names the first missing one; otherwise it casts the root to
 * RelativeLayout and builds the binding.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.base.Rectangle9p16Layout;
import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterLocalChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final LinearLayout llOutside;

  @NonNull
  public final Rectangle9p16Layout picview;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageView programScreenshot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvnamearea;

  private FeatureMainAdapterLocalChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adDesc, @NonNull LinearLayout llOutside,
      @NonNull Rectangle9p16Layout picview, @NonNull TextView programName,
      @NonNull ImageView programScreenshot, @NonNull TextView time, @NonNull TextView tvName,
      @NonNull LinearLayout tvnamearea) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.llOutside = llOutside;
    this.picview = picview;
    this.programName = programName;
    this.programScreenshot = programScreenshot;
    this.time = time;
    this.tvName = tvName;
    this.tvnamearea = tvnamearea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainAdapterLocalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterLocalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added to it below only when
    // attachToParent is true, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.feature_main_adapter_local_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterLocalChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the earliest
      // one; if both ad_desc and tvnamearea are missing, only ad_desc is reported.
      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ll_outside;
      LinearLayout llOutside = ViewBindings.findChildViewById(rootView, id);
      if (llOutside == null) {
        break missingId;
      }

      id = R.id.picview;
      // The lookup is cast to the project view class Rectangle9p16Layout, so a plain layout with
      // this ID fails with ClassCastException instead of the missing-view message.
      Rectangle9p16Layout picview = ViewBindings.findChildViewById(rootView, id);
      if (picview == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_screenshot;
      ImageView programScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (programScreenshot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvnamearea;
      LinearLayout tvnamearea = ViewBindings.findChildViewById(rootView, id);
      if (tvnamearea == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a RelativeLayout and
      // throws ClassCastException for any other root type.
      return new FeatureMainAdapterLocalChannelBinding((RelativeLayout) rootView, adDesc, llOutside,
          picview, programName, programScreenshot, time, tvName, tvnamearea);
    }
    // The numeric ID is turned into its full resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
