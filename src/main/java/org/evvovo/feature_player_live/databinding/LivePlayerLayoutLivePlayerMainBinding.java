/*
 * Binds the main live-player layout to typed view references so callers can use them without
 * further id lookups. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind resolves twenty views by id in a fixed order and builds the holder only after all of
 * them are found. Otherwise it throws with the name of the first id that is missing. Every field
 * is final and set once by the private constructor, so a holder always reflects a single inflated
 * tree.
 */
package org.evvovo.feature_player_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_player_live.R;

public final class LivePlayerLayoutLivePlayerMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnFav;

  @NonNull
  public final ImageButton btnLast;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPase;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSeek;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SeekBar seekbar;

  /**
   * This and the next two fields use ShapeView from org.evvovo.common_core.widget, so the layout
   * must declare these ids with that class.
   */
  @NonNull
  public final ShapeView spvChangeChannel;

  @NonNull
  public final ShapeView spvLock;

  @NonNull
  public final ShapeView spvShare;

  @NonNull
  public final TextView tvChangeBack;

  @NonNull
  public final TextView tvChangeLine;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private LivePlayerLayoutLivePlayerMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnExit, @NonNull ImageButton btnFav, @NonNull ImageButton btnLast,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPase, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutSeek, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recycleView, @NonNull SeekBar seekbar,
      @NonNull ShapeView spvChangeChannel, @NonNull ShapeView spvLock,
      @NonNull ShapeView spvShare, @NonNull TextView tvChangeBack, @NonNull TextView tvChangeLine,
      @NonNull TextView tvCurrTime, @NonNull TextView tvFrom, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFav = btnFav;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.btnPase = btnPase;
    this.layoutBottom = layoutBottom;
    this.layoutSeek = layoutSeek;
    this.layoutTop = layoutTop;
    this.recycleView = recycleView;
    this.seekbar = seekbar;
    this.spvChangeChannel = spvChangeChannel;
    this.spvLock = spvLock;
    this.spvShare = spvShare;
    this.tvChangeBack = tvChangeBack;
    this.tvChangeLine = tvChangeLine;
    this.tvCurrTime = tvCurrTime;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only provides layout params, and
    // attachment happens in the next step so that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.live_player_layout_live_player_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerLayoutLivePlayerMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent the exception names the earliest.
      // For example, a layout lacking both btn_fav and seekbar reports btn_fav.
      id = R.id.btn_exit;
      // Assigning to ImageButton throws ClassCastException if the view found for this id has
      // another type, and the same holds for each lookup below.
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      ImageButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_last;
      ImageButton btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pase;
      ImageButton btnPase = ViewBindings.findChildViewById(rootView, id);
      if (btnPase == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_seek;
      LinearLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.spv_change_channel;
      // A view with this id that is not a ShapeView fails here with ClassCastException rather than
      // the missing-view error.
      ShapeView spvChangeChannel = ViewBindings.findChildViewById(rootView, id);
      if (spvChangeChannel == null) {
        break missingId;
      }

      id = R.id.spv_lock;
      ShapeView spvLock = ViewBindings.findChildViewById(rootView, id);
      if (spvLock == null) {
        break missingId;
      }

      id = R.id.spv_share;
      ShapeView spvShare = ViewBindings.findChildViewById(rootView, id);
      if (spvShare == null) {
        break missingId;
      }

      id = R.id.tv_change_back;
      TextView tvChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBack == null) {
        break missingId;
      }

      id = R.id.tv_change_line;
      TextView tvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLine == null) {
        break missingId;
      }

      id = R.id.tv_curr_time;
      TextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The arguments must follow the constructor's
      // parameter order, because position alone decides which field each view lands in.
      return new LivePlayerLayoutLivePlayerMainBinding((FrameLayout) rootView, btnExit, btnFav,
          btnLast, btnNext, btnPase, layoutBottom, layoutSeek, layoutTop, recycleView, seekbar,
          spvChangeChannel, spvLock, spvShare, tvChangeBack, tvChangeLine, tvCurrTime, tvFrom,
          tvName, tvTitle, tvTotalTime);
    }
    // Reached only through a break. At that point id still holds the lookup that failed, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
