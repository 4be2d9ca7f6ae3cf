/*
 * Gives typed references to the views of live_player_dialog_block_tips: an image view imgApp and
 * four text views, tvAppName, tvAppVersion, tvCancel and tvNext, under a LinearLayoutCompat root.
 * inflate turns the layout into a view tree and always finishes in bind, which checks the five ids
 * in declaration order. A complete tree yields a binding with all references filled. An incomplete
 * one yields a NullPointerException naming the first absent id, so no partly filled binding can
 * exist.
 */
package org.evvovo.feature_player_live.databinding;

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

import org.evvovo.feature_player_live.R;

/**
 * This class contains a view binding of {@code live_player_dialog_block_tips.xml}.
 */
public final class LivePlayerDialogBlockTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only non-text child; bind looks it up under id imgApp and assigns it as an
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNext;

  private LivePlayerDialogBlockTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgApp, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerDialogBlockTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added as the last child of parent after inflation. With
   * it false, adding getRoot() is left to the caller.
   */
  @NonNull
  public static LivePlayerDialogBlockTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_player_dialog_block_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerDialogBlockTipsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // imgApp is checked first, so a tree missing every child reports imgApp.
      id = R.id.imgApp;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All five lookups have succeeded here. The cast to LinearLayoutCompat throws
      // ClassCastException for another root type.
      return new LivePlayerDialogBlockTipsBinding((LinearLayoutCompat) rootView, imgApp, tvAppName,
          tvAppVersion, tvCancel, tvNext);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
