/*
 * Holds typed references to a ConstraintLayout-rooted layout with an AppCompatImageView, a
 * DslTabLayout, an AppCompatTextView and a ViewPager2. The inflate overloads create the tree from
 * that layout and pass it to bind. Bind resolves the four children in order and either returns the
 * wrapper or throws naming the first absent id. Fields are assigned once in the private
 * constructor, so a bound instance always refers to the same views.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentHomeChannelSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddSource;

  /**
   * The lookup result is assigned to this class, so a view of an unrelated class declared under
   * tabLayout throws ClassCastException during bind.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  @NonNull
  public final ViewPager2 vpContent;

  private FeatureMainFragmentHomeChannelSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAddSource, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvEmptyTips, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.imgAddSource = imgAddSource;
    this.tabLayout = tabLayout;
    this.tvEmptyTips = tvEmptyTips;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainFragmentHomeChannelSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainFragmentHomeChannelSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attachment is
    // deferred so that bind sees the root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_fragment_home_channel_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainFragmentHomeChannelSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the exact missing view. For
    // example, with imgAddSource and tabLayout present but tvEmptyTips missing, the message names
    // tvEmptyTips and vpContent is never looked up.
    missingId: {
      id = R.id.imgAddSource;
      AppCompatImageView imgAddSource = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSource == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FeatureMainFragmentHomeChannelSourceBinding((ConstraintLayout) rootView,
          imgAddSource, tabLayout, tvEmptyTips, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
