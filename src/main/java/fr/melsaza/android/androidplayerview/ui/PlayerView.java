/*
 * A FrameLayout that inflates a video view, a controller, a thumbnail, a loader and a play button,
 * and drives them as one video player. load and setVideoUrl hand a URL to the video view and move
 * mState to PREPARING. The video view callbacks (onPrepared, onPlaying, onCompletion, onError) and
 * the controller callbacks (play, pause, seek) then update mState, the controller, the countdown
 * timer and audio focus, and forward events to the PlayerInternalListener. A release or relaunch
 * asked for while still preparing is recorded in mHaveToRelease or mNeedToRelaunch and carried out
 * in onPrepared. Fullscreen saves position, size, translation and scale, lays the view over its
 * parent, and restores those values on exit.
 */
package fr.melsaza.android.androidplayerview.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import fr.melsaza.android.androidplayerview.R;

/**
 * Registers itself as the listener for its own play button, the video view, info events, the
 * controller and audio focus, so every callback below reads and writes the same fields.
 */
public class PlayerView extends FrameLayout implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnInfoListener, View.OnClickListener, VideoViewListener, ControllerListener {

    private static final String TAG = PlayerView.class.getSimpleName();
    /**
     * Tick interval in milliseconds for the progress countdown created in startCountDown.
     */
    private static final long CHECK_LOADER_PERIOD = 1_000;
    /**
     * Shared no-op default so mListener is never null; setListener falls back to it when given
     * null.
     */
    private static final PlayerInternalListener DUMMY_LISTENER = new DummyPlayerListener();
    protected VideoView mVideoView;
    protected ControllerView mControllerView;
    ImageView mImage;
    View mLoader;
    protected ImageView mPlayButton;
    /**
     * setVideoUrl() refuses to reload while PREPARING, and pause and resume do nothing once
     * RELEASED.
     */
    protected PlayerState mState = PlayerState.IDLE;
    protected String mUrl, mThumbnailUrl, mVideoTitle, mVideoDescription;
    private PlayerInternalListener mListener = DUMMY_LISTENER;
    private VideoCompletionListener mVideoCompletionListener;
    private PlayerLayoutState mPlayerLayoutState;
    private boolean mFullscreen, mStartPlaying, mAudioFocusGranted, mCompletionViewAdded;
    /**
     * -1 means no aspect ratio; any other value is width divided by height and fixes the height in
     * onMeasure.
     */
    private float mRatio = -1;
    private CountDownTimer mCountDownTimer;
    private View mCompletionView;
    private AudioManager mAudioManager;
    Handler mHandler;
    /**
     * Playback position captured in onPlaying just before the loader check is posted.
     */
    int mDurationAtStart;
    private boolean mDisplayingStartView = false;
    private boolean mErrorPlaying = false;
    /**
     * Set when a new URL arrives while the previous one is still preparing; onPrepared reloads
     * mUrl and clears it.
     */
    private boolean mNeedToRelaunch = false;
    /**
     * Set when release is asked for while preparing; onPrepared performs the release and clears
     * it.
     */
    private boolean mHaveToRelease = false;
    private StartingView mStartView;
    /**
     * To save starting view attached view and remove it on release.
     */
    private View mStartViewAttachedView;
    /**
     * Set only when pause actually paused the video; onPlayRequest uses it to choose resume over a
     * fresh start, and resume and release clear it.
     */
    private boolean mIsPaused = false;

    /**
     * Posted on mHandler from onPlaying and removed in onError, and in pause while the loader is
     * visible.
     */
    Runnable checkLoaderRunnable = new LoaderCheckRunnable(this);

    /**
     * Handed to the starting view in load so it can drive this player.
     */
    private PlayerRemote mPlayerRemote = new PlayerRemoteImpl(this);
    /**
     * Registered for screen-off broadcasts only while the view is attached to a window.
     */
    private BroadcastReceiver mLockScreenReceiver = new ScreenOffReceiver(this);

    public PlayerView(Context context) {
        super(context);

        // In the layout editor init is skipped, so the child views, handler and audio manager stay
        // null there.
        if (!isInEditMode())
            init(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context);

        // Runs even in edit mode, so the editor preview still honours the player_ratio attribute.
        initRatio(attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode())
            init(context);

        initRatio(attrs);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Gain resumes playback (only if paused) at full volume; full and transient loss pause;
        // ducking drops volume to 0.1. Every loss clears mAudioFocusGranted so the next onPlaying
        // asks for focus again.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                resume();
                setPlaybackVolume(1.0f);
                mAudioFocusGranted = true;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                pause();
                mAudioFocusGranted = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause();
                mAudioFocusGranted = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                setPlaybackVolume(0.1f);
                mAudioFocusGranted = false;
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregisterReceiver in onDetachedFromWindow; each attach must be matched by a
        // detach.
        getContext().registerReceiver(mLockScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mListener.onDetached();
        getContext().unregisterReceiver(mLockScreenReceiver);
        // Focus is dropped on detach and the flag reset so a later onPlaying requests it again.
        mAudioManager.abandonAudioFocus(this);
        mAudioFocusGranted = false;
    }

    public int getVideoWidth() {
        // Returns 0 while no media player exists; getVideoHeight follows the same rule.
        return mVideoView == null || mVideoView.getMediaPlayer() == null ? 0 : mVideoView.getMediaPlayer().getVideoWidth();
    }

    public int getVideoHeight() {
        return mVideoView == null || mVideoView.getMediaPlayer() == null ? 0 : mVideoView.getMediaPlayer().getVideoHeight();
    }

    public int getDuration() {
        return mVideoView != null ? mVideoView.getDuration() : 0;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mListener.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        // The play button reloads mUrl with autoplay only when no starting view is set.
        if (v.getId() == R.id.player_view_play_button) {
            if (!isDisplayingStartView())
                setVideoUrl(mUrl, true);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Deferred work runs in order: a pending release first (which sets RELEASED), then a
        // pending relaunch, which reloads mUrl because the state is no longer PREPARING.
        mState = PlayerState.PREPARED;

        if (mHaveToRelease) {
            release();
            mHaveToRelease = false;
        }

        if (mNeedToRelaunch) {
            setVideoUrl(mUrl, mStartPlaying);
            mNeedToRelaunch = false;
        }
    }

    @Override
    public void onReady() {
        // The controller is enabled only once the video view reports it is ready, with the
        // now-known duration.
        mControllerView.setDuration(mVideoView.getDuration());
        mControllerView.setEnabled(true);
    }

    @Override
    public void onPlaying() {
        mControllerView.start();
        mControllerView.show();
        startCountDown();

        // The loader check is posted from here each time playback starts.
        mDurationAtStart = mVideoView.getCurrentPosition();
        mHandler.post(checkLoaderRunnable);

        // Asks only when focus is not already held; the flag becomes true only if the request
        // returns AUDIOFOCUS_REQUEST_GRANTED.
        if (!mAudioFocusGranted)
            mAudioFocusGranted = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mVideoCompletionListener != null)
            mVideoCompletionListener.onCompletion();

        mListener.onCompleted();

        // While fullscreen, broadcasts the action named FULLSCREEN_CLICKED_ACTION.
        if (mFullscreen && getContext() != null)
            getContext().sendBroadcast(new Intent("FULLSCREEN_CLICKED_ACTION"));

        mControllerView.hide();

        // A completion view already added is removed first so it is never added twice, then added
        // full size and faded in from alpha 0; without one, the play button and thumbnail come
        // back.
        if (mCompletionView != null) {
            if (mCompletionViewAdded)
                removeView(mCompletionView);

            mCompletionViewAdded = true;
            mCompletionView.setAlpha(0f);
            addView(mCompletionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mCompletionView.animate().alpha(1f);
        } else {
            mPlayButton.setVisibility(VISIBLE);
            showThumbnail();
        }

        setKeepScreenOn(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Marks the error so the next startPlaying reloads the URL instead of starting, stops the
        // loader check, and returns true.
        mListener.onError(what);

        if (mFullscreen && getContext() != null)
            getContext().sendBroadcast(new Intent("FULLSCREEN_CLICKED_ACTION"));

        mHandler.removeCallbacks(checkLoaderRunnable);
        mErrorPlaying = true;
        mState = PlayerState.PREPARED;
        showThumbnail();
        mPlayButton.setVisibility(VISIBLE);
        mControllerView.hide();

        return true;
    }

    @Override
    public void onScreenTouched() {
        // Touches toggle the controller only while it is VISIBLE, that is, not turned off by
        // disableController.
        if (mControllerView.getVisibility() == VISIBLE) {
            if (mControllerView.isDisplayed())
                mControllerView.hide();
            else
                mControllerView.show();
        }
    }

    @Override
    public void onVideoDurationChanged(long duration) {
        mControllerView.setDuration(duration);
        startCountDown();
    }

    @Override
    public void onPlayRequest() {
        // Resumes if an earlier pause succeeded; otherwise starts the video view, the controller
        // and the countdown from the current state.
        if (mIsPaused)
            resume();
        else {
            mVideoView.start();
            mControllerView.start();
            startCountDown();
            mListener.onPlay();
            setKeepScreenOn(true);
        }
    }

    @Override
    public void onPauseRequest() {
        pause();
    }

    @Override
    public void onProgressChangeStarted() {
        // Stops countdown ticks while the user drags; onProgressChangeEnded seeks and starts a new
        // countdown from the new position.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();

        mListener.onProgressChangeStarted();
    }

    @Override
    public void onProgressChangeEnded(int seekToTime) {
        mVideoView.seekTo(seekToTime);
        startCountDown();
        mListener.onProgressChangeEnded(seekToTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fullscreen ignores the ratio. Otherwise the height becomes width / ratio, exactly: width
        // 1080 with ratio 1.5 gives a height of 720.
        if (mFullscreen)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else if (mRatio != -1)
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / mRatio), MeasureSpec.EXACTLY));
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startPlaying() {
        // After an error the URL is reloaded without autoplay instead of starting, and the error
        // flag is cleared.
        if (!mErrorPlaying) {
            mControllerView.start();
            mVideoView.start();
            mListener.onPlay();
            startCountDown();
            setKeepScreenOn(true);
        } else {
            mErrorPlaying = false;
            setVideoUrl(mUrl, false);
        }
    }

    public void pause() {
        // Does nothing once released. When the loader is still showing, the play button returns
        // and the loader check stops, whether or not the video could pause.
        if (mState != PlayerState.RELEASED) {
            if (mVideoView.canPause()) {
                mIsPaused = true;
                mVideoView.pause();
                mControllerView.pause();
                onVideoPausing();
                mListener.onPause();

                if (mCountDownTimer != null)
                    mCountDownTimer.cancel();
            }

            if (mLoader != null && mLoader.getVisibility() == VISIBLE) {
                mPlayButton.setVisibility(VISIBLE);
                mHandler.removeCallbacks(checkLoaderRunnable);
            }

            setKeepScreenOn(false);
        }
    }

    public void resume() {
        // The loader is shown and the play button hidden until playback resumes.
        if (mIsPaused && mState != PlayerState.RELEASED) {
            mIsPaused = false;
            mLoader.setVisibility(VISIBLE);
            mPlayButton.setVisibility(INVISIBLE);
            mVideoView.resume();
            mControllerView.start();
            mListener.onResume();
            setKeepScreenOn(true);
        }
    }

    public void stop() {
        // Releases, then shows the play button and the thumbnail so the view looks idle.
        release();
        mPlayButton.setVisibility(View.VISIBLE);
        showThumbnail();
        setKeepScreenOn(false);
    }

    public void mute(boolean mute) {
        mVideoView.mute(mute);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    /**
     * The thumbnail is either the given image URL or the placeholder drawable. With a starting
     * view set, the remote is attached and the video prepares without autoplay, keeping the loader
     * visible.
     */
    public void load(String url, String imageUrl, boolean showThumbnailOnLoad, boolean autoStart) {
        if (showThumbnailOnLoad)
            setImageUrl(imageUrl);
        else
            Picasso.with(getContext()).load(R.drawable.player_view_placeholder).into(mImage);

        showThumbnail();

        if (mStartView != null) {
            mStartView.attach(mPlayerRemote);
            mDisplayingStartView = true;
            setVideoUrl(url, false);
        } else {
            setVideoUrl(url, autoStart);
        }
    }

    public void setImageUrl(String thumbnailUrl) {
        // Null or empty URLs are ignored and the current thumbnail and mThumbnailUrl stay as they
        // were.
        if (mImage != null && !TextUtils.isEmpty(thumbnailUrl)) {
            mThumbnailUrl = thumbnailUrl;
            Picasso.with(getContext())
                    .load(thumbnailUrl)
                    .placeholder(R.drawable.player_view_placeholder)
                    .fit().centerInside()
                    .into(mImage);
        }
    }

    public void setVideoTitle(String title) {
        mVideoTitle = title;
    }

    public void setVideoDescription(String videoDescription) {
        mVideoDescription = videoDescription;
    }

    public void setImageRessource(int mRessource) {
        if (mImage != null)
            mImage.setImageResource(mRessource);
    }

    public boolean toggleFullscreen() {
        if (mFullscreen) {
            setNotFullscreen();
        } else {
            setFullscreen();
        }

        return mFullscreen;
    }

    public void setFullscreen() {
        // Layout is saved only when entering fullscreen, so a second call does not overwrite the
        // saved windowed layout with the fullscreen one.
        if (!mFullscreen)
            savePlayerState();

        setBackgroundColor(0xff000000);
        layoutFullscreen();
        mControllerView.hide();
        mFullscreen = true;
        mListener.onFullscreen();
    }

    public void setNotFullscreen() {
        setBackgroundColor(0x00000000);
        layoutRestore();
        mFullscreen = false;
        mListener.onNotFullscreen();
    }

    public boolean isPreparingToPlay() {
        // True only while preparing, with no release pending and the loader visible.
        return mState == PlayerState.PREPARING && !mHaveToRelease && mLoader != null && mLoader.getVisibility() == VISIBLE;
    }

    public void release() {
        // Outside PREPARING the video view is released at once; while preparing it is paused if
        // possible and the release is deferred to onPrepared. In both cases the listener is
        // notified, the starting view removed and the countdown cancelled.
        if (mState != PlayerState.PREPARING) {
            mVideoView.release(true);
            mState = PlayerState.RELEASED;
        } else {
            if (mVideoView.canPause()) { // Not released but still preparing then we set a paused state.
                mVideoView.pause();
                onVideoPausing();
            }

            mHaveToRelease = true;
        }

        mListener.onRelease();
        setKeepScreenOn(false);
        mIsPaused = false;
        releaseStartingView();

        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    public void setVideoListener(VideoCompletionListener completionListener) {
        mVideoCompletionListener = completionListener;
    }

    public void showThumbnail() {
        // setListener(null) clears the hide listener left on the view's animator by hideThumbnail,
        // so it does not run at the end of this fade-in.
        mImage.setAlpha(0f);
        mImage.setVisibility(View.VISIBLE);
        mImage.animate().alpha(1f).setListener(null);
    }

    public void hideThumbnail() {
        // Fades out only a visible thumbnail; ThumbnailHideListener is attached to the end of the
        // fade.
        if (mImage.getVisibility() == VISIBLE) {
            mImage.setAlpha(1f);
            mImage.animate().alpha(0f).setListener(new ThumbnailHideListener(this));
        }
    }

    public void setLiveMode(boolean isLive) {
        if (isLive) {
            // Live mode only hides the controller's progress view.
            mControllerView.getProgress().setVisibility(INVISIBLE);
        } else {
            mControllerView.getProgress().setVisibility(VISIBLE);
        }
    }

    public long getCurrentTime() {
        return mVideoView.getCurrentPosition();
    }

    public void seekTo(int seekToTime) {
        mVideoView.seekTo(seekToTime);
    }

    public void disableController(boolean disabled) {
        if (disabled) {
            // INVISIBLE is the disabled marker read by isControllerDisabled and onScreenTouched.
            mControllerView.setVisibility(INVISIBLE);
        } else {
            mControllerView.setVisibility(VISIBLE);
        }
    }

    public boolean isControllerDisabled() {
        return mControllerView.getVisibility() == INVISIBLE;
    }

    public void setCompletionView(View completionView) {
        // A completion view already on screen is removed before the reference is replaced.
        if(mCompletionViewAdded && mCompletionView != null)
            removeView(mCompletionView);

        mCompletionView = completionView;
    }

    /**
     * The starting view's own view is added hidden and full size; releaseStartingView removes it.
     */
    public void setStartingView(@NonNull StartingView startingView) {
        mStartView = startingView;
        mStartViewAttachedView = mStartView.getAttachedView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mStartViewAttachedView.setVisibility(View.INVISIBLE);
        addView(mStartViewAttachedView, params);
    }

    public boolean isDisplayingStartView() {
        // True whenever a starting view is set, whether or not it is on screen.
        return mStartView != null;
    }

    /**
     *
     * @param volume Between 0.0f and 1.0f
     */
    public void setPlaybackVolume(float volume) {
        // Only negative volumes are clamped, to 0.
        if (volume < 0.f)
            volume = 0.f;

        mVideoView.setPlaybackVolume(volume);
    }

    public void setListener(PlayerInternalListener listener) {
        // Null restores the no-op listener rather than storing null.
        if(listener == null)
            mListener = DUMMY_LISTENER;
        else
            mListener = listener;
    }

    protected void setVideoUrl(String url, boolean startPlaying) {
        // Empty or null URLs are ignored. Otherwise any completion view is removed, current
        // playback stopped and the new URL prepared.
        if (!TextUtils.isEmpty(url)) {
            if(mCompletionViewAdded) {
                removeView(mCompletionView);
                mCompletionViewAdded = false;
            }

            mUrl = url;
            mStartPlaying = startPlaying;

            if (mVideoView != null) {
                if (mVideoView.isPlaying())
                    mVideoView.stopPlayback();

                setVideoUrl();

                // Three outcomes: autoplay shows the loader and starts; a starting view shows the
                // loader and waits; otherwise the play button is shown.
                if (mStartPlaying) {
                    mLoader.setVisibility(VISIBLE);
                    mPlayButton.setVisibility(GONE);
                    startPlaying();
                } else if (mDisplayingStartView) {
                    mLoader.setVisibility(VISIBLE);
                    mPlayButton.setVisibility(GONE);
                } else {
                    mLoader.setVisibility(INVISIBLE);
                    mPlayButton.setVisibility(VISIBLE);
                }
            }
        }
    }

    protected void onVideoPausing() {
        Log.v(TAG, "Pausing video");
    }

    protected void setVideoUrl() {
        // While preparing, the reload is deferred to onPrepared. PREPARING is set only if
        // setVideoURI does not throw; on an exception only a log line is written and mState stays
        // as it was.
        if (mState != PlayerState.PREPARING) {
            mErrorPlaying = false;
            try {
                mVideoView.setVideoURI(Uri.parse(mUrl));
                mState = PlayerState.PREPARING;
            } catch (Exception e) {
                Log.e(TAG, e.getMessage() == null ? "error setVideoUrl" : e.getMessage());
            }

        } else
            mNeedToRelaunch = true;
    }

    private void init(Context context) {
        // The handler posts to the thread that constructed the view.
        mHandler = new Handler();

        // Video view
        final View root = LayoutInflater.from(context).inflate(R.layout.player_view, this, true);

        mVideoView = (VideoView) root.findViewById(R.id.player_view_video_view);
        mVideoView.setVideoViewListener(this);
        mVideoView.setOnInfoListener(this);

        // Image
        mImage = (ImageView) root.findViewById(R.id.player_view_thumbnail);

        // Loader
        mLoader = root.findViewById(R.id.player_view_progress);

        // Play button
        mPlayButton = (ImageView) root.findViewById(R.id.player_view_play_button);
        mPlayButton.setOnClickListener(this);

        // Controller view
        mControllerView = (ControllerView) root.findViewById(R.id.player_view_controller_view);
        mControllerView.setListener(this);
        // Starts with the video view's enabled state; onReady enables the controller once media is
        // ready.
        mControllerView.setEnabled(mVideoView.isEnabled());

        // Misc
        mVideoTitle = "";
        mThumbnailUrl = "";
        mPlayerLayoutState = new PlayerLayoutState();
        mCompletionView = null;
        mCompletionViewAdded = false;

        // Audio Manager
        mAudioFocusGranted = false;
        // The application context is used to obtain the audio manager.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void initRatio(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.PlayerView);
            // With -1 as default, a missing attribute leaves mRatio at -1; player_ratio 1.5 sets
            // mRatio to 1.5.
            float ratio = ta.getFloat(R.styleable.PlayerView_player_ratio, -1);
            if (mRatio == -1 || ratio != -1)
                mRatio = ratio;
            ta.recycle();
        }
    }

    private void savePlayerState() {
        // Position is truncated to whole pixels; translation and scale are kept as floats.
        mPlayerLayoutState.x = (int) getX();
        mPlayerLayoutState.y = (int) getY();
        mPlayerLayoutState.width = getWidth();
        mPlayerLayoutState.height = getHeight();
        mPlayerLayoutState.translationX = getTranslationX();
        mPlayerLayoutState.translationY = getTranslationY();
        mPlayerLayoutState.scaleX = getScaleX();
        mPlayerLayoutState.scaleY = getScaleY();
    }

    /**
     * Transforms are reset before laying out at the parent's full size, and the completion and
     * starting views are laid out to the same size.
     */
    private void layoutFullscreen() {
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1);
        setScaleY(1);

        ViewGroup parent = (ViewGroup) getParent();
        layout(0, 0, parent.getWidth(), parent.getHeight());

        if(mCompletionView != null)
            mCompletionView.layout(0, 0, parent.getWidth(), parent.getHeight());

        if(mStartViewAttachedView != null)
            mStartViewAttachedView.layout(0, 0, parent.getWidth(), parent.getHeight());
    }

    /**
     * Reapplies the values from savePlayerState, with right and bottom computed as x + width and y
     * + height.
     */
    private void layoutRestore() {
        setTranslationX(mPlayerLayoutState.translationX);
        setTranslationY(mPlayerLayoutState.translationY);
        setScaleX(mPlayerLayoutState.scaleX);
        setScaleY(mPlayerLayoutState.scaleY);
        layout(mPlayerLayoutState.x, mPlayerLayoutState.y,
                mPlayerLayoutState.x + mPlayerLayoutState.width, mPlayerLayoutState.y + mPlayerLayoutState.height);

        if(mCompletionView != null)
            mCompletionView.layout(mPlayerLayoutState.x, mPlayerLayoutState.y,
                    mPlayerLayoutState.x + mPlayerLayoutState.width, mPlayerLayoutState.y + mPlayerLayoutState.height);

        if(mStartViewAttachedView != null)
            mStartViewAttachedView.layout(mPlayerLayoutState.x, mPlayerLayoutState.y,
                    mPlayerLayoutState.x + mPlayerLayoutState.width, mPlayerLayoutState.y + mPlayerLayoutState.height);
    }

    private void startCountDown() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();

        // Counts down the remaining time, ticking every second: duration 60000 ms at position
        // 15000 ms gives 45000 ms, about 45 ticks.
        mCountDownTimer = new ProgressCountDownTimer(this, mVideoView.getDuration() - mVideoView.getCurrentPosition(), CHECK_LOADER_PERIOD);
        mCountDownTimer.start();
    }

    private void releaseStartingView() {
        // Releases the starting view, removes its added view and clears both references so it is
        // not removed twice.
        if(mStartView != null) {
            mStartView.release();
            removeView(mStartViewAttachedView);
            mStartView = null;
            mStartViewAttachedView = null;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end are forwarded; returning false leaves info events
        // unconsumed.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
            mListener.onBuffering();
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
            mListener.onBufferingEnded();

        return false;
    }
}
