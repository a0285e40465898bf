package com.bradara.feature.core.utils

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Pixels to dp at the screen's density; at density 2.0, 45 px gives 22.5 dp.
 */
fun Int.pxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp

/**
 * Dp to whole pixels at the screen's density, truncated; at density 1.5, 3 dp gives 4 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Pixels per dp on this screen, e.g. 3.0 on an xxhdpi screen.
 */
val dpScale: Float
    get() = Resources.getSystem().displayMetrics.density

/**
 * One dp, the unit that fixed sizes are counted in (10 * dpUnit is 10 dp).
 */
val dpUnit: Dp = 1.dp

/**
 * The stroke width that draws a line one pixel thin at any density.
 */
const val hairlineWidth: Float = Stroke.HairlineWidth

/**
 * The status bar's height in pixels, from the system's status_bar_height dimension; 0 where the
 * system has none.
 */
fun statusBarHeight(context: Context): Int {
    val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}

/**
 * The system navigation bar's height in pixels, from the system's navigation_bar_height dimension;
 * 0 where the system has none.
 */
fun Context.getNavigationBarHeight(): Int {
    val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}
