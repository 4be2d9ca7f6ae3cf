/*
 * Binds the views of the feature_main_adapter_normal_channel layout to final typed fields: ad
 * text, a channel tag view, a custom image, a program name, a screenshot and a time, plus the name
 * row and its containers. inflate builds the layout without letting the inflater attach it, adds
 * it to a parent only on request, and passes the root to bind. bind resolves ten child IDs in a
 * fixed order. If any is absent, it throws a NullPointerException carrying that ID's resource
 * name. Otherwise it casts the root to RelativeLayout and builds the binding.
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
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainAdapterNormalChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ChannelTagView channelTagView;

  @NonNull
  public final ImageView ivCustom;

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

  private FeatureMainAdapterNormalChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adDesc, @NonNull ChannelTagView channelTagView, @NonNull ImageView ivCustom,
      @NonNull LinearLayout llOutside, @NonNull Rectangle9p16Layout picview,
      @NonNull TextView programName, @NonNull ImageView programScreenshot, @NonNull TextView time,
      @NonNull TextView tvName, @NonNull LinearLayout tvnamearea) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.channelTagView = channelTagView;
    this.ivCustom = ivCustom;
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
  public static FeatureMainAdapterNormalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies a null parent and false, so the root comes back detached and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainAdapterNormalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not parent;
    // attaching is handled by addView below.
    View root = inflater.inflate(R.layout.feature_main_adapter_normal_channel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainAdapterNormalChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error lines; id then holds the last assigned ID,
    // which is the one whose lookup returned null. For example, if ad_desc and channel_tag_view
    // are found but iv_custom is not, iv_custom is named.
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.channel_tag_view;
      // Cast to the project class ChannelTagView by the generic lookup; a different view type
      // under this ID throws ClassCastException instead.
      ChannelTagView channelTagView = ViewBindings.findChildViewById(rootView, id);
      if (channelTagView == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ll_outside;
      LinearLayout llOutside = ViewBindings.findChildViewById(rootView, id);
      if (llOutside == null) {
        break missingId;
      }

      id = R.id.picview;
      // Cast to Rectangle9p16Layout, so the layout must declare this ID on that class.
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

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FeatureMainAdapterNormalChannelBinding((RelativeLayout) rootView, adDesc,
          channelTagView, ivCustom, llOutside, picview, programName, programScreenshot, time, tvName,
          tvnamearea);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
