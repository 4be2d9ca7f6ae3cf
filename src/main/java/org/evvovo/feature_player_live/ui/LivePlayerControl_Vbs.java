/*
 * Maps scroll gestures on the player to music-stream volume, window brightness or a seek mode, and
 * shows a level bar for volume and brightness. The mode is chosen by which horizontal zone the
 * finger first touched. onActionDown cancels any pending hide, and each onActionScroll measures
 * movement from the down point and slides from a baseline read once per gesture. onActionUp clears
 * those baselines and posts a message delayed by 1000 ms to the handler built on this object;
 * handleMsg then hides the bar. getActionType reports the kind of the latest slide.
 */
package org.evvovo.feature_player_live.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;

/**
 * Android控制player音量亮度播放进度
 *
 */

public class LivePlayerControl_Vbs extends BasePlayerContent implements WeakHandler.IHandler {

  private static final int VOLUME = 0;

  private static final int BRIGHTNESS = 2;

  private static final int SEEK = 3;

  protected View mRootView;
  private ImageView operationBg;
  private ImageView operationPercent;
  private ImageView operationFull;
  private FrameLayout operationVolumeBrightness;

  /**
   * Kind of the latest slide (VOLUME, BRIGHTNESS or SEEK); it is -1 until a slide happens and
   * again after each up.
   */
  private int actionType = -1;

  /**
   * 音量
   **/
  private int mVolume = -1;

  /**
   * 亮度
   **/
  private float mBrightness = -1f;

  private Activity mContext;
  private AudioManager mAudioManager;
  private int screenWidth;
  private int screenHeight;

  /**
   * 最大声音
   **/
  private int mMaxVolume;

  /**
   * Reset to true on every down; volume and brightness slides only run while it is true.
   */
  private boolean isLandscape = true;

  private WeakHandler weakHandler = new WeakHandler(this);

  /**
   * Screen size is sampled once here, so zone borders and slide percentages keep these values for
   * the life of the object.
   */
  public LivePlayerControl_Vbs(Activity mContext) {
    this.mContext = mContext;
    screenWidth = ScreenUtils.getScreenWidth();
    screenHeight = ScreenUtils.getScreenHeight();
    mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * Inflates a new layout on each call and replaces the cached root and bar views with the new
   * ones.
   */
  @Override public View getView() {
    mRootView = initView(
        LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_vbs, null));
    mRootView.setTag(getControlViewType());
    return mRootView;
  }

  private View initView(View view) {
    operationBg = view.findViewById(R.id.operation_bg);
    operationFull = view.findViewById(R.id.operation_full);
    operationPercent = view.findViewById(R.id.operation_percent);
    operationVolumeBrightness = view.findViewById(R.id.operation_volume_brightness);
    return view;
  }

  @Override public int getControlViewType() {
    return 5;
  }

  /**
   * e1 is the down event and e2 the current one, so every value is measured from the start of the
   * gesture, not from the last scroll step. percent is upward travel over screen height: with
   * height 2000, down at y 1500 and now at 1100, it is 0.2, and moving down makes it negative.
   */
  public boolean onActionScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if (e1 == null) return true;
    if (e2 == null) return true;

    float downX = e1.getX();
    float downY = e1.getY();

    int currentY = (int) e2.getY();

    // Vertical travel is doubled before the comparison, so a side-zone drag counts as vertical
    // once vertical travel exceeds half the horizontal travel.
    float y = Math.abs(e2.getY(0) - downY) * 2;
    float x = Math.abs(e2.getX(0) - downX);
    float percent = (downY - currentY) / screenHeight;

    // With width 1000, the right zone starts at x 800 and the left zone ends at x 200; everything
    // between is the seek zone.
    if (downX >= screenWidth * 4 / 5.0) {        //手指落在右边20%的屏幕上，调解音量
      if (y > x && isLandscape) {
        onVolumeSlide(percent);
      }
    } else if (downX <= screenWidth / 5.0) {    //手指落在左边20%的屏幕上, 调解亮度
      if (y > x && isLandscape) {
        onBrightnessSlide(percent);
      }
    } else {    //中间计算进度条
      // Here horizontal travel is doubled instead, so seek wins once horizontal travel exceeds
      // half the vertical travel.
      float horizontalDelta = Math.abs(e2.getX(0) - downX) * 2;
      float verticalDelta = Math.abs(e2.getY(0) - downY);
      if (horizontalDelta > verticalDelta) {
        boolean isForward = e2.getX() > downX;
        float screenPercent = (e2.getX() - downX) / screenWidth;
        onSeekSlide(isForward, screenPercent);
      }
    }
    return true;
  }

  public void onActionDown(MotionEvent e) {
    // Drops the hide message posted by the previous up, so a bar shown by this new gesture is not
    // hidden a moment later.
    weakHandler.removeCallbacksAndMessages(null);
    isLandscape = true;
  }

  public void onActionUp(MotionEvent e) {
    // Baselines are reset and the hide is scheduled first, then actionType is cleared, so
    // getActionType returns -1 once this returns.
    endALGesture();
    onGestureEnd();
    actionType = -1;
  }

  private void onGestureEnd() {

  }

  /**
   * 滑动改变音量
   */
  private void onVolumeSlide(float percent) {
    if (mAudioManager == null) return;
    // Movement is doubled, and any nonzero result below 0.1 in size is raised to ±0.1. With max 15
    // and percent 0.02, 0.04 becomes 0.1, and 0.1 × 15 = 1.5 truncates to one step.
    float percentAdd = percent * 2;
    if (percentAdd < 0.1 && percentAdd > 0.0f)
      percentAdd = 0.1f;
    if (percentAdd > -0.1 && percentAdd < 0.0f)
      percentAdd = -0.1f;

    // -1 marks the baseline as unset, so it is read only on the first slide of a gesture and every
    // later slide adds to that same value.
    if (mVolume == -1) {
      mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      if (mVolume < 0) mVolume = 0;

      if (operationBg != null) {
        operationBg.setVisibility(View.VISIBLE);
        operationBg.setImageResource(R.drawable.live_player_video_volumn_bg);
        operationVolumeBrightness.setVisibility(View.VISIBLE);
      }
    }

    // With baseline 5, max 15 and percentAdd 0.4, the result is 6 + 5 = 11; results are clamped to
    // 0..max.
    int index = (int) (percentAdd * mMaxVolume) + mVolume;
    if (index > mMaxVolume) index = mMaxVolume;
    else if (index < 0) index = 0;
    // Flags 0 asks for no system volume UI, so the bar below is the only feedback.
    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    // 变更进度条
    if (operationPercent != null) {
      ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
      // Multiplying before dividing keeps integer precision: a 300 px full bar at index 11 of 15
      // gives 220.
      lp.width = operationFull.getLayoutParams().width * index / mMaxVolume;
      operationPercent.setLayoutParams(lp);
    }
    actionType = VOLUME;
  }

  /**
   * 滑动改变亮度
   */
  private void onBrightnessSlide(float percent) {
    if (mContext == null) return;
    float percentAdd = percent * 2;

    if (mBrightness < 0) {
      // A negative window brightness means no override is set, and it is taken as 0.5 here so the
      // slide has a starting point.
      mBrightness = mContext.getWindow().getAttributes().screenBrightness;
      if (mBrightness <= 0.00f) mBrightness = 0.50f;
      if (mBrightness < 0.01f) mBrightness = 0.01f;

      if (operationBg != null) {
        operationBg.setVisibility(View.VISIBLE);
        operationBg.setImageResource(R.drawable.live_player_video_brightness_bg);
        operationVolumeBrightness.setVisibility(View.VISIBLE);
      }
    }
    WindowManager.LayoutParams lpa = mContext.getWindow().getAttributes();
    // Unlike volume, there is no minimum step; the result is clamped to 0.01..1, so a baseline of
    // 0.5 with percent -0.1 gives 0.3.
    lpa.screenBrightness = mBrightness + percentAdd;
    if (lpa.screenBrightness > 1.0f) lpa.screenBrightness = 1.0f;
    else if (lpa.screenBrightness < 0.01f) lpa.screenBrightness = 0.01f;
    mContext.getWindow().setAttributes(lpa);
    // 变更进度条
    if (operationPercent != null) {
      ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
      // Brightness already runs from 0 to 1, so it scales the full bar width directly.
      lp.width = (int) (operationFull.getLayoutParams().width * lpa.screenBrightness);
      operationPercent.setLayoutParams(lp);
    }

    actionType = BRIGHTNESS;
  }

  /**
   * 滑动改变进度
   */
  private void onSeekSlide(boolean isForward, float screenPercent) {
    // Seek only records its kind and hides any volume or brightness bar left visible.
    actionType = SEEK;
    if (operationBg != null && operationBg.getVisibility() == View.VISIBLE) {
      operationBg.setVisibility(View.GONE);
      operationVolumeBrightness.setVisibility(View.GONE);
    }
  }

  private void endALGesture() {
    // Resetting to -1 makes the next gesture read fresh volume and brightness baselines.
    mVolume = -1;
    mBrightness = -1f;
    weakHandler.sendEmptyMessageDelayed(0, 1000);
  }

  /**
   * Hides the bar when the delayed message from endALGesture arrives, and does nothing if the bar
   * is already gone.
   */
  @Override public void handleMsg(Message msg) {
    if (operationVolumeBrightness != null
        && operationVolumeBrightness.getVisibility() == View.VISIBLE) {
      operationVolumeBrightness.setVisibility(View.GONE);
    }
  }

  public int getActionType() {
    return actionType;
  }
}
