/*
 * Implements a draggable video player: a PlayerView sits over a background view and moves between
 * a full-size maximized state and a scaled-down minimized state near the bottom-right corner.
 * Touches feed a VelocityTracker and a GestureDetectorCompat. On release, completeMotion uses
 * velocity and distance to choose maximize, minimize or a sideways dismiss. The package-visible
 * fields and the final animate methods are open to the helper listener objects created in init.
 * Playback, fullscreen and media queries are delegated to PlayerView, and a FloatingPlayerListener
 * is told when the player is minimized or closed.
 */
package fr.melsaza.android.androidplayerview.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import fr.melsaza.android.androidplayerview.R;

public class FloatingPlayerView extends FrameLayout {

	private static final float BACKGROUND_ALPHA_MAXIMIZED = 1.0f;
	private static final float BACKGROUND_ALPHA_MINIMIZED = 0.0f;
	private static final float SCALE_FACTOR_MAXIMIZED = 1.0f;
	private static final int DEFAULT_ANIMATION_DURATION = 300;

	/**
	 * Unit passed to computeCurrentVelocity; 1000 yields pixels per second.
	 */
	private static final int PIXEL_PER_SECOND_VELOCITY = 1000;
	/**
	 * In dp per second; init multiplies it by display density, so density 2 gives 800 px/s.
	 */
	private static final int MIN_FLING_VELOCITY = 400;
	private static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
	private int mActivePointerId;
	private VelocityTracker mVelocityTracker;
	private int mPadding;

	protected PlayerView mPlayerView;
	protected PlayerInternalListener mInternalListener;
	float mParentHeight;
	float mParentWidth;
	float mScaleFactor;
	/**
	 * Holds STATE_MAXIMIZED or STATE_MINIMIZED; it is written only when an animation toward that
	 * state starts.
	 */
	int mState;
	private static final int STATE_MAXIMIZED = 1;
	private static final int STATE_MINIMIZED = 2;
	/**
	 * When false, touches are swallowed without dragging and back stops the player instead of
	 * minimizing it.
	 */
	private boolean mMinimizeEnabled = true;

	private GestureDetector.SimpleOnGestureListener mGestureListener;
	private GestureDetectorCompat mGestureDetectorCompat;
	boolean mIsBeingDragged, mDraggingVertically, mDraggingHorizontally;
	boolean mWasControllerDisabled;
	private float mTranslationYAtDown, mTranslationXAtDown;
	private int[] mPlayerLocation;
	private View mBackground;
	FloatingPlayerListener mUserListener;
	private int mMinimumVelocity, mMaximumVelocity;

	/**
	 * Forces the player back to full size so it cannot stay stuck minimized.
	 */
	public void disableMinimize() {
		mMinimizeEnabled = false;
		if (mState != STATE_MAXIMIZED) {
			goToMaximizedState();
		}
	}

	public void enableMinimize() {
		mMinimizeEnabled = true;
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// Returning true swallows the whole gesture, so nothing underneath receives it either.
		if (!mMinimizeEnabled || mPlayerView.isFullscreen()) {
			return true;
		}

		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}

		mVelocityTracker.addMovement(event);

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDraggingHorizontally = false;
				mDraggingVertically = false;
				// Saved so that ACTION_UP reads the velocity of the same pointer.
				mActivePointerId = event.getPointerId(0);
				// Translations at touch-down are the baselines for the distance and direction
				// checks in completeMotion and completeDismiss.
				mTranslationYAtDown = mPlayerView.getTranslationY();
				mTranslationXAtDown = mPlayerView.getTranslationX();
				if (mState == STATE_MAXIMIZED) {
					mGestureDetectorCompat.onTouchEvent(event);
					return true;
				} else if (mState == STATE_MINIMIZED) {
					mPlayerView.getLocationOnScreen(mPlayerLocation);
					// The touch's view coordinates are compared with the player's screen location;
					// touches before that point return false, so they are not consumed here.
					if (event.getY() < mPlayerLocation[1] || event.getX() < mPlayerLocation[0]) {
						return false;
					}
					mGestureDetectorCompat.onTouchEvent(event);
					return true;
				}
			// Drops the tracker so the next gesture starts with fresh velocity data.
			case MotionEvent.ACTION_CANCEL:
				if (mVelocityTracker != null) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				// A minimized touch with neither drag flag set counts as a tap and maximizes the
				// player.
				if (mState == STATE_MINIMIZED && !mDraggingHorizontally && !mDraggingVertically) {
					goToMaximizedState();
					return true;
				}

				mIsBeingDragged = false;
				final VelocityTracker velocityTracker = mVelocityTracker;
				velocityTracker.computeCurrentVelocity(                             // Compute pixels per second units.
						PIXEL_PER_SECOND_VELOCITY, mMaximumVelocity                 // velocity = (pixels of motion * 1000 milliseconds) / duration
				);
				final int xVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker, mActivePointerId);
				final int yVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, mActivePointerId);
				// Uses the velocity along the drag axis: horizontal when dragging sideways,
				// vertical otherwise.
				completeMotion(mDraggingHorizontally ? xVelocity : yVelocity);
				break;
			default:
				// Move events go to the gesture detector; UP is never passed to it.
				mGestureDetectorCompat.onTouchEvent(event);
		}
		return true;
	}

	@Override public void setBackgroundColor(int color) {
		mBackground.setBackgroundColor(color);
	}

	public float getPlayerLeft() {
		// Left edge of the minimized player: the right edge minus the scaled width, with the
		// padding counted twice.
		return mPlayerView.getRight() - mPlayerView.getWidth() * mScaleFactor - mPadding * 2;
	}

	public float getPlayerHeight() {
		return mPlayerView.getHeight() * mScaleFactor + mPadding * 2;
	}

	/**
	 * Returns true when back was used: minimizing when maximized, or stopping and hiding when
	 * minimizing is disabled.
	 */
	public boolean onBackPressed() {
		boolean returnValue = false;
		if (mMinimizeEnabled && mState == STATE_MAXIMIZED) {
			goToMinimizedState(true);
			returnValue = true;
		} else if (getVisibility() == View.VISIBLE && !mMinimizeEnabled) {
			stopAndHide();
			returnValue = true;
		}
		return returnValue;
	}

	public boolean isInFullScreen() {
		return mPlayerView.isFullscreen();
	}

	public void load(String videoUrl, String posterUrl) {
		load(videoUrl, posterUrl, true);
	}

	public void load(String videoUrl, String posterUrl, boolean autoPlay) {
		load(videoUrl, posterUrl, true, autoPlay);
	}

	public void load(String videoUrl, String posterUrl, boolean cacheMedia, boolean autoPlay) {
		setVisibility(VISIBLE);
		// Every load starts maximized, even if the player was minimized or hidden.
		goToMaximizedState();
		mPlayerView.load(videoUrl, posterUrl, cacheMedia, autoPlay);
	}

	public void resume() {
		mPlayerView.showThumbnail();
		mPlayerView.resume();
	}

	public void pause() {
		mPlayerView.showThumbnail();
		mPlayerView.pause();
	}

	public void release() {
		mPlayerView.release();
	}

	public void goToFullScreen() {
		mPlayerView.setFullscreen();
	}

	public void exitFullScreen() {
		mPlayerView.setNotFullscreen();
	}

	public boolean toggleFullScreen() {
		return mPlayerView.toggleFullscreen();
	}

	public void setCompletionView(View completionView) {
		mPlayerView.setCompletionView(completionView);
	}

	public void setListener(FloatingPlayerListener listener) {
		this.mUserListener = listener;
	}

	public void setStartingView(StartingView startingView) {
		mPlayerView.setStartingView(startingView);
	}

	public void goToMaximizedState() {
		// In fullscreen this does nothing, so the state and controller stay as they were.
		if (!isInFullScreen()) {
			// Restores translation, scale and alpha, which also undoes the fade left by a swipe
			// dismiss.
			mPlayerView.animate().translationY(0).translationX(0).alpha(BACKGROUND_ALPHA_MAXIMIZED).setInterpolator(INTERPOLATOR).setDuration(DEFAULT_ANIMATION_DURATION).scaleX(SCALE_FACTOR_MAXIMIZED).scaleY(SCALE_FACTOR_MAXIMIZED).setListener(new MaximizeAnimationListener(this));
			mBackground.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(DEFAULT_ANIMATION_DURATION).alpha(BACKGROUND_ALPHA_MAXIMIZED).setListener(null);
			mState = STATE_MAXIMIZED;
			mPlayerView.disableController(false);
		}
	}

	public void goToMinimizedState(boolean sendEvent) {
		// Places the scaled player padding away from the bottom, assuming the default centre
		// pivot; for example, parent height 1920, top 0, height 600, scale 0.5 and padding 16 give
		// 1454, putting the scaled bottom at 1904.
		final float translateY = mParentHeight - mPlayerView.getTop() - mPlayerView.getHeight() + mPlayerView.getHeight() * mScaleFactor / 2 - mPadding;
		final float translateX = mPlayerView.getWidth() * mScaleFactor / 2 - mPadding;
		mPlayerView.animate().translationY(translateY).translationX(translateX).alpha(BACKGROUND_ALPHA_MAXIMIZED).setInterpolator(INTERPOLATOR).scaleX(mScaleFactor).scaleY(mScaleFactor).setListener(null);
		// The background slides down by its height and fades to transparent.
		mBackground.animate().translationY(mBackground.getHeight()).setInterpolator(INTERPOLATOR).alpha(BACKGROUND_ALPHA_MINIMIZED).setListener(null);
		mState = STATE_MINIMIZED;
		mPlayerView.disableController(true);
		// stopAndHide passes false so closing reports onPlayerClosed without also reporting
		// onMinimized.
		if (sendEvent && mUserListener != null) {
			mUserListener.onMinimized(true);
		}
	}

	public boolean isDisplayingStartView() {
		return mPlayerView.isDisplayingStartView();
	}

	public float getCurrentPosition() {
		return mPlayerView.getCurrentPosition();
	}

	public float getDuration() {
		return mPlayerView.getDuration();
	}

	public int getVideoWidth() {
		return mPlayerView.getVideoWidth();
	}

	public int getVideoHeight() {
		return mPlayerView.getVideoHeight();
	}

	public boolean isPlaying() {
		return mPlayerView.isPlaying();
	}

	public void showThumbnail() {
		mPlayerView.showThumbnail();
	}

	/**
	 * A fast fling dismisses a sideways-dragged minimized player; otherwise its direction relative
	 * to the touch-down Y chooses the state. A slow sideways drag dismisses after moving left more
	 * than a quarter of the parent width, or right more than half the scaled width, and otherwise
	 * snaps back. A slow vertical drag maximizes above half the parent height minus the player
	 * height; for example, 1920/2 - 600 = 360.
	 */
	private void completeMotion(int velocity) {
		final float translationY = mPlayerView.getTranslationY();
		if (Math.abs(velocity) > mMinimumVelocity) {
			if (mState == STATE_MINIMIZED && mDraggingHorizontally) {
				completeDismiss();
			} else {
				if (translationY > mTranslationYAtDown) {
					goToMinimizedState(true);
				} else {
					goToMaximizedState();
				}
			}
		} else {
			final int decelerationLimit = (int) (mParentHeight / 2f - mPlayerView.getHeight());
			if (mState == STATE_MINIMIZED && mDraggingHorizontally) {
				float currentTranslationX = mPlayerView.getTranslationX();
				float delta = currentTranslationX - mTranslationXAtDown;
				if (currentTranslationX < mTranslationXAtDown && Math.abs(delta) > mParentWidth / 4f) {
					completeDismiss();
				} else if (currentTranslationX > mTranslationXAtDown && Math.abs(delta) > mPlayerView.getWidth() * mScaleFactor / 2) {
					completeDismiss();
				} else {
					goToMinimizedState(true);
				}
			} else {
				if (translationY < decelerationLimit) {
					goToMaximizedState();
				} else {
					goToMinimizedState(true);
				}
			}
		}
	}

	/**
	 * The dismiss moves by twice the touch-down X translation in the drag direction; for example,
	 * a minimized translationX of 254 moves ±508 while fading to 0.
	 */
	private void completeDismiss() {
		final int factor;
		if (mPlayerView.getTranslationX() < mTranslationXAtDown) {
			factor = -1;
		} else {
			factor = 1;
		}
		mPlayerView.animate()
				.alpha(0)
				.translationXBy(factor * (mTranslationXAtDown * 2))
				.setInterpolator(INTERPOLATOR)
				.setDuration(DEFAULT_ANIMATION_DURATION)
				.setListener(new DismissAnimationListener(this));
	}

	/**
	 * Hidden first, then stopped and moved to the minimized position without a minimize event, so
	 * the next load animates from there.
	 */
	protected void stopAndHide() {
		setVisibility(INVISIBLE);
		mPlayerView.stop();
		goToMinimizedState(false);
		if (mUserListener != null) {
			mUserListener.onPlayerClosed();
		}
	}

	public FloatingPlayerView(Context context) {
		super(context);
		// Skipped in the layout editor preview.
		if (!isInEditMode()) {
			init(context);
		}
	}

	public FloatingPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			init(context);
		}
	}

	protected void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.floating_player, this);
		mPlayerView = (PlayerView) findViewById(R.id.floating_player_player_view);
		mBackground = findViewById(R.id.floating_player_background);
		initInternalListener();
		mPlayerView.setListener(mInternalListener);
		initGestureDetector();
		mPlayerLocation = new int[2];
		mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
		// Converts the dp threshold to pixels for this screen.
		mMinimumVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
		Resources r = context.getResources();
		mPadding = r.getDimensionPixelSize(R.dimen.floating_player_minimized_padding);
		// The overridden setBackgroundColor paints mBackground, so mBackground must be found
		// before this call.
		setBackgroundColor(Color.BLACK);
		mState = STATE_MAXIMIZED;
		processFirstPosition();
		mIsBeingDragged = false;
	}

	private void initInternalListener() {
		mInternalListener = new PlayerEventListener(this);
		mPlayerView.setListener(mInternalListener);
	}

	private void processFirstPosition() {
		getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
	}

	private void initGestureDetector() {
		mGestureListener = new SwipeGestureListener(this);
		mGestureDetectorCompat = new GestureDetectorCompat(getContext(), mGestureListener);
	}

	final void animateSwipeToDismiss(float delta) {
		mPlayerView.setTranslationX(mPlayerView.getTranslationX() - delta);
		// Alpha falls linearly as 1 - |dx| / (width / 2), with width halved by integer division;
		// for example, width 1080 and a 270 px offset give 0.5, and the volume follows the same
		// value.
		float alpha = BACKGROUND_ALPHA_MAXIMIZED + (BACKGROUND_ALPHA_MINIMIZED - BACKGROUND_ALPHA_MAXIMIZED) / (mPlayerView.getWidth() / 2 - BACKGROUND_ALPHA_MINIMIZED) * Math.abs(mPlayerView.getTranslationX() - mTranslationXAtDown);
		mPlayerView.setAlpha(alpha);
		mPlayerView.setPlaybackVolume(alpha);
	}

	final void animatePlayer(float delta) {
		// The delta is subtracted, so a positive delta moves the player up.
		mPlayerView.setTranslationY(mPlayerView.getTranslationY() - delta);

		final float scale;
		float limit = SCALE_FACTOR_MAXIMIZED;
		float topLimit = mParentHeight - mPlayerView.getTop() - mPlayerView.getHeight() + mPlayerView.getHeight() * mScaleFactor / 2 - mPadding;
		// Scale runs linearly from 1 at translationY 0 to mScaleFactor at topLimit, which is the
		// minimized translateY, and is then clamped; for example, with topLimit 1454 and scale
		// 0.5, a translationY of 727 gives 0.75.
		scale = limit + (mScaleFactor - limit) / topLimit * mPlayerView.getTranslationY();
		if (scale > SCALE_FACTOR_MAXIMIZED) {
			mPlayerView.setScaleX(SCALE_FACTOR_MAXIMIZED);
			mPlayerView.setScaleY(SCALE_FACTOR_MAXIMIZED);
		} else if (scale < mScaleFactor) {
			mPlayerView.setScaleX(mScaleFactor);
			mPlayerView.setScaleY(mScaleFactor);
		} else {
			mPlayerView.setScaleX(scale);
			mPlayerView.setScaleY(scale);
		}

		float translationX;
		float maxTranslateX = mPlayerView.getWidth() * mScaleFactor / 2 - mPadding;
		float minTranslateX = 0f;
		// X follows the same linear map from 0 to the minimized translateX, clamped, so the player
		// drifts right as it goes down.
		translationX = minTranslateX + (maxTranslateX - minTranslateX) / topLimit * mPlayerView.getTranslationY();
		if (translationX > maxTranslateX) {
			mPlayerView.setTranslationX(maxTranslateX);
		} else if (translationX < minTranslateX) {
			mPlayerView.setTranslationX(minTranslateX);
		} else {
			mPlayerView.setTranslationX(translationX);
		}

		animateBackground();
	}

	private void animateBackground() {
		// The background moves at twice the player's speed and never above 0; its alpha is 1 -
		// translation / parentHeight, reaching 0 once the player has moved half the parent height.
		float translation = mPlayerView.getTranslationY() * 2;
		if (translation < 0) {
			translation = 0;
		}
		mBackground.setTranslationY(translation);
		float alpha = (BACKGROUND_ALPHA_MINIMIZED - BACKGROUND_ALPHA_MAXIMIZED) / mParentHeight * mBackground.getTranslationY() + BACKGROUND_ALPHA_MAXIMIZED;
		mBackground.setAlpha(alpha);
	}

}
