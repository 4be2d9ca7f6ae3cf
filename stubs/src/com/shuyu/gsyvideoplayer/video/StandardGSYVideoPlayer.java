// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not served here).
// It shows no picture: the engine (player.IjkPlayerManager) is a stand-in renderer.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

/**
 * Video player view: setUp(url, cache, title) then startPlayLogic() plays url with the engine
 * from PlayerFactory and reports to the GSYSampleCallBack; getCurrentState() follows the engine.
 * Touch: a double tap runs touchDoubleUp (pause/resume); a drag past the touch slop runs
 * touchSurfaceMoveFullLogic once, which picks what the drag changes: mChangePosition (seeking,
 * which the stand-in engine cannot do, so nothing), mChangeVolume (music volume) or mBrightness
 * (the window's brightness). The layout of getLayoutId() (none by default) is inflated inside.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = IjkPlayerManager.STATE_IDLE;
    public static final int CURRENT_STATE_PREPAREING = IjkPlayerManager.STATE_PREPARING;
    public static final int CURRENT_STATE_PLAYING = IjkPlayerManager.STATE_PLAYING;
    public static final int CURRENT_STATE_PAUSE = IjkPlayerManager.STATE_PAUSED;
    public static final int CURRENT_STATE_AUTO_COMPLETE = IjkPlayerManager.STATE_COMPLETED;
    public static final int CURRENT_STATE_ERROR = IjkPlayerManager.STATE_ERROR;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private int mCurrentState = CURRENT_STATE_NORMAL;
    private String mUrl;
    private String mTitle;
    private GSYSampleCallBack mCallBack;
    private IjkPlayerManager mEngine;

    private GestureDetector mGestureDetector;
    private boolean mTouchDecided;
    private float mDownX;
    private float mDownY;
    private int mDownVolume;
    private float mDownBrightness;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
    }

    /** Layout inflated into the player; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** Takes the source to play; true when taken. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    /** Starts preparing the source given to setUp, dropping what played before. */
    public void startPlayLogic() {
        if (mEngine == null) {
            mEngine = PlayerFactory.getPlayManager();
            mEngine.setListener(new IjkPlayerManager.Listener() {
                @Override
                public void onPrepared() {
                    mCurrentState = CURRENT_STATE_PLAYING;
                    if (mCallBack != null) {
                        mCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }

                @Override
                public void onError(String message) {
                    mCurrentState = CURRENT_STATE_ERROR;
                    if (mCallBack != null) {
                        mCallBack.onPlayError(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }

                @Override
                public void onCompletion() {
                    mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                    if (mCallBack != null) {
                        mCallBack.onAutoComplete(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }
            });
        }
        GSYVideoManager.add(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mCallBack != null) {
            mCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mEngine.setDataSource(mUrl);
        mEngine.prepareAsync();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Pauses a playing video. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mEngine.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    /** Resumes a paused video. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mEngine.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /** Stops and frees the engine; startPlayLogic can play again later. */
    public void release() {
        if (mEngine != null) {
            mEngine.release();
            mEngine = null;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.remove(this);
    }

    /** A double tap pauses a playing video and resumes a paused one. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /**
     * Decides what a drag changes: a mostly sideways drag the position, an up/down drag the
     * brightness on the left half and the volume on the right half.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > absDeltaY) {
            mChangePosition = true;
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mTouchDecided = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float absDeltaX = Math.abs(event.getX() - mDownX);
                float absDeltaY = Math.abs(event.getY() - mDownY);
                if (!mTouchDecided) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (absDeltaX < slop && absDeltaY < slop) {
                        break;
                    }
                    mTouchDecided = true;
                    touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    mDownVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
                    mDownBrightness = brightness();
                }
                // Up is positive: moving up by the view's height changes by the full range.
                float part = getHeight() == 0 ? 0 : (mDownY - event.getY()) / getHeight();
                if (!mChangePosition && mChangeVolume) {
                    int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, mDownVolume + Math.round(part * max)));
                    audio().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
                if (!mChangePosition && mBrightness && getContext() instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, mDownBrightness + part));
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private AudioManager audio() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private float brightness() {
        if (getContext() instanceof Activity) {
            float value = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (value >= 0) {
                return value;
            }
        }
        return 0.5f;
    }
}
