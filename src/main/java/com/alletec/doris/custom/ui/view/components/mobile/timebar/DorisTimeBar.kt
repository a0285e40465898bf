/*
 * Extends DefaultTimeBar to draw annotation markers over the progress bar and to snap scrubbing
 * onto nearby markers. While attached, the view registers itself as a listener for its own scrub
 * events, so the superclass's start, move and stop callbacks arrive here. On a move, it finds the
 * closest visible marker within a fraction of the duration. If there is one, it pins the position
 * to that marker's offset and dispatches a synthetic move event towards the marker's pixel
 * position. onLayout fills progressBarRect, which drawing, snapping and the marker size helpers
 * all read. The position, buffered and duration setters copy their values into fields that those
 * steps use.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import com.alletec.doris.custom.ui.entity.annotation.Annotation
import com.alletec.doris.custom.utils.AnnotationMarkerUtils
import com.alletec.doris.custom.utils.ScreenUtils
import com.bradara.euro2016.R
import es.lorretec.media3.common.C
import es.lorretec.media3.ui.DefaultTimeBar
import es.lorretec.media3.ui.TimeBar
import kotlin.math.min

/**
 * It is both a DefaultTimeBar and a TimeBar.OnScrubListener. The raw callbacks it gets from itself
 * are turned into calls on the simpler OnScrubListener declared below.
 */
open class DorisTimeBar(
    context: Context,
    attrs: AttributeSet?
) : DefaultTimeBar(context, attrs), TimeBar.OnScrubListener {

    /**
     * Callbacks for outside code. Every method has an empty default body, so an implementation
     * overrides only what it needs.
     */
    interface OnScrubListener {
        fun onScrubPositionChanged(position: Long) {}
        fun onScrubStopped(position: Long) {}
        /**
         * This is called on each move that finds a marker, so it repeats while the finger stays
         * near the same marker.
         */
        fun onAnnotationSnapped(annotation: Annotation) {}

        fun onScrubStarted() {}

        companion object {
            /**
             * Ignores every callback. It serves as the initial listener.
             */
            @JvmField
            val NO_OP_LISTENER: OnScrubListener = object : OnScrubListener {}
        }
    }

    /**
     * This may be null: setScrubListener(null) silences every callback, because each call site
     * uses a safe call.
     */
    private var scrubListener: OnScrubListener? = OnScrubListener.NO_OP_LISTENER

    // Unset until a window start time is provided.
    private var windowStartTimeMs: Long = C.TIME_UNSET

    /**
     * When this is null, snapping finds nothing and onDraw draws no markers.
     */
    private var annotations: List<Annotation>? = ArrayList()
    /**
     * Maps each marker to its start and end x in pixels from the last draw. setAnnotations clears
     * it when the list changes.
     */
    private val annotationPositions = HashMap<Annotation, Pair<Float, Float>>()

    /**
     * Holds the latest touch coordinates. onTouchEvent updates it before the superclass handles
     * the event, so scrub callbacks read the pointer of the event that caused them.
     */
    private val touchPoint = Point()
    /**
     * The area markers are laid out in. It is set only in onLayout, so it stays empty until the
     * first layout.
     */
    private val progressBarRect: Rect = Rect()
    private val textPaint: Paint = Paint()

    private var currentPosition: Long = 0
    private var bufferedPosition: Long = 0
    private var duration: Long = 0
    /**
     * While isScrubbing is true, onDraw colours rectangle markers against this value instead of
     * currentPosition.
     */
    private var scrubPosition: Long = 0
    private var isScrubbing = false

    /** Whether the scrub is held at an annotation; the time bar component shows no thumbnail then. */
    var isSnappedToAnnotation = false
        private set
    /**
     * Set on the first move of a scrub. It lets onTouchEvent and onScrubStop tell a tap from a
     * drag.
     */
    private var isDragging = false
    /**
     * Recorded on a tap without a drag, and cleared once getClickedAnnotationPosition runs.
     */
    private var clickedPoint: Point? = null

    /**
     * The x of the last move made below the threshold. Above-bar snapping starts its partial
     * movement from here.
     */
    private var lastTouchX = 0
    /**
     * A y value in view pixels: a touch whose y is smaller than this counts as above the bar.
     */
    private val dragThreshold: Int
    private val markerSpacing: Int
    private val horizontalPadding: Int
    private val playedPaint = Paint()
    private val unplayedPaint = Paint()
    private val bufferedPaint = Paint()

    init {
        val context = getContext()
        // Writes a value shared through AnnotationMarkerUtils, which getMarkerHeight subtracts.
        // Every instance overwrites it with the same dimension.
        AnnotationMarkerUtils.defaultIndex =
            context.getResources().getDimensionPixelSize(R.dimen.annotations_marker_offset)
        dragThreshold = ScreenUtils.dpToPx(getContext(), -50f)
        playedPaint.color = 0x33FFFFFF
        unplayedPaint.color = 0x33FFFFFF
        bufferedPaint.color = 0xCCFFFFFF.toInt()
        markerSpacing = ScreenUtils.dpToPx(getContext(), 4f)
        // Adding 0.5 before truncating rounds the value to the nearest pixel.
        horizontalPadding = (0.5f + ScreenUtils.dpToPx(getContext(), 16f)).toInt()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and removing on detach keeps scrub callbacks paired with the
        // view's lifetime in a window.
        addListener(this)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeListener(this)
    }

    /**
     * This runs only for a tap that did not drag. It clears clickedPoint so the same tap is not
     * processed twice.
     */
    private fun getClickedAnnotationPosition(): Long? {
        if (!isDragging && clickedPoint != null) {
            val list = annotations
            if (list != null && duration > 0) {
                for (annotation in filterAnnotationsInRange(list)) {
                    // No annotation reacts to a click, so no position is ever returned.
                }
            }
            clickedPoint = null
        }
        return null
    }

    // Scrub started.
    final override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubPosition = position
        isScrubbing = true
        isDragging = false
        // isDragging is reset here, so a tap with no move reaches onScrubStop with isDragging
        // false.
        scrubListener?.onScrubStarted()
    }

    // Scrub moved.
    final override fun onScrubMove(timeBar: TimeBar, position: Long) {
        scrubPosition = position
        isDragging = true
        // Cleared on every move, so the flag reflects only the latest move.
        isSnappedToAnnotation = false

        val touch = touchPoint
        // Below the bar, lastTouchX follows the finger. Above it, lastTouchX stays frozen as the
        // anchor for partial snapping.
        val isAboveBar = touch.y < dragThreshold
        if (!isAboveBar) {
            lastTouchX = touch.x
        }

        val snapAnnotation = findAnnotationNear(position, isAboveBar)

        if (snapAnnotation != null) {
            val markerTime = snapAnnotation.offset
            scrubListener?.onScrubPositionChanged(markerTime)
            isSnappedToAnnotation = true

            // The position jumps to the marker's offset, not to the raw scrub position, so
            // currentPosition follows the snap.
            setPosition(markerTime)

            val markerWidth = AnnotationMarkerUtils.measureMarkerWidth(
                snapAnnotation,
                context
            )
            // Turns the marker into an x in pixels: its computed offset plus half its width for
            // CENTER, or its full width for START. For example, an offset of 300 with a CENTER
            // marker 20 wide gives 310.
            val desiredX = AnnotationMarkerUtils.calcMarkerOffset(
                snapAnnotation,
                context,
                progressBarRect,
                windowStartTimeMs,
                duration,
                markerWidth

            ) + when (snapAnnotation.horizontalPosition) {
                Annotation.HorizontalPosition.CENTER -> markerWidth / 2f
                Annotation.HorizontalPosition.START -> markerWidth.toFloat()
                else -> 0f
            }

            // For example, with lastTouchX at 200 and desiredX at 500, above the bar finalX is
            // 300, while below it finalX is 500.
            val finalX: Float = if (isAboveBar) {
                val startX = lastTouchX.toFloat()
                val distance = desiredX - startX
                // Above the bar the thumb moves only a third of the way towards the marker.
                distance / 3f + startX
            } else {
                desiredX
            }

            // A move event at finalX goes back through dispatchTouchEvent so the superclass moves
            // the thumb there. The event is recycled right after dispatch.
            val syntheticEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_MOVE,
                finalX,
                touch.y.toFloat(),
                0
            )
            dispatchTouchEvent(syntheticEvent)
            syntheticEvent.recycle()

            scrubListener?.onAnnotationSnapped(snapAnnotation)

        }else{
            // With no marker in range, the raw position is reported unchanged.
            scrubListener?.onScrubPositionChanged(position)
        }
    }

    // Scrub stopped.
    final override fun onScrubStop(timeBar: TimeBar, scrubTime: Long, canceled: Boolean) {
        var newPosition = scrubTime
        val clickedPosition = getClickedAnnotationPosition()

        // On release after a snapped drag, the snap is searched again from the final touch. The
        // stop position therefore lands on the marker offset, not on the raw scrubTime.
        if (clickedPosition != null) {
            newPosition = clickedPosition
        } else if (isDragging && isSnappedToAnnotation) {
            val isAboveBar = touchPoint.y < dragThreshold
            val snapAnnotation = findAnnotationNear(newPosition, isAboveBar)
            if (snapAnnotation != null) {
                newPosition = snapAnnotation.offset
            }
        }

        // setPosition and scrubPosition both take the final value before the flags reset. That way
        // the next draw colours markers against it.
        setPosition(newPosition)
        scrubPosition = newPosition
        isDragging = false
        isScrubbing = false
        scrubListener?.onScrubStopped(newPosition)
    }

    /**
     * Returns the visible in-range marker closest in time, or null if the list is null or duration
     * is not positive. Example: with duration 60000 the below-bar window is 60000 × 0.02 = 1200
     * ms, so a scrub at 10500 matches a marker at 11000. The smaller above-bar window of about 400
     * ms does not.
     */
    fun findAnnotationNear(scrubTime: Long, isAboveBar: Boolean): Annotation? {
        val list = annotations
        if (list != null && duration > 0) {
            val rows = filterAnnotationsInRange(list)
            var closestMarker: Annotation? = null
            var minDistance = Long.MAX_VALUE
            for (annotation in rows) {
                if (!annotation.visible) continue
                val markerTime = annotation.offset
                val distance = Math.abs(scrubTime - markerTime)
                val isInRange = if (isAboveBar) {
                    distance <= (duration * DRAG_THRESHOLD_ABOVE_PERCENT)
                } else {
                    distance <= (duration * DRAG_THRESHOLD_BELOW_PERCENT)
                }
                // The strict less-than keeps the first marker in list order when two are equally
                // distant.
                if (isInRange && distance < minDistance) {
                    minDistance = distance
                    closestMarker = annotation
                }
            }
            return closestMarker
        }
        return null
    }

    /**
     * Keeps markers whose offset lies within 0..duration, both ends included. With duration 60000,
     * offsets 0 and 60000 are kept, while -1 and 60001 are dropped.
     */
    fun filterAnnotationsInRange(list: List<Annotation>): ArrayList<Annotation> {
        val rows = ArrayList<Annotation>()
        for (annotation in list) {
            val offset = annotation.offset
            if (offset <= duration && offset >= 0) {
                rows.add(annotation)
            }
        }
        return rows
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        this.duration = duration
    }

    /**
     * Passed only to the marker pixel calculations; it does not trigger a redraw on its own.
     */
    open fun setWindowStartTimeMs(timeMs: Long) {
        windowStartTimeMs = timeMs
    }

    override fun setBufferedPosition(position: Long) {
        super.setBufferedPosition(position)
        this.bufferedPosition = position
    }

    /**
     * Snapping also calls this, so the marker colouring follows snaps as well as playback.
     */
    override fun setPosition(position: Long) {
        super.setPosition(position)
        this.currentPosition = position
    }

    override fun setPlayedColor(color: Int) {
        super.setPlayedColor(color)
        playedPaint.color = color
    }

    /**
     * Only requests a new layout, so progressBarRect is recomputed for the new size.
     */
    open fun setIsFullScreen(isFullScreen: Boolean) {
        requestLayout()
    }


    /**
     * Clears the cached positions and requests a layout, so markers are recomputed on the next
     * pass.
     */
    open fun setAnnotations(annotations: List<Annotation>?) {
        this.annotations = annotations
        annotationPositions.clear()
        requestLayout()
    }

    open fun setScrubListener(listener: OnScrubListener?) {
        scrubListener = listener
    }

    /**
     * The bar is inset by half of horizontalPadding on each side. For example, with width 1000, no
     * padding and horizontalPadding 32, it spans 16 to 984. top and bottom are the view's bounds
     * in its parent, used as they are.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var barLeft = getPaddingLeft()
        var barRight = right - left - getPaddingRight()
        barLeft += horizontalPadding / 2
        barRight -= horizontalPadding / 2

        progressBarRect.set(barLeft, top, barRight, bottom)
    }

    final override fun onDraw(canvas: Canvas) {
        if (duration > 0 && annotations != null) {
            if (duration > 0) {
                val tops = filterAnnotationsInRange(annotations!!)
                val context = getContext()
                val windowStartTimeMs = windowStartTimeMs
                val duration = duration
                val barRect = progressBarRect

                // Markers are grouped by vertical position and sorted by offset within each group.
                // Each group's positions are then computed separately.
                val topMarkers = tops
                    .filter { anno -> anno.verticalPosition == Annotation.VerticalPosition.TOP }
                    .sortedBy { anno -> anno.offset }

                val centerMarkers = tops
                    .filter { anno -> anno.verticalPosition == Annotation.VerticalPosition.CENTER }
                    .sortedBy { anno -> anno.offset }

                val bottomMarkers = tops
                    .filter { anno -> anno.verticalPosition == Annotation.VerticalPosition.BOTTOM }
                    .sortedBy { anno -> anno.offset }

                val topMarkersPosition = AnnotationMarkerUtils.calcAnnotationMarkersPosition(
                    context,
                    topMarkers,
                    barRect,
                    windowStartTimeMs,
                    duration

                )
                val centerMarkersPosition = AnnotationMarkerUtils.calcAnnotationMarkersPosition(
                    context,
                    centerMarkers,
                    barRect,
                    windowStartTimeMs,
                    duration
                )
                val bottomMarkersPosition = AnnotationMarkerUtils.calcAnnotationMarkersPosition(
                    context,
                    bottomMarkers,
                    barRect,
                    windowStartTimeMs,
                    duration
                )

                // This relies on each position list having the same length and order as its marker
                // list; each index pairs a marker with its start and end x.
                val allMarkers = HashMap<Annotation, Pair<Float, Float>>()
                topMarkers.forEachIndexed { i, marker ->
                    allMarkers[marker] = topMarkersPosition[i]
                }
                centerMarkers.forEachIndexed { i, marker ->
                    allMarkers[marker] = centerMarkersPosition[i]
                }
                bottomMarkers.forEachIndexed { i, marker ->
                    allMarkers[marker] = bottomMarkersPosition[i]
                }

                annotationPositions.clear()
                annotationPositions.putAll(allMarkers)

                // The iteration order of a HashMap is unspecified, so overlapping markers may be
                // painted in any order.
                for ((annotation1, p) in allMarkers) {
                    val startX = p.first

                    val endX = p.second

                    when (annotation1.type) {
                        Annotation.Type.RECTANGLE -> {
                            val markerHeight = getMarkerHeight(annotation1)
                            val markerY = getMarkerVerticalOffset(annotation1, markerHeight)

                            // Example: with a bar width of 968, a playedTime of 30000 and a
                            // duration of 60000, playedEndX is left + 484. Both end values are
                            // capped at the bar's right edge.
                            val playedTime = if (isScrubbing) scrubPosition else currentPosition
                            val playedEndX =
                                progressBarRect.left + (progressBarRect.width() * playedTime / duration).toInt()
                            val bufferedEndX =
                                progressBarRect.left + (progressBarRect.width() * bufferedPosition / duration).toInt()
                            val playedEndXBounded = min(playedEndX, progressBarRect.right)
                            val bufferedEndXBounded = min(bufferedEndX, progressBarRect.right)

                            // A marker whose start lies before the played end takes the played
                            // paint. Otherwise it takes the buffered paint if the buffered end is
                            // past its start, and the unplayed paint if not.
                            val paint = when {
                                playedEndXBounded > startX -> playedPaint
                                bufferedEndXBounded > startX -> bufferedPaint
                                else -> unplayedPaint
                            }

                            canvas.drawRect(
                                startX,
                                markerY.toFloat(),
                                endX,
                                markerY + markerHeight.toFloat(),
                                paint
                            )
                        }

                        Annotation.Type.TEXT -> {
                            val textSize = AnnotationMarkerUtils.getTextSizePx(
                                annotation1,
                                getContext()
                            )
                            val color = getResources().getColor(R.color.color_main_text)

                            textPaint.apply {
                                reset()
                                this.textSize = textSize.toFloat()
                                this.color = color
                                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                            }

                            val markerHeight = getMarkerHeight(annotation1)
                            val markerY = getMarkerVerticalOffset(annotation1, markerHeight)
                            val centerY = markerY + markerHeight

                            // Bottom text is moved down by the gap between the font's ascent and
                            // top, so it sits below centerY. Other text uses centerY as its
                            // baseline.
                            if (annotation1.verticalPosition == Annotation.VerticalPosition.BOTTOM) {
                                val metrics = textPaint.fontMetricsInt
                                val baseline = centerY - (metrics.ascent - metrics.top)
                                canvas.drawText(annotation1.text.orEmpty(), startX, baseline.toFloat(), textPaint)
                            } else {
                                canvas.drawText(annotation1.text.orEmpty(), startX, centerY.toFloat(), textPaint)
                            }
                        }

                        else -> {
                            // Drawable markers are not painted here.
                        }
                    }
                }
            }

            // The superclass draws after the markers, so the bar and thumb are painted over them.
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // An ACTION_UP without a drag records the point as a tap, to be consumed when the scrub
        // stops.
        if (event.action == MotionEvent.ACTION_UP) {
            if (!isDragging) {
                clickedPoint = Point().apply {
                    set(event.x.toInt(), event.y.toInt())
                }
            }
        }
        touchPoint.set(event.x.toInt(), event.y.toInt())
        return super.onTouchEvent(event)
    }

    /**
     * Text markers use their text size and drawable markers 24 dp. Rectangles use the opacity
     * value as a height in dp, capped at minHeight. For example, with a bar height of 40, a
     * spacing of 8 and a defaultIndex of 4, minHeight is 20 − 4 − 4 = 12, ignoring the 0 dp term.
     */
    fun getMarkerHeight(annotation: Annotation): Int {
        val context = getContext()
        val minHeight =
            progressBarRect.height() / 2 - markerSpacing / 2 - ScreenUtils.dpToPx(context, 0f) - AnnotationMarkerUtils.defaultIndex

        return when (annotation.type) {
            Annotation.Type.TEXT ->
                AnnotationMarkerUtils.getTextSizePx(annotation, context)

            Annotation.Type.DRAWABLE ->
                ScreenUtils.dpToPx(context, 24f)

            else -> {
                // An opacity of -1 selects minHeight directly, and so does a converted height
                // above minHeight.
                annotation.opacity.takeIf { it != -1f }?.let { opacity ->
                    ScreenUtils.dpToPx(context, opacity).takeIf { it <= minHeight } ?: minHeight
                } ?: minHeight
            }
        }
    }

    /**
     * Example: with a bar height of 40, a marker height of 12 and a spacing of 8, TOP gives 20 −
     * 12 − 4 = 4, CENTER gives 14 and BOTTOM gives 4 + 20 = 24. The result is then clamped so the
     * marker stays inside the bar.
     */
    fun getMarkerVerticalOffset(annotation: Annotation, markerHeight: Int): Int {
        val context = getContext()
        val centerGap = ScreenUtils.dpToPx(context, 0f)
        val barHeight = progressBarRect.height()

        return when (annotation.verticalPosition) {
            Annotation.VerticalPosition.TOP -> barHeight / 2 - markerHeight - centerGap - markerSpacing / 2
            Annotation.VerticalPosition.CENTER -> (barHeight - markerHeight) / 2
            Annotation.VerticalPosition.BOTTOM -> markerSpacing / 2 + (barHeight / 2 + centerGap)
        }.coerceIn(0, progressBarRect.height() - markerHeight)
    }

    private companion object {
        // Snap distance to a marker, as a fraction of the duration.
        const val DRAG_THRESHOLD_ABOVE_PERCENT = 0.0066666664f
        /**
         * Below the bar the snap window is 2% of the duration, which is 1200 ms for a 60000 ms
         * duration. The above-bar value gives a narrower window.
         */
        const val DRAG_THRESHOLD_BELOW_PERCENT = 0.02f
    }
}
