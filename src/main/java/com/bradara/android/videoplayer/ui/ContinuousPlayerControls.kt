package com.bradara.android.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.bradara.android.videoplayer.R
import com.bradara.android.videoplayer.VideoPlayerManager
import java.util.Formatter
import java.util.Locale

/**
 * View that lets the user control the video of the continuous player.
 */
@UnstableApi
class ContinuousPlayerControls(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * Each view is nullable because a layout set through the XML attribute may leave out any of
     * these ids, so every use below is null-safe.
     */
    private val backgroundOverlay: View?
    private val playPauseContainer: FrameLayout?
    private val playButton: ImageButton?
    private val pauseButton: ImageButton?
    private val prevItemButton: ImageButton?
    private val nextItemButton: ImageButton?
    private val positionText: TextView?
    private val durationText: TextView?
    private val progressTimeBar: DefaultTimeBar?
    private val adLinkButton: Button?
    private val adDurationText: TextView?
    private val adCounterText: TextView?
    private val vodControlsContainer: RelativeLayout?

    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * Remembers the last requested visibility so setLandscape can apply it again with the new
     * orientation.
     */
    private var controlsVisible = false

    private var fullControlsEnabled = false

    fun setHasNextItem(hasNext: Boolean) {
        nextItemButton?.apply {
            isEnabled = hasNext
            // A missing next item dims the button to 0.3 alpha and disables it instead of hiding
            // it, so the row keeps its layout.
            alpha = if (hasNext) 1f else 0.3f
        }
    }

    fun setHasPreviousItem(hasPrevious: Boolean) {
        prevItemButton?.apply {
            isEnabled = hasPrevious
            alpha = if (hasPrevious) 1f else 0.3f
        }
    }

    private var scrubbing: Boolean = false

    // Whether the device is in landscape; the time bar then follows the controls visibility
    private var landscape: Boolean = false

    private var callback: Callback? = null

    private val onScrubListener = object : TimeBar.OnScrubListener {

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            scrubbing = true
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            // No-op
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // The seek happens only when the scrub ends, not on every move, so one gesture issues
            // one seek.
            if (!canceled) {
                VideoPlayerManager.get().seekTo(position)
            }
            scrubbing = false
            callback?.onScrubFinished()
        }
    }

    init {
        // Default layout
        var layoutId = R.layout.vp_view_continuous_player_controls

        // Try to retrieve the layout from xml attrs
        context.obtainStyledAttributes(attrs, R.styleable.ContinuousPlayerControls).apply {
            // Index 0 is the first attribute of the styleable; when it is not set, the default
            // layout id is kept.
            layoutId = getResourceId(0, layoutId)
            // The typed array must be recycled once read.
            recycle()
        }

        // Inflate the layout - either the default one or the one the user used to replace the style
        val controlsView = View.inflate(context, layoutId, this)

        backgroundOverlay = controlsView.findViewById(R.id.background_overlay)
        playPauseContainer = controlsView.findViewById(R.id.play_pause_button_container)
        playButton = controlsView.findViewById(R.id.play_button)
        pauseButton = controlsView.findViewById(R.id.pause_button)
        prevItemButton = controlsView.findViewById(R.id.prev_item_button)
        nextItemButton = controlsView.findViewById(R.id.next_item_button)
        positionText = controlsView.findViewById(R.id.position_text)
        durationText = controlsView.findViewById(R.id.duration_text)
        progressTimeBar = controlsView.findViewById(R.id.progress_time_bar)
        adLinkButton = controlsView.findViewById(R.id.ad_link_button)
        adDurationText = controlsView.findViewById(R.id.ad_duration_text)
        adCounterText = controlsView.findViewById(R.id.ad_counter_text)
        vodControlsContainer = controlsView.findViewById(R.id.vod_controls_container)

        // Always start with hidden controles
        // This can be overriden with setVisible(true)
        setVisible(false)

        // Play and pause share one listener because only one of them is visible at a time; the
        // callback decides what to toggle.
        val playPauseClickListener = ControlClickListener(this, ControlClickListener.PLAY_PAUSE)
        // Next and previous share one listener, which tells them apart by the clicked view
        val navigationClickListener = ControlClickListener(this, ControlClickListener.NAVIGATION)

        progressTimeBar?.addListener(onScrubListener)
        playButton?.setOnClickListener(playPauseClickListener)
        pauseButton?.setOnClickListener(playPauseClickListener)
        nextItemButton?.setOnClickListener(navigationClickListener)
        prevItemButton?.setOnClickListener(navigationClickListener)
        adLinkButton?.setOnClickListener(ControlClickListener(this, ControlClickListener.LINK))
    }

    /**
     * Used to notify when this view is within landscape
     *
     * @param landscape True if the device is within landscape, False otherwise.
     */
    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape

        // Apply the current visibility again so the time bar follows the new landscape flag.
        setVisible(controlsVisible)
    }

    /**
     * Show/Hide the control buttons (play, pause)
     *
     *
     * This is called by [setVisible] when the full controls are enabled.
     *
     * @param visible true to show, false to hide.
     */
    fun setPlayPauseButtonVisibility(visible: Boolean) {
        if (visible) {
            // Showing picks play or pause from the player state rather than showing both.
            setPlaying(VideoPlayerManager.get().isPlaying())
        } else {
            // INVISIBLE keeps the buttons' space, unlike the GONE used in setPlaying.
            playButton?.visibility = View.INVISIBLE
            pauseButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Set play/pause buttons state
     *
     * @param playing true to show pause button, false to show play button.
     */
    fun setPlaying(playing: Boolean) {
        if (playing) {
            playButton?.visibility = View.GONE
            pauseButton?.visibility = View.VISIBLE
        } else {
            playButton?.visibility = View.VISIBLE
            pauseButton?.visibility = View.GONE
        }
    }

    /**
     * Show/Hide the player controls
     *
     * @param visible true to show, false to hide
     */
    fun setVisible(visible: Boolean) {
        controlsVisible = visible
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE

        if (fullControlsEnabled.not()) {
            // Without full controls the whole view is shown or hidden at once.
            this.visibility = visibility
        } else {
            // With full controls the view stays visible and only the overlay, the ad texts and the
            // play/pause parts are toggled.
            this.visibility = View.VISIBLE
            backgroundOverlay?.visibility = visibility
            setPlayPauseButtonVisibility(visible)
            adDurationText?.visibility = visibility
            adCounterText?.visibility = visibility
            playPauseContainer?.visibility = visibility
            if (landscape) {
                // Outside landscape the time bar keeps whatever visibility it last had.
                progressTimeBar?.visibility = visibility
            }
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * The callback is read at click time, so a callback set after init still receives clicks.
     */
    private class ControlClickListener(
        private val controls: ContinuousPlayerControls,
        private val type: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                PLAY_PAUSE -> controls.callback?.onPlayPauseClicked()
                // Any view other than the next button counts as previous.
                NAVIGATION -> if (view == controls.nextItemButton) {
                    controls.callback?.onNextClicked()
                } else {
                    controls.callback?.onPreviousClicked()
                }
                LINK -> controls.callback?.onAdLinkClicked()
            }
        }

        companion object {

            const val PLAY_PAUSE = 0

            const val NAVIGATION = 1

            const val LINK = 2
        }
    }

    interface Callback {
        fun onPlayPauseClicked()
        fun onPreviousClicked()
        fun onNextClicked()
        fun onAdLinkClicked()
        fun onScrubFinished()
    }

    companion object {

        /**
         * Zero means no default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }

}
