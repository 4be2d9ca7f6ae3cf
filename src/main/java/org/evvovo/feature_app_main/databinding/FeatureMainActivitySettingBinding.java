/*
 * Binds the feature_main_activity_setting layout: a Button, an ImageView, eight LinearLayout rows,
 * a ScrollView and two TextViews, all beneath a LinearLayout root. A caller gets an instance from
 * inflate, which builds the tree and delegates to bind, or from bind on an existing tree. bind
 * resolves all thirteen IDs in one fixed order and constructs the binding only after every lookup
 * succeeds. The fields are final and public, so callers read the views directly instead of
 * searching for them.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final ImageView ivAllowWifi;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llPushAndPrivacySettings;

  @NonNull
  public final LinearLayout llSdkList;

  @NonNull
  public final LinearLayout llUserDestroy;

  @NonNull
  public final LinearLayout llUserProtocal;

  @NonNull
  public final LinearLayout llUserinfoList;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order must match the call at the end of bind. Most parameters share the LinearLayout
   * type, so swapping two of them would still compile but bind views to the wrong fields.
   */
  private FeatureMainActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogOut, @NonNull ImageView ivAllowWifi, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCleanCache, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llPushAndPrivacySettings, @NonNull LinearLayout llSdkList,
      @NonNull LinearLayout llUserDestroy, @NonNull LinearLayout llUserProtocal,
      @NonNull LinearLayout llUserinfoList, @NonNull ScrollView mainScrollView,
      @NonNull TextView tvCache, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.ivAllowWifi = ivAllowWifi;
    this.llAbout = llAbout;
    this.llCleanCache = llCleanCache;
    this.llPrivate = llPrivate;
    this.llPushAndPrivacySettings = llPushAndPrivacySettings;
    this.llSdkList = llSdkList;
    this.llUserDestroy = llUserDestroy;
    this.llUserProtocal = llUserProtocal;
    this.llUserinfoList = llUserinfoList;
    this.mainScrollView = mainScrollView;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The add below happens before bind runs, so a missing ID still leaves the view
    // attached to the parent.
    View root = inflater.inflate(R.layout.feature_main_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break jumps out, id names the view that
    // failed. The order here, not the order of views in the layout, decides which missing ID is
    // reported first.
    missingId: {
      id = R.id.btn_log_out;
      Button btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.iv_allow_wifi;
      ImageView ivAllowWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowWifi == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is camelCase, so the R constant must match that exact
      // spelling. A renamed layout ID makes this lookup return null and bind throw.
      id = R.id.llPushAndPrivacySettings;
      LinearLayout llPushAndPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPushAndPrivacySettings == null) {
        break missingId;
      }

      id = R.id.ll_sdk_list;
      LinearLayout llSdkList = ViewBindings.findChildViewById(rootView, id);
      if (llSdkList == null) {
        break missingId;
      }

      id = R.id.ll_user_destroy;
      LinearLayout llUserDestroy = ViewBindings.findChildViewById(rootView, id);
      if (llUserDestroy == null) {
        break missingId;
      }

      id = R.id.ll_user_protocal;
      LinearLayout llUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocal == null) {
        break missingId;
      }

      id = R.id.ll_userinfo_list;
      LinearLayout llUserinfoList = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfoList == null) {
        break missingId;
      }

      id = R.id.main_scrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FeatureMainActivitySettingBinding((LinearLayout) rootView, btnLogOut, ivAllowWifi,
          llAbout, llCleanCache, llPrivate, llPushAndPrivacySettings, llSdkList, llUserDestroy,
          llUserProtocal, llUserinfoList, mainScrollView, tvCache, tvVersion);
    }
    // Reached only through a break, after the construction at the end of the block was skipped.
    // The NullPointerException message names the first missing ID; for example, it ends in
    // :id/tv_cache when only tv_cache is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
