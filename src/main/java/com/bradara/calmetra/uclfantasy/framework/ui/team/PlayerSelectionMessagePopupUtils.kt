/*
 * Shows a dismissible message popup on top of a fragment's or view's hierarchy. The Fragment and
 * View overloads forward to the ViewGroup version only when the receiver is a ViewGroup; otherwise
 * nothing is shown. The ViewGroup version inflates the popup, fills it from MessageData, and wraps
 * it in a full-size transparent container raised above the host's other children. It then plays a
 * scale-in animation, after which an optional auto-hide timer starts. The close button, the timer
 * and the drag callback share a local isHidden flag, so the timer and drag paths skip a hide that
 * has already begun.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

import androidx.annotation.FloatRange
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMessagePopupBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.animateAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

/**
 * The accent colour tints both the card and the small type icon. The small icon view is visible
 * only when smallIcon is non-null.
 */
private fun bindMessageData(
    binding: UclfantasyLayoutMessagePopupBinding,
    data: MessageData
) {
    with(binding.root.context) {
        binding.tvMessage.text = data.message
        binding.cardMessage.setCardBackgroundColor(getColor(data.accentColorResId))
        binding.ivMessageIconType.visibility = if (data.smallIcon != null) View.VISIBLE else View.GONE
        data.smallIcon?.let {
            binding.ivMessageIconType.backgroundTintList = ColorStateList.valueOf(getColor(data.accentColorResId))
            binding.ivMessageIconType.loadImage(it)
        }
        // The main icon comes from icon when it is set, and otherwise from iconUri. The let block
        // returns Unit, so the elvis branch runs only when icon is null. If both are null,
        // ivMessageIcon keeps what the layout gave it.
        data.icon?.let {
            // A DefaultIcon shows an image with no text, while a TextIcon shows text in the given
            // colour over a drawable background.
            when(it){
                is Icon.DefaultIcon -> {
                    binding.ivMessageIcon.loadImage(it.drawableId)
                    binding.tvMessageIcon.hide()
                }
                is Icon.TextIcon -> {
                    binding.ivMessageIcon.setBackgroundDrawable(getContextCompactDrawable(it.background))
                    binding.tvMessageIcon.show()
                    binding.tvMessageIcon.text = it.text
                    binding.tvMessageIcon.setTextColor(getContextCompactColor(it.textColorId))
                }
            }
        } ?: data.iconUri?.let { binding.ivMessageIcon.loadImage(it) }
    }
}

/**
 * requireView() throws if the fragment has no view. A non-ViewGroup root shows nothing. A null
 * autoHideDelay turns off auto-hide.
 */
fun Fragment.showMessage(
    messageData: MessageData,
    inset: FantasyInset?,
    autoHideDelay: Long? = 3000L,
    onHide: () -> Unit = {}
) {
    if (requireView() is ViewGroup) {
        requireView().showMessage(messageData, inset, autoHideDelay, onHide)
    }
}

/**
 * Inside the if, the smart cast makes this call resolve to the ViewGroup extension, so the
 * function does not call itself.
 */
fun View.showMessage(
    messageData: MessageData,
    inset: FantasyInset?,
    autoHideDelay: Long? = 3000L,
    onHide: () -> Unit = {}
) = if (this is ViewGroup) showMessage(messageData, inset, autoHideDelay, onHide) else Unit

@SuppressLint("ClickableViewAccessibility")
fun ViewGroup.showMessage(
    messageData: MessageData,
    inset: FantasyInset?,
    autoHideDelay: Long? = 3000L,
    onHide: () -> Unit = {}
) {
    val messageContainer = MessageContainer(context).apply {
        // The empty listener makes the full-size container consume taps, so views under the popup
        // get no clicks.
        setOnClickListener { }

        // Place the popup above every existing child of the host
        val ele = this@showMessage.children.maxOf { it.elevation }
        // The host must already have at least one child, because maxOf throws on an empty
        // sequence. For example, children at elevations 0 and 4 give the container an elevation of
        // 4.1.
        elevation = ele + 0.1f

        setBackgroundColor(context.getColor(android.R.color.transparent))
    }
    val messageContainerLP = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // Inflated with no parent, so its layout params come from messageViewLP when it is added.
    val binding = UclfantasyLayoutMessagePopupBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    bindMessageData(binding, messageData)

    val messageViewLP = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {

        gravity = Gravity.BOTTOM
        val horizontalMargin = getPx(10)
        val verticalMargin = getPx(20)
        // The bottom margin adds the inset to the vertical margin. For example, an inset bottom of
        // 48 with getPx(20) returning 60 gives 108.
        setMargins(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            (inset?.bottom ?: 0) + verticalMargin
        )
    }

    // Shared by the close, auto-hide and drag paths, all of which run on this call's captured
    // state.
    var isHidden = false
    binding.iBtnMessagePopupClose.setOnClickListener{
        isHidden = true
        // Fades out over 200 ms, then detaches the container from the host and reports the hide.
        binding.root.animateAlpha(1f, 0f, 200L) {
            // Hiding also removes the container from the host.
            messageContainer.hide()
            this@showMessage.removeView(messageContainer)
            onHide()
        }
    }


    // The container must be attached before the popup is added and animated inside it.
    addView(messageContainer, messageContainerLP)
    messageContainer.addView(binding.root, messageViewLP)
    // Grows from 80% to full size over 300 ms. The auto-hide delay is counted only from the end of
    // this animation.
    binding.root.growFromCenter(300L, 0.8f){
        autoHideDelay?.let {
            binding.root.delayOnLifecycle(it){
                // Skips the fade if the popup was already closed or dragged away during the delay.
                if (!isHidden) {
                    isHidden = true
                    binding.root.animateAlpha(1f, 0f, 200L) {
                        messageContainer.hide()
                        this@showMessage.removeView(messageContainer)
                        onHide()
                    }
                }
            }
        }
    }

    // Dragging the popup away removes its container from the host
    val dragListener = object : DragListener(messageContainer, {
        // Removes the container at once, with no fade, and calls onHide only if no other path has
        // started hiding.
        this@showMessage.removeView(messageContainer)
        if (!isHidden) {
            isHidden = true
            onHide()
        }
    }) {}

    messageContainer.setOnTouchListener(dragListener)
}

/**
 * The pivot at 0.5 of the view's own size scales the view about its centre. fillAfter keeps the
 * final 1.0 scale once the animation ends. endAnimCallback runs from onAnimationEnd.
 */
private fun View.growFromCenter(
    duration: Long,
    @FloatRange startScale: Float,
    endAnimCallback: () -> Unit = {}
) {
    val anim = ScaleAnimation(
        startScale,
        1.0f,
        startScale,
        1.0f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).also {
        it.duration = duration
        it.fillAfter = true
        it.interpolator = FastOutSlowInInterpolator()
        it.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                endAnimCallback()
            }
        })
    }
    startAnimation(anim)
}
