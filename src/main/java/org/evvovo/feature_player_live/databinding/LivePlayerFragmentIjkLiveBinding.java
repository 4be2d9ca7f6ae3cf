/*
 * Binds the view tree of the live_player_fragment_ijk_live layout, rooted in a FrameLayout, to
 * typed public fields: ten child views plus the root itself as layoutRoot. Callers either call
 * inflate, which builds the tree and passes it to bind, or call bind on a tree they already have.
 * bind looks up each child by ID in a fixed order and throws on the first one that is absent. A
 * binding that is returned therefore has every field set.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.InterceptTouchFrameView;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.widget.FloatButtonView;

public final class LivePlayerFragmentIjkLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatButtonView floaButtonView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final InterceptTouchFrameView layoutContent;

  @NonNull
  public final FrameLayout layoutContentBottom;

  @NonNull
  public final LinearLayout layoutRetry;

  /**
   * This is not a separate child: bind assigns the root view here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBlockInfo;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvRetry;

  private LivePlayerFragmentIjkLiveBinding(@NonNull FrameLayout rootView,
      @NonNull FloatButtonView floaButtonView, @NonNull ImageView ivBg,
      @NonNull InterceptTouchFrameView layoutContent, @NonNull FrameLayout layoutContentBottom,
      @NonNull LinearLayout layoutRetry, @NonNull FrameLayout layoutRoot,
      @NonNull FrameLayout layoutVideo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBlockInfo, @NonNull TextView tvErrorInfo, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.floaButtonView = floaButtonView;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.layoutContentBottom = layoutContentBottom;
    this.layoutRetry = layoutRetry;
    this.layoutRoot = layoutRoot;
    this.layoutVideo = layoutVideo;
    this.progressBar = progressBar;
    this.tvBlockInfo = tvBlockInfo;
    this.tvErrorInfo = tvErrorInfo;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerFragmentIjkLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerFragmentIjkLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root. Attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.live_player_fragment_ijk_live, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerFragmentIjkLiveBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if layout_content is absent,
    // the break runs with id equal to R.id.layout_content, and the seven lookups after it are
    // skipped. The exception then names that resource.
    missingId: {
      id = R.id.floaButtonView;
      // Assigning to a typed local casts the found view, so a view of another class under this ID
      // throws ClassCastException rather than returning null.
      FloatButtonView floaButtonView = ViewBindings.findChildViewById(rootView, id);
      if (floaButtonView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      InterceptTouchFrameView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_bottom;
      FrameLayout layoutContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentBottom == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before layout_video and the later views are searched.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_block_info;
      TextView tvBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockInfo == null) {
        break missingId;
      }

      id = R.id.tv_errorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. rootView is cast again for the private root
      // field.
      return new LivePlayerFragmentIjkLiveBinding((FrameLayout) rootView, floaButtonView, ivBg,
          layoutContent, layoutContentBottom, layoutRetry, layoutRoot, layoutVideo, progressBar,
          tvBlockInfo, tvErrorInfo, tvRetry);
    }
    // getResourceName converts the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
