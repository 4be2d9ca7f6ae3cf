/*
 * Binds a view tree rooted in a FrameLayout to typed references. inflate builds the tree from the
 * live_player_fragment_fake layout and hands it to bind. bind finds the background image and the
 * touch-intercepting content container by ID and throws if either is absent, so it never returns a
 * partial binding. The root is exposed both through getRoot and as layoutRoot, so both refer to
 * the same object.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.InterceptTouchFrameView;
import org.evvovo.feature_player_live.R;

public final class LivePlayerFragmentFakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final InterceptTouchFrameView layoutContent;

  @NonNull
  public final FrameLayout layoutRoot;

  private LivePlayerFragmentFakeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull InterceptTouchFrameView layoutContent, @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerFragmentFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerFragmentFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, but attaching is always
    // refused here and done by hand below. That way the returned view is the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.live_player_fragment_fake, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerFragmentFakeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the block with id still naming the view that
    // was not found. Only that first missing view is reported; later lookups never run.
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById searches the subtrees of rootView's children and returns null when
      // rootView is not a ViewGroup.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      InterceptTouchFrameView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so layoutRoot is the same object as rootView. A root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new LivePlayerFragmentFakeBinding((FrameLayout) rootView, ivBg, layoutContent,
          layoutRoot);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
