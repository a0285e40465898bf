package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/** Marker for the state that a [BaseViewModel] holds. */
interface UiState

/** Marker for the events that a [BaseViewModel] handles. */
interface UiEvent

/** Marker for the one-off effects that a [BaseViewModel] sends. */
interface UiEffect

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Greyed out and not clickable when disabled, fully opaque when enabled. */
fun View.setEnabledWithAlpha(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = if (isEnabled) 1f else 0.5f
}

fun View.setViewWidth(width: Int) {
    layoutParams = layoutParams?.apply { this.width = width }
        ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.setViewHeight(height: Int) {
    layoutParams = layoutParams?.apply { this.height = height }
        ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
}

/**
 * Sets the given margins and keeps the others. A view whose layout params carry no margins is
 * left as it is.
 */
fun View.updateMargin(
    top: Int? = null,
    bottom: Int? = null,
    left: Int? = null,
    right: Int? = null,
    start: Int? = null,
    end: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    top?.let { params.topMargin = it }
    bottom?.let { params.bottomMargin = it }
    left?.let { params.leftMargin = it }
    right?.let { params.rightMargin = it }
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    layoutParams = params
}

/** Posts [action] to the view's queue and drops it when the view is gone by then. */
fun View.safePost(action: () -> Unit) {
    post {
        if (isAttachedToWindow) action()
    }
}

/** Suspends until a message posted to the view's queue has run, that is past the next layout. */
suspend fun View.post() = suspendCancellableCoroutine { continuation ->
    post { if (continuation.isActive) continuation.resume(Unit) }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setStartDrawable(@DrawableRes drawableRes: Int?) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableRes?.let { context.getContextCompactDrawable(it) }, drawables[1], drawables[2], drawables[3]
    )
}

fun TextView.setEndDrawable(@DrawableRes drawableRes: Int?) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawables[0], drawables[1], drawableRes?.let { context.getContextCompactDrawable(it) }, drawables[3]
    )
}

fun Context.getContextCompactColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

@JvmName("getContextCompactColorOf")
fun getContextCompactColor(context: Context, @ColorRes color: Int): Int = context.getContextCompactColor(color)

fun Context.getContextCompactDrawable(@DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(this, drawable)

@JvmName("getContextCompactDrawableOf")
fun getContextCompactDrawable(context: Context, @DrawableRes drawable: Int): Drawable? =
    context.getContextCompactDrawable(drawable)

fun Fragment.getCompatDrawable(@DrawableRes drawable: Int): Drawable? =
    requireContext().getContextCompactDrawable(drawable)

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** dp to pixels. */
fun getPx(value: Int): Int = (value * density).toInt()

@JvmName("getPxOf")
fun Int.getPx(): Int = getPx(this)

val Int.px: Int
    @JvmName("intPx") get() = getPx(this)

val Float.px: Float
    @JvmName("floatPx") get() = this * density

/** Pixels to dp. */
val Int.toDp: Int
    get() = (this / density).toInt()

/**
 * Registers [onBackPressed] with the activity's back dispatcher for as long as [owner] lives. It
 * returns true when it handled the press; on false the press goes on to the next handler.
 */
fun Fragment.handleBackPress(owner: LifecycleOwner = this, onBackPressed: () -> Boolean) {
    val dispatcher = requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}

/** Shows the dialog unless the manager has saved its state, when a commit would throw. */
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String?) {
    if (!fragmentManager.isStateSaved && !isAdded) show(fragmentManager, tag)
}

/** Dismisses the dialog while it is added; after the state is saved the dismiss is allowed to be lost. */
fun DialogFragment.safeDismiss() {
    if (!isAdded) return
    if (parentFragmentManager.isStateSaved) dismissAllowingStateLoss() else dismiss()
}

/** The first value that is no longer loading, or null when the flow ends before one. */
suspend fun <T> Flow<Resource<T>>.firstOrNullNonLoading(): Resource<T>? =
    firstOrNull { it !is Resource.Loading }

/**
 * Rounds half up to [digits] decimals. With [trimTrailingZero] a whole result shows no decimals:
 * 12.0 gives "12" and 12.46 gives "12.5".
 */
fun Number.scaleTo(digits: Int = 1, trimTrailingZero: Boolean = true): String {
    val scaled = BigDecimal(toString()).setScale(digits, RoundingMode.HALF_UP)
    return if (trimTrailingZero) {
        scaled.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()
    } else {
        scaled.toPlainString()
    }
}

@JvmName("scaleToOf")
fun scaleTo(value: Number, digits: Int = 1, trimTrailingZero: Boolean = true): String =
    value.scaleTo(digits, trimTrailingZero)

/**
 * Maps this value from the range [fromMax]..[fromMin] onto [toMin]..[toMax]: [fromMax] gives
 * [toMin] and [fromMin] gives [toMax]. For example, an app bar offset from 0 to its scroll range
 * fades a view from 1 to 0.
 */
fun Int.scaleFrom(fromMax: Int, fromMin: Float, toMin: Float, toMax: Float): Float {
    val range = fromMax - fromMin
    if (range == 0f) return toMax
    val fraction = ((fromMax - this) / range).coerceIn(0f, 1f)
    return toMin + (toMax - toMin) * fraction
}

@JvmName("scaleFromOf")
fun scaleFrom(value: Int, fromMax: Int, fromMin: Float, toMin: Float, toMax: Float): Float =
    value.scaleFrom(fromMax, fromMin, toMin, toMax)

/** The translation key of the points label: singular for exactly one point. */
fun Number.getPtsTransKey(): String = if (toDouble() == 1.0) "mPt" else "mPts"

@JvmName("getPtsTransKeyOf")
fun getPtsTransKey(points: Number): String = points.getPtsTransKey()

fun ImageRequest.Builder.applyProfilePictureOptions() {
    crossfade(true)
    placeholder(R.drawable.uclfantasy_ic_player_default_placeholder)
    error(R.drawable.uclfantasy_ic_player_default_placeholder)
}

fun ImageRequest.Builder.applyCircularProfilePictureOptions() {
    applyProfilePictureOptions()
    transformations(CircleCropTransformation())
}

fun ImageView.loadProfilePicture(url: String?) = loadImage(url) { applyProfilePictureOptions() }

fun ImageView.loadProfilePictureCircularShape(url: String?) =
    loadImage(url) { applyCircularProfilePictureOptions() }
