/*
 * Binds a tab cell layout to a holder with a field per view: a RelativeLayout containing an icon,
 * a label, two image dot indicators, a text badge and an inner LinearLayout. inflate always ends
 * in bind, which resolves the six children in a fixed order and builds the holder only when all
 * are present. Any absent child raises NullPointerException naming its resource, so a layout edit
 * that drops or renames one of these IDs fails on first inflation rather than later, when the view
 * is used.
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

import org.evvovo.feature_app_main.R;

public final class FeatureMainTabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indiImg;

  @NonNull
  public final TextView indiText;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final TextView msgBoxRedPoint;

  @NonNull
  public final ImageView newDot;

  @NonNull
  public final LinearLayout tabMainLl;

  private FeatureMainTabMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView indiImg,
      @NonNull TextView indiText, @NonNull ImageView ivMessageDot,
      @NonNull TextView msgBoxRedPoint, @NonNull ImageView newDot,
      @NonNull LinearLayout tabMainLl) {
    this.rootView = rootView;
    this.indiImg = indiImg;
    this.indiText = indiText;
    this.ivMessageDot = ivMessageDot;
    this.msgBoxRedPoint = msgBoxRedPoint;
    this.newDot = newDot;
    this.tabMainLl = tabMainLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_tab_main, parent, false);
    // Attaching happens only after inflation with attachToRoot false, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainTabMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order indi_img, indi_text, iv_message_dot, msg_box_red_point, new_dot,
    // tab_main_ll, and id is reassigned before each one. If the first three succeed and
    // msg_box_red_point is missing, the break leaves id at R.id.msg_box_red_point and that name is
    // reported. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.indi_img;
      ImageView indiImg = ViewBindings.findChildViewById(rootView, id);
      if (indiImg == null) {
        break missingId;
      }

      id = R.id.indi_text;
      TextView indiText = ViewBindings.findChildViewById(rootView, id);
      if (indiText == null) {
        break missingId;
      }

      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.msg_box_red_point;
      TextView msgBoxRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (msgBoxRedPoint == null) {
        break missingId;
      }

      id = R.id.new_dot;
      ImageView newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      id = R.id.tab_main_ll;
      LinearLayout tabMainLl = ViewBindings.findChildViewById(rootView, id);
      if (tabMainLl == null) {
        break missingId;
      }

      return new FeatureMainTabMainBinding((RelativeLayout) rootView, indiImg, indiText,
          ivMessageDot, msgBoxRedPoint, newDot, tabMainLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
