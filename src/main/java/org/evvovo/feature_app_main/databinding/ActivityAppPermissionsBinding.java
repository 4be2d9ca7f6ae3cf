/*
 * Gives typed access to the activity_app_permissions layout: its title bar, content text and
 * start-download text. Both inflate overloads build the tree and pass its root to bind, which
 * looks up each required child once and keeps it in a final field; bind also works on a tree
 * inflated elsewhere. If any child is missing, bind throws, so no instance exists with an unset
 * field.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.databinding.LayoutTitleBarBinding;

public final class ActivityAppPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  private ActivityAppPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding title, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvStartDownload = tvStartDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the root without attaching it; attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_app_permissions, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar is a nested layout, so its view is wrapped in its own binding.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStartDownload;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      return new ActivityAppPermissionsBinding((ConstraintLayout) rootView, binding_title, tvContent,
          tvStartDownload);
    }
    // Turns the failed id into its resource name, e.g. package:id/tvContent, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
