/*
 * Binds the feature_main_dialog_add_channel_source layout, a CardView root containing a
 * ShapeButton and a ShapeEditText, to typed fields. The inflate overloads create the root and pass
 * it to bind. bind looks up btnSave and then etContent by id and constructs the binding only when
 * both exist.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

import org.evvovo.feature_app_main.R;

public final class FeatureMainDialogAddChannelSourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ShapeEditText etContent;

  private FeatureMainDialogAddChannelSourceBinding(@NonNull CardView rootView,
      @NonNull ShapeButton btnSave, @NonNull ShapeEditText etContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogAddChannelSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogAddChannelSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent gives the root matching layout params without attaching it. addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_dialog_add_channel_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogAddChannelSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase, so the layout must declare btnSave and etContent with exactly
      // these names. If btnSave is missing, etContent is never looked up and the error names
      // btnSave.
      id = R.id.btnSave;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etContent;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The CardView cast runs last, after both children are found.
      return new FeatureMainDialogAddChannelSourceBinding((CardView) rootView, btnSave, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
