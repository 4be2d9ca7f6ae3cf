/*
 * Binds a title bar layout to a holder with a field per view: a RelativeLayout with an app name
 * label, a back image button, a bottom divider view and a button. bind resolves the four children
 * by ID and throws NullPointerException naming the first one absent. The root itself fills both
 * getRoot() and customtitlebar, so those two return the same object. inflate goes through bind, so
 * every instance passes the same checks.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.feature_app_main.R;

public final class FeatureMainTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bottomDiver;

  @NonNull
  public final RelativeLayout customtitlebar;

  @NonNull
  public final Button showChannel;

  private FeatureMainTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageButton backButton, @NonNull View bottomDiver,
      @NonNull RelativeLayout customtitlebar, @NonNull Button showChannel) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.bottomDiver = bottomDiver;
    this.customtitlebar = customtitlebar;
    this.showChannel = showChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_main_titlebar, parent, false);
    // parent must be non-null when attachToParent is true. Inflation uses it only for layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_diver;
      // bottomDiver is typed as a plain View, so any view class under that ID satisfies the
      // lookup.
      View bottomDiver = ViewBindings.findChildViewById(rootView, id);
      if (bottomDiver == null) {
        break missingId;
      }

      // The root layout itself is the title bar.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      // id is not updated for the root cast above, which cannot go missing. After bottom_diver
      // succeeds, the only remaining failure is show_channel, and if that button is absent the
      // message names R.id.show_channel.
      id = R.id.show_channel;
      Button showChannel = ViewBindings.findChildViewById(rootView, id);
      if (showChannel == null) {
        break missingId;
      }

      return new FeatureMainTitlebarBinding((RelativeLayout) rootView, appname, backButton,
          bottomDiver, customtitlebar, showChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
