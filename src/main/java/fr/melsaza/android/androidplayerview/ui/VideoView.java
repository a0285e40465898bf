/*
 * Displays video from a MediaPlayer on a TextureView, keeps the view sized to the video's aspect
 * ratio, and reports touches, duration and playback to a VideoViewListener. The player can only be
 * opened once both a URI (setVideoURI) and a Surface (from onSurfaceTextureAvailable) exist, so
 * whichever arrives second triggers openVideo. mCurrentState follows what the player has actually
 * reached, while mTargetState records what callers asked for, so start, pause and seekTo requested
 * too early are kept and applied later. Releasing a player is handed to a ReleaseMediaPlayerTask.
 */
package fr.melsaza.android.androidplayerview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

@SuppressLint({"NewApi"})
public class VideoView extends TextureView implements MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {
    static final String TAG = VideoView.class.getSimpleName();
    VideoViewListener mListener;
    // all possible internal states
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    // A zero duration marks "not yet read": onVideoSizeChanged reads the real duration only while
    // mVideoDuration still equals it, and openVideo resets it for each new player.
    private static final int DURATION_NONE = 0;


    // mCurrentState is a VideoView object's current state.
    // mTargetState is the state that a method caller intends to reach.
    // For instance, regardless the VideoView object's current state,
    // call start() will always put to Playing, so the mTargetState would be Playing
    // after call start() method without regard the current mCurrentState.
    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;

    int mVideoWidth;
    int mVideoHeight;
    Surface mSurfaceHolder = null;
    MediaPlayer mMediaPlayer = null;
    boolean mCanPause;
    int mSeekWhenPrepared;  // recording the seek position while preparing
    private int mCurrentBufferPercentage;
    int mVideoDuration;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    private Uri mUri;
    private Map<String, String> mHeaders;

    // Set when resume is called with no SurfaceTexture; onSurfaceTextureAvailable then reattaches
    // the existing player instead of reopening, and onVideoSizeChanged clears the flag and sends
    // the delayed onPlaying.
    private boolean mResumeDelayed = false;

    private MediaPlayer.OnInfoListener mOnInfoListener;

    public VideoView(Context $context, AttributeSet $attrs, int $defStyle) {
        super($context, $attrs, $defStyle);
        initVideoView();
    }

    public VideoView(Context $context, AttributeSet $attrs) {
        this($context, $attrs, 0);
        initVideoView();
    }

    public VideoView(Context context) {
        super(context);
        initVideoView();
    }

    private MediaPlayer.OnPreparedListener mPreparedListener = new PreparedListener(this);

    private MediaPlayer.OnCompletionListener mCompletionListener = new CompletionListener(this);

    private MediaPlayer.OnErrorListener mErrorListener = new ErrorListener(this);

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isInPlaybackState() && mListener != null) {
            mListener.onScreenTouched();
        }

        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture $Surface, int $width, int $height) {
        // The Surface wraps the texture only once per texture lifetime; onSurfaceTextureDestroyed
        // nulls it so the next texture gets a new one.
        if (mSurfaceHolder == null) {
            mSurfaceHolder = new Surface($Surface);
            // After a delayed resume, the existing player is kept and only given the new surface;
            // otherwise a new player is opened, which does nothing unless a URI is set.
            if (mResumeDelayed && mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurfaceHolder);
                resume();
            } else {
                openVideo();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture $Surface, int $width, int $height) {
        // Playback starts here only when callers want it playing and the texture matches the
        // video's exact dimensions. For example, a 640x360 video starts on a 640x360 texture but
        // not on a 640x480 one. Any pending seek is applied first.
        boolean isValidState = (mTargetState == STATE_PLAYING);
        boolean hasValidSize = (mVideoWidth == $width && mVideoHeight == $height);
        if (mMediaPlayer != null && isValidState && hasValidSize) {
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture $Surface) {
        // Returning true lets TextureView release the SurfaceTexture itself; the wrapping Surface
        // is released here and cleared so openVideo will not use it.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.release();
        }
        mSurfaceHolder = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture $Surface) {

    }

    @Override
    protected void onMeasure(int $widthMeasureSpec, int $heightMeasureSpec) {

        // getDefaultSize returns the spec size unless the parent leaves it UNSPECIFIED, in which
        // case the video size is used.
        int width = getDefaultSize(mVideoWidth, $widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, $heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {


            // Cross-multiplying compares the aspect ratios without division, and the side that is
            // too long is shrunk. For example, a 1920x1080 video in a 1080x1080 space gives
            // 1920*1080 > 1080*1080, so height = 1080*1080/1920 = 607 by integer division.
            if (mVideoWidth * height > mVideoHeight * width) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < mVideoHeight * width) {
                width = height * mVideoWidth / mVideoHeight;
            }

        }
        setMeasuredDimension(width, height);

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer $mp, int $width, int $height) {

        try {
            // The dimensions are read from the player, not from the callback arguments, and a size
            // with a zero side causes no relayout.
            mVideoWidth = $mp.getVideoWidth();
            mVideoHeight = $mp.getVideoHeight();

            if (mVideoWidth != 0 && mVideoHeight != 0) {

                requestLayout();

            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        if (mVideoDuration == DURATION_NONE && isInPlaybackState()) {
            mVideoDuration = ($mp.getDuration());
            if (mListener != null) {
                mListener.onVideoDurationChanged(mVideoDuration);
            }
        }

        // Completes a resume that waited for a surface by sending the onPlaying that resume
        // skipped.
        if (mResumeDelayed) {
            mResumeDelayed = false;
            if (mListener != null) {
                mListener.onPlaying();
            }
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer $mediaPlayer) {

        if (mListener != null) {
            mListener.onPlaying();
        }

    }

    public void start() {
        // mTargetState is set even when the player is not ready, so onSurfaceTextureSizeChanged
        // can start playback later.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void resume() {
        if (getSurfaceTexture() == null) {
            mResumeDelayed = true;
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            // When this runs from onSurfaceTextureAvailable with the flag still set, onPlaying is
            // left to onVideoSizeChanged so it is sent once.
            if (!mResumeDelayed && mListener != null) {
                mListener.onPlaying();
            }
        }
    }

    public void pause() {
        if (isInPlaybackState()) {
            // Only a running player is paused, but the target becomes paused in every case, which
            // stops onSurfaceTextureSizeChanged from starting it.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    public void mute(boolean mute) {
        if (mMediaPlayer == null) {
            return;
        }
        if (mute) {
            mMediaPlayer.setVolume(0, 0);
        } else {
            mMediaPlayer.setVolume(1, 1);
        }
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }

        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(int $msec) {
        // Before preparation the position is only stored; a later seekTo overwrites it, and
        // setVideoURI resets it to 0.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo($msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = $msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public boolean canPause() {

        return mCanPause;

    }

    public void stopPlayback() {
        // Stops playback but keeps the MediaPlayer object; both states return to idle, so
        // isInPlaybackState is false until the player is opened again.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    // With cleartargetstate false, the caller's requested state survives, which openVideo relies
    // on when it replaces the player.
    public void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
            releaseMediaPlayer();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
    }


    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener $listener) {

        mOnBufferingUpdateListener = $listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnBufferingUpdateListener($listener);
        }

    }

    public void setVideoViewListener(VideoViewListener $listener) {
        mListener = $listener;
    }

    public int resolveAdjustedSize(int $desiredSize, int $measureSpec) {
        int result = $desiredSize;
        int specMode = View.MeasureSpec.getMode($measureSpec);
        int specSize = View.MeasureSpec.getSize($measureSpec);

        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger than max size imposed on ourselves */
                result = $desiredSize;
                break;

            case View.MeasureSpec.AT_MOST:
                /* Parent says we can be as big as we want, up to specSize.
                 * Don't be larger than specSize, and don't be larger than the max size imposed on ourselves. */
                result = Math.min($desiredSize, specSize);
                break;

            case View.MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = specSize;
                break;
        }
        return result;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri $uri) {
        setVideoURI($uri, null);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        mOnInfoListener = onInfoListener;
    }


    public MediaPlayer getMediaPlayer() { return mMediaPlayer; }

    public void setVideoURI(Uri $uri, Map<String, String> $headers) {
        mUri = $uri;
        mHeaders = $headers;
        mSeekWhenPrepared = 0;
        openVideo();
    }

    /**
     * Set the volume of the mediaplayer.
     * The value must be in [0;1]
     *
     * @param $volume, value between 0 and 1
     */
    public void setPlaybackVolume(float $volume) {
        // Values outside 0..1, such as 1.5, throw IllegalArgumentException; a valid value is
        // ignored when no player exists.
        if ($volume < 0f || $volume > 1f) {
            throw new IllegalArgumentException("VideoView, invalidate volume : " + $volume + " must be [0;1]");
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume($volume, $volume);
        }
    }

    protected void releaseMediaPlayer() {
        // The player reference is handed to a ReleaseMediaPlayerTask together with this view;
        // release nulls the field right after this call, so this method must run before that.
        ReleaseMediaPlayerTask task = new ReleaseMediaPlayerTask(this, mMediaPlayer);
        task.execute();
    }

    private void initVideoView() {
        mResumeDelayed = false;

        mVideoWidth = 0;
        mVideoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        setScaleX(1.0000001f);
        setScaleY(1.0000001f);
        setSurfaceTextureListener(this);
    }


    private void openVideo() {
        // Needs both a URI and a surface; any old player is released first, with the target state
        // kept.
        if (mUri != null && mSurfaceHolder != null) {
            release(false);
            try {
                mVideoDuration = 0;
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setSurface(mSurfaceHolder);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                mMediaPlayer.setOnSeekCompleteListener(this);
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setOnInfoListener(mOnInfoListener);
                if (mOnBufferingUpdateListener != null) {
                    mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                }
                mCurrentBufferPercentage = 0;
                // A URI whose text begins with "/" is treated as a file path and passed by
                // descriptor; the stream is closed in finally once setDataSource returns or
                // throws.
                if (mUri.toString().startsWith("/")) {
                    FileInputStream $inputStream = new FileInputStream(mUri.toString());
                    try {
                        mMediaPlayer.setDataSource($inputStream.getFD());
                    } finally {
                        $inputStream.close();
                    }
                } else {
                    mMediaPlayer.setDataSource(getContext(), mUri, mHeaders);
                }
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setScreenOnWhilePlaying(true);
                // Preparation finishes asynchronously, so the state here is only PREPARING, and
                // calls that need a ready player are deferred until it leaves that state.
                mMediaPlayer.prepareAsync();
                mCurrentState = STATE_PREPARING;
            } catch (IOException ex) {
                // An open failure moves both states to error and notifies the same error listener
                // used for player errors, with MEDIA_ERROR_UNKNOWN and extra 0.
                Log.w(TAG, "Unable to open content: " + mUri, ex);
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IllegalArgumentException ex) {
                Log.w(TAG, "Unable to open content: " + mUri, ex);
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }
}
