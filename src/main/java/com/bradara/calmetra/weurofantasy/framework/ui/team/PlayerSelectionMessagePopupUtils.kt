/*
 * Shows a temporary message card over a fragment's or view's content. bindMessageData fills the
 * card with the message text, accent colour and icons. growFromCenter plays the entrance
 * animation. The ViewGroup showMessage adds a full-size transparent container on top of the
 * group's children and places the card at its bottom. The close button, an optional timeout after
 * the entrance animation, and dragging the container can each remove it. A shared flag makes sure
 * onHide runs at most once.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutMessagePopupBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.animateAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

private fun WeurofantasyLayoutMessagePopupBinding.bindMessageData(
        data: MessageData,
) {
    val context = root.context

    tvMessage.text = data.message
    cardMessage.setCardBackgroundColor(context.getColor(data.accentColorResId))

    // The small icon is shown only when one is given, and it is tinted with the same accent colour
    // as the card.
    ivMessageIconType.isVisible = data.smallIcon != null
    data.smallIcon?.let {
        ivMessageIconType.backgroundTintList = ColorStateList.valueOf(context.getColor(data.accentColorResId))
        ivMessageIconType.loadImage(it)
    }

    val rawIcon = data.icon
    val iconUri = data.iconUri
    // A raw icon takes precedence over iconUri, and iconUri is used only when there is no raw
    // icon. If both are null, ivMessageIcon keeps whatever the inflated layout gives it.
    when {
        rawIcon != null -> when (rawIcon) {
            is Icon.DefaultIcon -> {
                // A drawable icon has no text overlay, so the text view is hidden.
                ivMessageIcon.loadImage(rawIcon.drawableId)
                tvMessageIcon.hide()
            }
            is Icon.TextIcon -> {
                // A text icon draws the given background behind the image view and shows coloured
                // text on top of it.
                @Suppress("DEPRECATION")
                ivMessageIcon.setBackgroundDrawable(context.getContextCompactDrawable(rawIcon.background))
                tvMessageIcon.show()
                tvMessageIcon.text = rawIcon.text
                tvMessageIcon.setTextColor(context.getContextCompactColor(rawIcon.textColorId))
            }
        }
        iconUri != null -> ivMessageIcon.loadImage(iconUri)
    }
}

private fun View.growFromCenter(
        duration: Long,
        @FloatRange startScale: Float,
        endAnimCallback: () -> Unit = {},
) {
    // Scales both axes from startScale up to full size around the view's own centre. For example,
    // with 0.8 the card grows from 80% to 100%.
    val anim = ScaleAnimation(
            startScale, 1f,
            startScale, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    )
    anim.duration = duration
    // fillAfter keeps the view at its final full scale once the animation ends.
    anim.fillAfter = true
    anim.interpolator = FastOutSlowInInterpolator()
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) = endAnimCallback()
        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
    startAnimation(anim)
}

fun Fragment.showMessage(
        messageData: MessageData,
        inset: FantasyInset?,
        duration: Long? = DEFAULT_DURATION,
        onHide: () -> Unit = {},
) {
    // Works only when the fragment's root view is a ViewGroup. Any other root shows nothing.
    if (requireView() is ViewGroup) requireView().showMessage(messageData, inset, duration, onHide)
}

fun View.showMessage(
        messageData: MessageData,
        inset: FantasyInset?,
        duration: Long? = DEFAULT_DURATION,
        onHide: () -> Unit = {},
) {
    // The smart cast makes this call the ViewGroup overload. A plain View shows nothing.
    if (this is ViewGroup) showMessage(messageData, inset, duration, onHide)
}

@SuppressLint("ClickableViewAccessibility")
fun ViewGroup.showMessage(
        messageData: MessageData,
        inset: FantasyInset?,
        duration: Long? = DEFAULT_DURATION,
        onHide: () -> Unit = {},
) {
    val container = MessageContainer(context).apply {
        setOnClickListener { } // consumes clicks so they don't reach the views under the popup
    }
    // The group needs at least one child, because maxOf throws on an empty sequence. The small
    // offset keeps the container drawn above every existing child.
    val maxElevation = children.maxOf { it.elevation }
    container.elevation = maxElevation + 0.1f
    container.setBackgroundColor(context.getColor(android.R.color.transparent))
    val containerParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

    val messageBinding = WeurofantasyLayoutMessagePopupBinding.inflate(LayoutInflater.from(context), null, false)
    messageBinding.bindMessageData(messageData)
    val messageMarginH = 10.getPx()
    val messageMarginV = 20.getPx()
    // With an inset whose bottom is 48, the bottom margin becomes 20.getPx() + 48, so the card
    // clears that inset. A null inset adds nothing.
    val messageParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
        gravity = Gravity.BOTTOM
        setMargins(messageMarginH,
                messageMarginV,
                messageMarginH,
                messageMarginV + (inset?.bottom ?: 0))
    }

    // Shared by the close button, the timeout and the drag callback, so the fade-out and onHide
    // run only once whichever path comes first.
    var dismissed = false
    messageBinding.iBtnMessagePopupClose.setOnClickListener {
        if (dismissed) return@setOnClickListener
        dismissed = true
        messageBinding.root.animateAlpha(1f, 0f, 200) {
            // The close button and the timeout also remove the container from this group.
            container.hide()
            removeView(container)
            onHide()
        }
    }
    // The container must be in the group before the card is added to it and animated.
    addView(container, containerParams)
    container.addView(messageBinding.root, messageParams)

    // The timeout is scheduled only after the 300 ms entrance animation ends. A null duration
    // leaves the card up until it is closed or dragged.
    messageBinding.root.growFromCenter(300, .8f) {
        duration?.let {
            messageBinding.root.delayOnLifecycle(duration) {
                if (dismissed) return@delayOnLifecycle
                dismissed = true
                messageBinding.root.animateAlpha(1f, 0f, 200) {
                    container.hide()
                    removeView(container)
                    onHide()
                }
            }
        }
    }
    // Drag to dismiss
    container.setOnTouchListener(object : DragListener(container, {
        // The drag path removes the container right away without a fade. It calls onHide only if
        // no other path has already dismissed the card.
        removeView(container)
        if (!dismissed) {
            dismissed = true
            onHide()
        }
    })
    {})
}

/**
 * By default the card stays 3,000 ms after its entrance animation before it fades out.
 */
private const val DEFAULT_DURATION = 3_000L
