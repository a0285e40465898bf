/*
 * Draws text as several stacked passes: an optional filled box with a triangular arrow and its
 * offset shadow, a darkened shadow outline of the text, a plain outline, and then the normal
 * filled text. onDraw swaps the text for a plain string and changes padding, margins, paint and
 * color while it draws, and the drawing flag makes invalidate ignore the calls those changes
 * cause. drawTextLayer sets up the shared paint and runs the superclass draw once for each pass,
 * and drawArrow fills the box and arrow with the paint made in init. All styling is read once from
 * attributes in init, and the arrow's path and paint exist only when a non-transparent arrow color
 * is given. Clicks go through a pulse animation unless the NoAnim setter is used.
 */
package com.bradara.hospitality.moreorless.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.util.Util
import java.io.IOException
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class MorlTextView @Throws(IOException::class) constructor(context: Context, attrs: AttributeSet?) : MorlTypefaceTextView(context, attrs) {
    /**
     * The paddings are taken at construction, before onDraw adds room for the outline and arrow,
     * so that each draw works out its padding from these values and does not add to the previous
     * draw's padding.
     */
    private val basePaddingTop = paddingTop
    private val basePaddingRight = paddingRight
    private val basePaddingBottom = paddingBottom
    private val basePaddingLeft = paddingLeft

    /**
     * True only while onDraw runs.
     */
    private var drawing = false
    // 2 draws the arrow below the box, anything else above it
    private var arrowStyle = 1
    private var allCaps = true
    /**
     * Offset of the arrow box's shadow; the text shadow uses shadowOffset instead.
     */
    private val defaultShadowOffset = context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos)
    /**
     * Arrow sizes are given in dp and turned into pixels; at density 2 this gives a 44 px tall, 72
     * px wide arrow.
     */
    private val arrowHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        22f,
        resources.displayMetrics
    )
    private val arrowWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        36f,
        resources.displayMetrics
    )
    /**
     * With DARKEN the shadow outline only darkens what is already drawn under it and never
     * lightens it.
     */
    private val darkenMode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)

    override fun invalidate() {
        if (drawing) {
            // Setting `text`, `padding*` or `text color` in `onDraw` calls `invalidate`;
            // those calls are ignored while drawing.
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawing = true
        // The real color and spanned text are kept here so that the outline passes can use other
        // colors and plain text, and the fill pass can put the originals back.
        val saveColors = this.currentTextColor
        val saveText = this.text

        // toString drops spans such as the accent color, so the outline passes draw in the single
        // color set by setTextColor.
        text = this.text.toString()

        // With skew -0.2, a point's y shifts by -0.2 times its x, so the right edge rises by 0.2
        // times the width; for a width of 300 this is 60 px, which is reserved as extra top
        // padding and as the box top.
        val arrowOffset = width * 0.2f

        // change insets to allow some space for outline/shadow,
        // then skew the canvas if skewing is enabled.
        // Also check for relative margins to negate the needed space for skewing.
        val ol = outlineSize
        // Without skew only the outline gets room: its full size at the sides and half of it at
        // the bottom.
        if (noSkew) {
            setPadding(
                basePaddingLeft + ol.roundToInt(),
                basePaddingTop,
                basePaddingRight + ol.roundToInt(),
                basePaddingBottom + (ol / 2).roundToInt()
            )
        } else {
            setPadding(
                basePaddingLeft + ol.roundToInt(),
                basePaddingTop + arrowOffset.roundToInt(),
                basePaddingRight + ol.roundToInt(),
                basePaddingBottom + (ol / 2).roundToInt()
            )
            // Negative margins take back the space that the skew adds, so neighbours stay close;
            // the top also gives up half the outline. Other layout param types are left unchanged.
            if (!keepMargins) when (val lp = layoutParams) {
                is LinearLayout.LayoutParams -> {
                    lp.bottomMargin = -arrowOffset.roundToInt()
                    lp.topMargin = -arrowOffset.roundToInt() - (ol / 2).roundToInt()
                    // Assigning layoutParams again is what applies the edited margins.
                    layoutParams = lp
                }

                is RelativeLayout.LayoutParams -> {
                    lp.bottomMargin = -arrowOffset.roundToInt()
                    lp.topMargin = -arrowOffset.roundToInt() - (ol / 2).roundToInt()
                    layoutParams = lp
                }

                is ConstraintLayout.LayoutParams -> {
                    lp.bottomMargin = -arrowOffset.roundToInt()
                    lp.topMargin = -arrowOffset.roundToInt() - (ol / 2).roundToInt()
                    layoutParams = lp
                }
            }
        }
        if (!noSkew) canvas.skew(0f, -0.2f)

        // arrowPaint is non-null only when init found an arrow color.
        arrowPaint?.let {
            // The shadow copy is drawn first at defaultShadowOffset, and the translate is then
            // undone so the arrow itself lands at the origin.
            canvas.translate(defaultShadowOffset, defaultShadowOffset)
            it.color = shadowColor
            drawArrow(canvas, it, arrowOffset)
            canvas.translate(-defaultShadowOffset, -defaultShadowOffset)
            it.color = arrowColor
            drawArrow(canvas, it, arrowOffset)
        }

        // Shadow pass: a stroke of the text in shadowColor, moved by shadowOffset and blended with
        // DARKEN.
        canvas.translate(shadowOffset, shadowOffset)
        drawTextLayer(canvas, Paint.Style.STROKE, outlineSize, darkenMode, shadowColor)
        canvas.translate(-shadowOffset, -shadowOffset)
        // Outline pass at the origin with normal blending, drawn over the shadow.
        drawTextLayer(canvas, Paint.Style.STROKE, outlineSize, null, outlineColor)

        // draw the original text
        text = saveText
        // Fill pass with stroke width 0 and the original color and spans.
        drawTextLayer(canvas, Paint.Style.FILL, 0f, null, saveColors)

        // enable invalidate again
        drawing = false
    }

    /**
     * These defaults are replaced by attribute values in init.
     */
    private var outlineColor = 0
    private var outlineSize = 0f
    private var shadowColor = 0
    private var shadowOffset = 0f
    private var noSkew = false
    private var keepMargins = false
    private var arrowColor = 0
    /**
     * Both stay null unless an arrow color is set, and drawArrow reads arrowPath with !!, so
     * drawArrow is called only when arrowPaint exists.
     */
    private var arrowPath: Path? = null
    private var arrowPaint: Paint? = null

    /**
     * Fills the full width from arrowOffset down to the bottom, then adds a right triangle: style
     * 2 hangs below the bottom edge with its upright side on the right, and any other style rises
     * above the box top with its upright side on the left.
     */
    fun drawArrow(
        canvas: Canvas,
        paint: Paint,
        arrowOffset: Float,
    ) {
        val top = arrowOffset
        // Centers the arrow; for a width of 300 and an arrowWidth of 72, left is 114.
        val left = (width / 2f) - (arrowWidth / 2f)

        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)

        arrowPath!!.apply {
            // The same path is reused on every draw, so it must be cleared first.
            reset()
            if (arrowStyle == 2) {
                moveTo(left, height.toFloat())
                lineTo(left + arrowWidth, height.toFloat())
                lineTo(left + arrowWidth, height.toFloat() + arrowHeight)
                lineTo(left, height.toFloat())
            } else {
                moveTo(left, top)
                lineTo(left + arrowWidth, top)
                lineTo(left, top - arrowHeight)
                lineTo(left, top)
            }
        }

        canvas.drawPath(arrowPath!!, paint)
    }

    /**
     * Paint style, stroke and xfermode stay on the shared paint between passes, so each pass sets
     * all three; the invalidate that setTextColor calls is ignored because drawing is true.
     */
    fun drawTextLayer(canvas: Canvas, style: Paint.Style, outlineSize: Float, xfermode: PorterDuffXfermode?, color: Int) {
        paint.style = style
        paint.strokeWidth = outlineSize
        paint.xfermode = xfermode
        setTextColor(color)
        super.onDraw(canvas)
    }

    /** A click pulses the text first and reaches the listener when the pulse ends. */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener is passed through as null, which clears the click handling.
        super.setOnClickListener(listener?.let { View.OnClickListener { view -> Util.pulseScale(view) { it.onClick(view) } } })
    }

    /**
     * The listener without the pulse, for views that animate on their own (the leaderboard's tabs).
     */
    fun setOnClickListenerNoAnim(onClick: View.OnClickListener?) {
        super.setOnClickListener(onClick)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Remove top and start gravity, then center the text
        gravity = gravity.minus(if (gravity.and(Gravity.TOP) == Gravity.TOP) {
            Gravity.TOP
        } else {
            0
        }).minus(if (gravity.and(Gravity.START) == Gravity.START) {
            Gravity.START
        } else {
            0
        }).or(Gravity.CENTER)

        // Blank text is replaced by the title resource with a space on each side; the part between
        // the first and second '|' is shown in the accent color.
        text = if (text.isBlank()) {
            // The title must contain at least one '|', because splitText[1] is read; "A|B|C" gives
            // the plain text "ABC" with "B" accented.
            val splitText = (" " + context.getString(R.string.morl_title) + " ")
                .split("|")

            val plainTitle = splitText.joinToString("")

            // read maxLines from text when not set
            if (maxLines == Int.MAX_VALUE) {
                // One line per newline character plus one, so a title with a single "\n" gets 2
                // lines; this happens only when maxLines is still at its unset value.
                maxLines = plainTitle.filter { it.toString() == "\n" }.length + 1
            }

            val spannableString = SpannableString(plainTitle)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.morl_colorAccent)),
                splitText[0].length,
                splitText[0].length + splitText[1].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString
        } else {
            "  $text  "
        }

        // Each attribute falls back to a value from the resources or to the field's current value.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MorlTextView, 0, 0
        )

        try {
            outlineColor = typedArray.getColor(
                R.styleable.MorlTextView_morl_outlineColor,
                context.getColor(R.color.morl_MorlDefaultOutline)
            )
            outlineSize = typedArray.getDimension(
                R.styleable.MorlTextView_morl_outlineSize,
                context.resources.getDimension(R.dimen.morl_MorlDefaultOutlineSize)
            )
            shadowColor = typedArray.getColor(
                R.styleable.MorlTextView_morl_shadowColor,
                context.getColor(R.color.morl_MorlDefaultShadow)
            )
            shadowOffset = typedArray.getDimension(
                R.styleable.MorlTextView_morl_shadowOffset,
                context.resources.getDimension(R.dimen.morl_MorlDefaultShadowPos)
            )

            noSkew = typedArray.getBoolean(
                R.styleable.MorlTextView_morl_noSkew,
                false
            )

            keepMargins = typedArray.getBoolean(
                R.styleable.MorlTextView_morl_keepMargins,
                false
            )

            allCaps = typedArray.getBoolean(
                R.styleable.MorlTextView_morl_allCaps,
                allCaps
            )
            // only create if required
            arrowColor = typedArray.getColor(
                R.styleable.MorlTextView_morl_arrowColor,
                Color.TRANSPARENT
            )
            // A transparent arrow color means no arrow, and arrowStyle is read only when an arrow
            // is drawn.
            if (arrowColor != Color.TRANSPARENT) {
                arrowPath = Path()
                arrowPaint = Paint().apply {
                    style = Paint.Style.FILL
                }
                arrowStyle = typedArray.getInt(
                    R.styleable.MorlTextView_morl_arrowStyle,
                    1
                )

            }
        } finally {
            // Runs even if reading an attribute throws, so the typed array is always returned.
            typedArray.recycle()
        }

        this.isAllCaps = allCaps
    }
}
