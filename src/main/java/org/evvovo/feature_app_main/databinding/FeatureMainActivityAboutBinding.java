/*
 * Gives typed access to the feature_main_activity_about layout: check-update and question
 * ShapeViews, a logo image, name, version and web-address texts, a placeholder view and a nested
 * title bar. The inflate overloads build the tree and pass it to bind, which resolves the eight
 * children in alphabetical id order and wraps the title view in its own binding. The binding is
 * created only when every lookup succeeds; the first absent child ends bind with a
 * NullPointerException that names it.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class FeatureMainActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeView checkupdate;

  @NonNull
  public final ImageView ivlogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ShapeView question;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView webaddress;

  private FeatureMainActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeView checkupdate, @NonNull ImageView ivlogo, @NonNull TextView name,
      @NonNull View placeholder, @NonNull ShapeView question, @NonNull LayoutTitleBarBinding title,
      @NonNull TextView tvVersion, @NonNull TextView webaddress) {
    this.rootView = rootView;
    this.checkupdate = checkupdate;
    this.ivlogo = ivlogo;
    this.name = name;
    this.placeholder = placeholder;
    this.question = question;
    this.title = title;
    this.tvVersion = tvVersion;
    this.webaddress = webaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, if given, is only used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.feature_main_activity_about, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkupdate;
      ShapeView checkupdate = ViewBindings.findChildViewById(rootView, id);
      if (checkupdate == null) {
        break missingId;
      }

      id = R.id.ivlogo;
      ImageView ivlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivlogo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Typed as View, so any kind of view carrying this id is accepted.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.question;
      ShapeView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar is a separate layout, so the found view is wrapped in its own binding and
      // exposed as title.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.webaddress;
      TextView webaddress = ViewBindings.findChildViewById(rootView, id);
      if (webaddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FeatureMainActivityAboutBinding((RelativeLayout) rootView, checkupdate, ivlogo,
          name, placeholder, question, binding_title, tvVersion, webaddress);
    }
    // Example: a tree with no tv_version view passes six lookups and breaks with id =
    // R.id.tv_version, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
