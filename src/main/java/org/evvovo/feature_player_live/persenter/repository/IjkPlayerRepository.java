package org.evvovo.feature_player_live.persenter.repository;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import timber.log.Timber;

/**
 * The live player: one video engine, its picture view in the video area, and what it reports as a
 * VideoInfo (value1 is the player's "what" code below).
 */
public class IjkPlayerRepository {
    private static final String TAG = "IjkPlayerRepository";

    /** Preparing a URL. */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    /** Playing: the sound has started. */
    public static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
    /** The URL could not be played. */
    public static final int MEDIA_ERROR_IO = -1004;
    /** The end of a programme that has one (catch-up). */
    public static final int MEDIA_PLAYBACK_COMPLETE = 2;

    private final Application application;
    private final MutableLiveData<VideoInfo> videoInfoLiveData = new MutableLiveData<>();
    private IjkPlayerManager engine;
    private View surfaceView;
    private String currentUrl = "";

    public IjkPlayerRepository(Application application) {
        this.application = application;
    }

    public LiveData<VideoInfo> getVideoInfoLiveData() {
        return videoInfoLiveData;
    }

    private IjkPlayerManager engine() {
        if (engine == null) {
            engine = PlayerFactory.getPlayManager();
        }
        // set again each time: destroyPlayer lets the engine forget it
        engine.setListener(new IjkPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                videoInfoLiveData.setValue(new VideoInfo(MEDIA_INFO_AUDIO_RENDERING_START));
            }

            @Override
            public void onError(String message) {
                Timber.e(TAG + " play error " + message);
                videoInfoLiveData.setValue(new VideoInfo(MEDIA_ERROR_IO));
            }

            @Override
            public void onCompletion() {
                videoInfoLiveData.setValue(new VideoInfo(MEDIA_PLAYBACK_COMPLETE));
            }
        });
        return engine;
    }

    /**
     * Puts the player's picture into the video area (once); false without an area.
     */
    public boolean setIjkVideoContent(FrameLayout videoContent) {
        if (videoContent == null) {
            return false;
        }
        if (surfaceView == null) {
            surfaceView = new View(application);
        }
        if (surfaceView.getParent() != videoContent) {
            removePlayerFromContent();
            videoContent.addView(surfaceView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return true;
    }

    public void removePlayerFromContent() {
        if (surfaceView != null && surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
    }

    /**
     * Plays url, dropping what played before.
     */
    public void startPlay(String url) {
        currentUrl = url == null ? "" : url;
        IjkPlayerManager player = engine();
        player.setDataSource(currentUrl);
        player.prepareAsync();
        videoInfoLiveData.setValue(new VideoInfo(MEDIA_INFO_BUFFERING_START));
    }

    /**
     * Plays on: a paused player resumes, a stopped one opens its URL again.
     */
    public void startPlayer() {
        if (engine != null && engine.getState() == IjkPlayerManager.STATE_PAUSED) {
            engine.start();
        } else if (!TextUtils.isEmpty(currentUrl) && !isPlayerPlaying()) {
            startPlay(currentUrl);
        }
    }

    public void pausePlayer() {
        if (engine != null) {
            engine.pause();
        }
    }

    public void stopPlayer() {
        if (engine != null) {
            engine.stop();
        }
    }

    public void destroyPlayer() {
        if (engine != null) {
            engine.release();
        }
    }

    public boolean isPlayerPlaying() {
        return engine != null && engine.isPlaying();
    }

    public boolean isPlayComplete() {
        return engine != null && engine.getState() == IjkPlayerManager.STATE_COMPLETED;
    }

    public void setVolumeStatus(float left, float right) {
        if (engine != null) {
            engine.setVolume(left, right);
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public static class VideoInfo {
        private final int value1;

        public VideoInfo(int value1) {
            this.value1 = value1;
        }

        public int getValue1() {
            return value1;
        }
    }
}
