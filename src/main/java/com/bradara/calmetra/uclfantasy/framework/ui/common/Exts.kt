package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.SnapHelper
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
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

/** An included layout's binding is shown or hidden through its root view. */
fun ViewBinding.show() = root.show()

fun ViewBinding.hide() = root.hide()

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
 * Registers [onBackPressed] with the activity's back dispatcher until [owner] pauses; screens call
 * this from onResume, so each resume registers it afresh. It returns true when it handled the
 * press; on false the press goes on to the next handler.
 */
fun Fragment.handleBackPress(owner: LifecycleOwner = this, onBackPressed: () -> Boolean) {
    val dispatcher = requireActivity().onBackPressedDispatcher
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    dispatcher.addCallback(owner, callback)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                callback.remove()
                source.lifecycle.removeObserver(this)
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
    if (!toDouble().isFinite()) return toString()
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

/** A team's flag or logo from its url, with the default crossfade. */
fun ImageView.loadFlagUrl(url: String?) = loadImage(url)

/**
 * Runs [onTimeOut] after [delayMillis] in the view's lifecycle scope, so it is dropped with the
 * view's owner. A view with no lifecycle owner runs it from its message queue.
 */
fun View.delayOnLifecycle(delayMillis: Long, onTimeOut: () -> Unit) {
    val owner = findViewTreeLifecycleOwner()
    if (owner == null) {
        postDelayed(onTimeOut, delayMillis)
        return
    }
    owner.lifecycleScope.launch {
        delay(delayMillis)
        onTimeOut()
    }
}

/** Runs [action] once every one of [views] has run a posted message, that is after their layout. */
fun doOnPost(vararg views: View, action: () -> Unit) {
    var pending = views.size
    if (pending == 0) return action()
    views.forEach { view ->
        view.post {
            pending--
            if (pending == 0) action()
        }
    }
}

fun View.visibleWithFade(duration: Long) {
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).setListener(null).start()
}

fun View.goneWithFade(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        hide()
        alpha = 1f
    }.start()
}

fun ProgressBar.smoothAnimateProgress(progress: Int) {
    ObjectAnimator.ofInt(this, "progress", this.progress, progress).setDuration(300L).start()
}

fun TextView.showStrikeThrough(show: Boolean) {
    paintFlags = if (show) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun EditText.moveCursorToEnd() {
    setSelection(text?.length ?: 0)
}

/** Fully expanded: the app bar has not been scrolled up from its place (offset 0). */
val AppBarLayout.isExpanded: Boolean
    @JvmName("isExpandedValue") get() = top == 0

fun AppBarLayout.isExpanded(): Boolean = isExpanded

/** Smoothly scrolls so the item at [position] sits in the middle of the list, then runs [onScrolled]. */
fun RecyclerView.scrollToCenter(position: Int, onScrolled: () -> Unit = {}) {
    val manager = layoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun onStop() {
            super.onStop()
            onScrolled()
        }
    }
    scroller.targetPosition = position
    manager.startSmoothScroll(scroller)
}

/** Whole days, hours and minutes left in this many milliseconds; a past time gives zeros. */
fun Long.getDayHrMin(): Triple<Int, Int, Int> {
    val millis = coerceAtLeast(0L)
    val days = TimeUnit.MILLISECONDS.toDays(millis)
    val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    return Triple(days.toInt(), hours.toInt(), minutes.toInt())
}

@JvmName("getDayHrMinOf")
fun getDayHrMin(millis: Long): Triple<Int, Int, Int> = millis.getDayHrMin()

fun Int.hundred(): Int = this / 100 % 10

fun Int.tens(): Int = this / 10 % 10

fun Int.ones(): Int = this % 10

/** The feeds send flags as 1 or 0; null counts as false. */
fun Int?.toBoolean(): Boolean = this == 1

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Opens the system share sheet for [content], titled [title]. */
fun Activity.share(title: String, content: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, content)
    }
    startActivity(Intent.createChooser(intent, title))
}

@JvmName("shareFrom")
fun share(activity: Activity, subject: String, text: String) = activity.share(subject, text)

/** The trend icon for a feed trend ("1" up, "-1" down, "0" unchanged), or null for any other value. */
fun String?.getTrendDrawableResId(): Int? = when (this) {
    "1" -> R.drawable.uclfantasy_ic_league_trend_up
    "-1" -> R.drawable.uclfantasy_ic_league_trend_down
    "0" -> R.drawable.uclfantasy_ic_round_horizontal_rule_24
    else -> null
}

@JvmName("getTrendDrawableResIdOf")
fun getTrendDrawableResId(trend: String?): Int? = trend.getTrendDrawableResId()

/** The largest multiple of [stepSize] that is not above [value]: 7.3 with a step of 0.5 gives 7.0. */
fun roundToMultiplier(value: Float, stepSize: Float): Float =
    if (stepSize <= 0f) value else kotlin.math.floor(value / stepSize) * stepSize

fun toPointType(points: Int): PointsType = when {
    points > 0 -> PointsType.POSITIVE
    points < 0 -> PointsType.NEGATIVE
    else -> PointsType.ZERO
}

/** Parses an ISO date-time with offset such as "2024-09-17T18:45:00+02:00"; null when it does not parse. */
fun String?.toDate(): Date? = this?.let {
    runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).parse(it) }.getOrNull()
}

fun TextView.showUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Applies [styleRes] to the tab's label. */
fun TabLayout.Tab.setTextAppearanceForTab(styleRes: Int) {
    val label = (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it is TextView } as? TextView
    label?.let { TextViewCompat.setTextAppearance(it, styleRes) }
}

/** Suspends until a message posted to the view's queue has run. */
suspend fun View.postSuspended() = post()

fun View.makeTransparent() {
    setBackgroundColor(Color.TRANSPARENT)
}

/** Opens the store page of [packageName], in the store app when there is one, else in the browser. */
fun Context.launchPlayStore(packageName: String) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(market)
    } catch (e: android.content.ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** The bounds of [view], a descendant of this group, in this group's coordinates. */
fun ViewGroup.getViewBounds(view: View): Rect {
    val bounds = Rect()
    view.getDrawingRect(bounds)
    offsetDescendantRectToMyCoords(view, bounds)
    return bounds
}

/** The adapter position of the item that [snapHelper] snaps to, or null with no layout or snap view. */
fun RecyclerView.getSelectedItemPosition(snapHelper: SnapHelper): Int? {
    val manager = layoutManager ?: return null
    val snapView = snapHelper.findSnapView(manager) ?: return null
    return manager.getPosition(snapView).takeIf { it != RecyclerView.NO_POSITION }
}

/** Animates the next layout change of this group, only once it has been laid out. */
fun ViewGroup.beginDelayedTransitionSafe() {
    if (isLaidOut) TransitionManager.beginDelayedTransition(this)
}

fun View.animateAlpha(from: Float, to: Float, duration: Long, onEnd: () -> Unit = {}) {
    alpha = from
    animate().alpha(to).setDuration(duration).withEndAction(onEnd).start()
}

/** The field's text, updated on every change. */
fun EditText.getQueryTextChangeStateFlow(): StateFlow<String> {
    val query = MutableStateFlow(text?.toString() ?: "")
    doAfterTextChanged { query.value = it?.toString() ?: "" }
    return query
}

/** Opens the sheet expanded at [bottomSheetHeight] of the screen height. */
fun BottomSheetBehavior<View>.configBottomSheet(bottomSheetHeight: Float, isHideable: Boolean) {
    this.isHideable = isHideable
    peekHeight = (Resources.getSystem().displayMetrics.heightPixels * bottomSheetHeight).toInt()
    maxHeight = peekHeight
    state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Compares dotted versions part by part as numbers, a missing part counting as 0: "3.4.10" is
 * above "3.4.9" and "3.4" equals "3.4.0". The sign of the result tells the order.
 */
fun String.compareToVersion(other: String): Int {
    val mine = split(".").map { it.trim().toIntOrNull() ?: 0 }
    val theirs = other.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(mine.size, theirs.size)) {
        val diff = mine.getOrElse(i) { 0 }.compareTo(theirs.getOrElse(i) { 0 })
        if (diff != 0) return diff
    }
    return 0
}
