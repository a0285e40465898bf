/*
 * Builds tooltip balloons (from the skydoves Balloon library) that appear just below an anchor
 * view. A private helper sets the shared look: a top arrow aligned to the anchor, rounded corners,
 * a fade, dismissal on an outside touch, and the view tree's lifecycle owner. It returns the
 * builder together with a build function. Each public overload adds its own content to that
 * builder, then calls the build function last.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

private fun View.fantasyBalloonBuilder(onClick: ((Balloon) -> Unit)?): Pair<Balloon.Builder, () -> Balloon> {
    // The click listener is registered before the Balloon exists, so it reads this variable, which
    // only the returned build function fills.
    lateinit var balloon: Balloon
    val builder = Balloon.Builder(context)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setCornerRadius(8f)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setDismissWhenTouchOutside(true)
        .setLifecycleOwner(findViewTreeLifecycleOwner())
    // With no onClick, no listener is set, and both public callers turn on dismiss-when-clicked
    // instead.
    if (onClick != null) builder.setOnBalloonClickListener { onClick(balloon) }
    // Configure the builder fully before calling the returned function, since build reads the
    // builder's settings at that moment; the built balloon is kept for the listener.
    return builder to { builder.build().also { balloon = it } }
}

/**
 * Shows [content] in a balloon below this view, [widthRatio] of the screen wide. A click on the
 * balloon goes to [onClick]; without one a click dismisses it.
 */
fun View.showFantasyBalloon(
    content: BaseTooltipContent<*>,
    widthRatio: Float = 0.8f,
    padding: TooltipPadding = TooltipPadding(start = 12, top = 12, end = 12, bottom = 12),
    onClick: ((Balloon) -> Unit)? = null
): Balloon {
    val (builder, build) = fantasyBalloonBuilder(onClick)
    // A title is joined with a newline above the message: title "Points" and message "Earned
    // today" give "Points\nEarned today". With no title, the message stands alone.
    val text = content.title?.let { TextUtils.concat(it, "\n", content.message) } ?: content.message
    // Only centre alignment maps to centred gravity; any other alignment value gives start.
    builder.setText(text)
        .setTextGravity(if (content.messageTextAlignment == View.TEXT_ALIGNMENT_CENTER) Gravity.CENTER else Gravity.START)
        .setWidthRatio(widthRatio)
        .setPaddingLeft(padding.start)
        .setPaddingTop(padding.top)
        .setPaddingRight(padding.end)
        .setPaddingBottom(padding.bottom)
        .setDismissWhenClicked(onClick == null)
    return build().also { it.showAlignBottom(this) }
}

/**
 * Shows [balloonView] in a balloon below this view, kept [tooltipMargin] dp from the screen edges.
 * With [onBalloonInitialized] the caller places and shows the built balloon itself.
 */
fun View.showFantasyBalloon(
    balloonView: View,
    tooltipMargin: TooltipMargin = TooltipMargin(),
    onBalloonClick: ((Balloon) -> Unit)? = null,
    arrowSize: Float? = null,
    onBalloonInitialized: ((Balloon) -> Unit)? = null
): Balloon {
    val (builder, build) = fantasyBalloonBuilder(onBalloonClick)
    // The float is truncated, so 10.7f becomes arrow size 10; null leaves the size unset.
    arrowSize?.let { builder.setArrowSize(it.toInt()) }
    builder.setLayout(balloonView)
        .setMarginLeft(tooltipMargin.left)
        .setMarginTop(tooltipMargin.top)
        .setMarginRight(tooltipMargin.right)
        .setMarginBottom(tooltipMargin.bottom)
        .setDismissWhenClicked(onBalloonClick == null)
    // When onBalloonInitialized is given, it alone decides whether and where the balloon is shown.
    return build().also { if (onBalloonInitialized != null) onBalloonInitialized(it) else it.showAlignBottom(this) }
}
