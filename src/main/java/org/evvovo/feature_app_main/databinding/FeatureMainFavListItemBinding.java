/*
 * Binds the favourites list item layout to typed fields: a ChannelTagView, three ImageView
 * instances, a FrameLayout, a ProcessView and two TextView instances, under a LinearLayout root.
 * inflate creates the layout without attaching it, attaches it on request, then calls bind. bind
 * resolves the eight ids in field order and throws NullPointerException naming the first one it
 * cannot find. Only after every lookup succeeds does it construct the binding, so each field of
 * the result refers to a view under the same root.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.feature_app_main.ProcessView;
import org.evvovo.feature_app_main.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor.
 */
public final class FeatureMainFavListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChannelTagView channelTagView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final ImageView pic;

  /**
   * Typed ProcessView from this module's own package; the lookup result is cast to that class on
   * assignment, so a view of another class with id process makes bind throw ClassCastException.
   */
  @NonNull
  public final ProcessView process;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvname;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views it has
   * found; arguments are stored as given.
   */
  private FeatureMainFavListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ChannelTagView channelTagView, @NonNull ImageView deleteButton,
      @NonNull ImageView ivCustom, @NonNull FrameLayout layoutPic, @NonNull ImageView pic,
      @NonNull ProcessView process, @NonNull TextView title, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.channelTagView = channelTagView;
    this.deleteButton = deleteButton;
    this.ivCustom = ivCustom;
    this.layoutPic = layoutPic;
    this.pic = pic;
    this.process = process;
    this.title = title;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFavListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only supplies layout parameters; attaching,
    // when asked for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_fav_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFavListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was not found; for
    // example, if layout_pic is missing, id ends as R.id.layout_pic and pic, process, title and
    // tvname are never searched.
    missingId: {
      id = R.id.channel_tag_view;
      ChannelTagView channelTagView = ViewBindings.findChildViewById(rootView, id);
      if (channelTagView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      // The ids pic, process and title are single words, unlike the underscored ids above; each
      // must match the layout exactly.
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.process;
      ProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new FeatureMainFavListItemBinding((LinearLayout) rootView, channelTagView, deleteButton,
          ivCustom, layoutPic, pic, process, title, tvname);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
