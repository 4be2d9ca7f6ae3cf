/*
 * Gives typed access to the dialog_download_app layout: an app image, texts for name, developer,
 * version, permissions and privacy, and cancel and start-download texts. Both inflate overloads
 * build the tree and hand the root to bind, which looks up all eight children in a fixed order and
 * keeps them in final fields of a LinearLayoutCompat-rooted binding. Any absent child stops bind
 * with a NullPointerException naming that child, so a returned binding never has a null field.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class DialogDownloadAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final AppCompatTextView tvAppDeveloper;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppPermission;

  @NonNull
  public final AppCompatTextView tvAppPrivacy;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCancelDownload;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  private DialogDownloadAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgApp, @NonNull AppCompatTextView tvAppDeveloper,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvAppPermission,
      @NonNull AppCompatTextView tvAppPrivacy, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvCancelDownload, @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.tvAppDeveloper = tvAppDeveloper;
    this.tvAppName = tvAppName;
    this.tvAppPermission = tvAppPermission;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvAppVersion = tvAppVersion;
    this.tvCancelDownload = tvCancelDownload;
    this.tvStartDownload = tvStartDownload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout params while leaving attachment to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_download_app, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, which is how the failure
      // path knows which view was missing.
      id = R.id.imgApp;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup or none of its
      // descendants has the id.
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.tvAppDeveloper;
      AppCompatTextView tvAppDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDeveloper == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppPermission;
      AppCompatTextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tvAppPrivacy;
      AppCompatTextView tvAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCancelDownload;
      AppCompatTextView tvCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = R.id.tvStartDownload;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogDownloadAppBinding((LinearLayoutCompat) rootView, imgApp, tvAppDeveloper,
          tvAppName, tvAppPermission, tvAppPrivacy, tvAppVersion, tvCancelDownload,
          tvStartDownload);
    }
    // Example: a layout lacking tvAppVersion passes the first five lookups and breaks with id =
    // R.id.tvAppVersion, so the message ends with its resource name, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
