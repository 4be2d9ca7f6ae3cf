/*
 * Binds the feature_main_activity_hand_add_diy layout: two buttons, two text inputs, a scroll
 * view, a label, a RelativeLayout and an included title bar. The title bar is stored as a nested
 * LayoutTitleBarBinding, built from the include's root during bind. Both inflate methods inflate
 * the layout and call bind, which checks the eight ids in a fixed order and only then runs the
 * private constructor. After that, each field is fixed for the life of the instance.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class FeatureMainActivityHandAddDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addonechannel and playchannel are both Buttons, and channelname and channelurl are both
   * EditTexts. A layout change that swaps one of them for another class fails at the matching
   * lookup in bind.
   */
  @NonNull
  public final Button addonechannel;

  @NonNull
  public final EditText channelname;

  @NonNull
  public final EditText channelurl;

  /**
   * Nested binding for the included title bar, filled from the include's root view.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final Button playchannel;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final RelativeLayout vChannel;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   */
  private FeatureMainActivityHandAddDiyBinding(@NonNull LinearLayout rootView,
      @NonNull Button addonechannel, @NonNull EditText channelname, @NonNull EditText channelurl,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull Button playchannel,
      @NonNull ScrollView svMain, @NonNull TextView tvChannel, @NonNull RelativeLayout vChannel) {
    this.rootView = rootView;
    this.addonechannel = addonechannel;
    this.channelname = channelname;
    this.channelurl = channelurl;
    this.includeTitle = includeTitle;
    this.playchannel = playchannel;
    this.svMain = svMain;
    this.tvChannel = tvChannel;
    this.vChannel = vChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityHandAddDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityHandAddDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the add under this method's control. With attachToParent
    // true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.feature_main_activity_hand_add_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityHandAddDiyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addonechannel;
      Button addonechannel = ViewBindings.findChildViewById(rootView, id);
      if (addonechannel == null) {
        break missingId;
      }

      id = R.id.channelname;
      EditText channelname = ViewBindings.findChildViewById(rootView, id);
      if (channelname == null) {
        break missingId;
      }

      id = R.id.channelurl;
      EditText channelurl = ViewBindings.findChildViewById(rootView, id);
      if (channelurl == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include's root is found as a plain View and handed to the nested binding on the next
      // line.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs between the channelurl and playchannel checks. A failure inside it
      // stops this method before playchannel is looked up.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.playchannel;
      Button playchannel = ViewBindings.findChildViewById(rootView, id);
      if (playchannel == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.v_channel;
      // The last check: v_channel must be a RelativeLayout, or the assignment throws
      // ClassCastException.
      RelativeLayout vChannel = ViewBindings.findChildViewById(rootView, id);
      if (vChannel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. binding_includeTitle, not the raw include view,
      // fills includeTitle.
      return new FeatureMainActivityHandAddDiyBinding((LinearLayout) rootView, addonechannel,
          channelname, channelurl, binding_includeTitle, playchannel, svMain, tvChannel, vChannel);
    }
    // id names the failing lookup. For example, a tree lacking channelname and sv_main reports
    // channelname, since channelname is checked third and sv_main sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
