/*
 * Implements a media control bar that inflates its layout into itself and wires the play button,
 * fullscreen button and seek bar to itself. The layout comes from the custom_layout attribute, or
 * R.layout.media_control if that attribute is absent. Play, pause and seek requests go to a
 * ControllerListener, but the playing flag changes only through start() and pause(), so the owner
 * must call those for the play/pause icon to match. show() slides the bar to translationY 0 and
 * restarts a 3.5 s automatic hide, and hide() slides it down by its own height. Without a
 * listener, progress and icon updates are skipped.
 */
package fr.melsaza.android.androidplayerview.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import fr.melsaza.android.androidplayerview.R;

public class ControllerView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Broadcast as a bare action with no extras each time the fullscreen button is clicked;
	 * receivers must filter on this exact string.
	 */
	public static final String FULLSCREEN_CLICKED_ACTION = "FULLSCREEN_CLICKED_ACTION";
	private static final String TAG = ControllerView.class.getSimpleName();

	private StringBuilder mFormatBuilder;
	private Formatter mFormatter;
	private View mRoot;

	protected boolean mShowing;
	protected ImageButton mPauseButton;
	protected ImageButton mFullscreenButton;
	private ProgressBar mProgress;
	private TextView mEndTime, mCurrentTime;
	private boolean mDragging;
	private long mDuration;
	private ControllerListener mListener;
	private AutomaticHideRunnable mHideRunnable;
	/**
	 * Milliseconds that delayHiding() waits after the last show or interaction before posting
	 * mHideRunnable.
	 */
	private static final int AUTOMATIC_HIDE_DELAY = 3500;

	private int mCustomLayout;
	private boolean mIsPlaying = false;
	/**
	 * Position in milliseconds, set either by setElapsedTime or by a user drag, in the same unit
	 * as the seek bar because setDuration makes its maximum the duration.
	 */
	private long mCurrentPosition;

	public ControllerView(Context context) {
		super(context);
		init(context, null);
	}

	public ControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ControllerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Gives mRoot a non-null value during inflation; makeControllerView then reassigns it to
		// the inflate result, which is this view because the layout is inflated into it.
		mRoot = this;
		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.CustomLayout);
		mCustomLayout = styles.getResourceId(R.styleable.CustomLayout_custom_layout, R.layout.media_control);
		styles.recycle();
		getResources().getLayout(mCustomLayout);
		makeControllerView();
		mHideRunnable = new AutomaticHideRunnable(this);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isConsumed;
		int keyCode = event.getKeyCode();
		// True only for the first ACTION_DOWN of a press, so auto-repeats and ACTION_UP are
		// consumed without toggling playback again.
		final boolean uniqueDown = event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
				|| keyCode == KeyEvent.KEYCODE_SPACE) {
			if (uniqueDown) {
				doPauseResume();
				show();
				if (mPauseButton != null) {
					mPauseButton.requestFocus();
				}
			}
			isConsumed = true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
			// Play acts only while not playing, and stop/pause act only while playing, so repeated
			// media keys never send duplicate requests.
			if (uniqueDown && !mIsPlaying && mListener != null) {
				mListener.onPlayRequest();
				updatePausePlay();
				show();
			}
			isConsumed = true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
			if (uniqueDown && mIsPlaying && mListener != null) {
				mListener.onPauseRequest();
				updatePausePlay();
				show();
			}
			isConsumed = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			// Volume keys are not consumed here; the result is whatever normal dispatch returns.
			isConsumed = super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			// Back and menu hide the bar and are always reported as consumed, even on key up.
			if (uniqueDown) {
				hide();
			}
			isConsumed = true;
		} else {
			// Any other key shows the bar again and restarts the hide timer before normal
			// dispatch.
			show();
			isConsumed = super.dispatchKeyEvent(event);
		}
		return isConsumed;
	}

	@Override public void setEnabled(boolean enabled) {
		if (mPauseButton != null) {
			mPauseButton.setEnabled(enabled);
		}
		if (mProgress != null) {
			mProgress.setEnabled(enabled);
		}
		super.setEnabled(enabled);
	}

	@Override public void onClick(View v) {
		if (v == mPauseButton) {
			doPauseResume();
			delayHiding();
		} else if (v == mFullscreenButton) {
			getContext().sendBroadcast(new Intent().setAction(FULLSCREEN_CLICKED_ACTION));
		} else {
			// Only the two buttons register this listener, so a click from any other view throws.
			throw new IllegalStateException("Click from " + v + "not handle");
		}
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		// Programmatic setProgress calls from updateProgress arrive with fromuser false and are
		// ignored. The listener hears the seek only once, in onStopTrackingTouch.
		if (!fromuser || mListener == null) {
			return;
		}
		mCurrentPosition = progress;
		if (mCurrentTime != null) {
			mCurrentTime.setText(stringForTime((int) mCurrentPosition));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		show();
		mDragging = true;
		if (mListener != null) {
			mListener.onProgressChangeStarted();
		}
		// show() has just posted a hide, so it is removed to keep the bar up for the whole drag.
		removeCallbacks(mHideRunnable);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		mDragging = false;
		if (mListener != null) {
			// The final dragged position is reported once, on release, truncated to int.
			mListener.onProgressChangeEnded((int) mCurrentPosition);
		}
		if (mIsPlaying) {
			start();
		}
		updatePausePlay();
		delayHiding();
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops a pending slide animation and auto-hide from running after the view leaves the
		// window.
		animate().cancel();
		removeCallbacks(mHideRunnable);
	}

	public void setListener(ControllerListener listener) {
		mListener = listener;
	}

	public void setDuration(long duration) {
		mDuration = duration;
		// Replaces the 1000 placeholder so progress units are milliseconds; for example, a
		// duration of 90000 gives max 90000 and an end label of "01:30".
		mProgress.setMax((int) mDuration);
		mCurrentPosition = 0;
		if (mEndTime != null) {
			mEndTime.setText(stringForTime(mDuration));
			mEndTime.setVisibility(VISIBLE);
		}
		updateProgress();
	}

	public void start() {
		mIsPlaying = true;
	}

	public void setElapsedTime(int elapsedTime) {
		mCurrentPosition = elapsedTime;
		updateProgress();
	}

	public void pause() {
		mIsPlaying = false;
	}

	/**
	 * Restores visibility first in case it was changed externally, then animates only if hidden,
	 * so repeated calls just refresh the icon and restart the timer.
	 */
	public void show() {
		if (getVisibility() != VISIBLE) {
			setVisibility(VISIBLE);
		}
		if (!mShowing) {
			animate().translationY(0);
			mShowing = true;
		}
		updatePausePlay();
		delayHiding();
	}

	public boolean isDisplayed() {
		return mShowing;
	}

	public void hide() {
		if (mShowing) {
			// Slides the bar down by its own height; visibility stays VISIBLE and only mShowing
			// records the state.
			animate().translationY(getHeight());
			mShowing = false;
		}
	}

	public TextView getCurrentTime() {
		return mCurrentTime;
	}

	public ProgressBar getProgress() {
		return mProgress;
	}

	protected View makeControllerView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRoot = inflater.inflate(mCustomLayout, this);
		initControllerView(mRoot);
		return mRoot;
	}

	protected void initControllerView(View v) {
		mPauseButton = (ImageButton) v.findViewById(R.id.play);
		if (mPauseButton != null) {
			mPauseButton.requestFocus();
			mPauseButton.setOnClickListener(this);
		}

		mFullscreenButton = (ImageButton) v.findViewById(R.id.fullScreenButton);
		if (mFullscreenButton != null) {
			mFullscreenButton.setOnClickListener(this);
		}

		mProgress = (SeekBar) v.findViewById(R.id.seekBar);
		if (mProgress != null) {
			if (mProgress instanceof SeekBar) {
				SeekBar seeker = (SeekBar) mProgress;
				seeker.setOnSeekBarChangeListener(this);
			}
			// Default range until setDuration sets the real one.
			mProgress.setMax(1000);
		}

		mEndTime = (TextView) v.findViewById(R.id.endTime);
		mCurrentTime = (TextView) v.findViewById(R.id.currentTime);
		mFormatBuilder = new StringBuilder();
		// Backs stringForTime; the formatter appends into mFormatBuilder, which is reused for
		// every label.
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
	}

	protected void disableUnsupportedButtons() {
		try {
			if (mListener != null && mPauseButton != null) {
				mPauseButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e(TAG, e.getMessage());
		}
	}

	protected void updateProgress() {
		// Skipped while dragging so playback updates don't pull the thumb away from the user's
		// finger.
		if (mListener == null || mDragging) {
			return;
		}
		// With a zero duration the seek bar is left untouched, but the time label still updates.
		if (mProgress != null && mDuration > 0) {
			mProgress.setProgress((int) mCurrentPosition);
		}
		if (mCurrentTime != null) {
			mCurrentTime.setText(stringForTime(mCurrentPosition));
			mCurrentTime.setVisibility(VISIBLE);
		}
	}

	protected void updatePausePlay() {
		if (mRoot == null || mPauseButton == null || mListener == null) {
			return;
		}
		if (mIsPlaying) {
			mPauseButton.setImageResource(R.drawable.ic_media_pause);
		} else {
			mPauseButton.setImageResource(R.drawable.ic_media_play);
		}
	}

	/**
	 * Truncates to whole seconds; for example, 65000 ms gives "01:05" and 3725000 ms gives 3725 s,
	 * which is "1:02:05". Hours appear only when non-zero. The builder is cleared first because
	 * Formatter appends.
	 */
	private String stringForTime(long timeMs) {
		long totalSeconds = timeMs / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		long hours = totalSeconds / 3600;
		mFormatBuilder.setLength(0);
		return hours > 0 ?
				mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
				mFormatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/**
	 * Chooses the request from the current flag but does not change it, so the icon changes only
	 * after start() or pause() is called.
	 */
	private void doPauseResume() {
		if (mListener != null) {
			if (mIsPlaying) {
				mListener.onPauseRequest();
			} else {
				mListener.onPlayRequest();
			}
			updatePausePlay();
		}
	}

	/**
	 * Removing before posting keeps at most one pending hide, so each interaction restarts the
	 * full 3500 ms countdown.
	 */
	private void delayHiding() {
		removeCallbacks(mHideRunnable);
		postDelayed(mHideRunnable, AUTOMATIC_HIDE_DELAY);
	}

}
