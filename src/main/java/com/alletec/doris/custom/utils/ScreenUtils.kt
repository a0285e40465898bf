package com.alletec.doris.custom.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import kotlin.math.max

/**
 * Screen measures that the player's views lay themselves out by.
 */
object ScreenUtils {

    /** dp in whole pixels, rounded to the nearest. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

    /** A tablet is a screen at least 600 dp wide on its shorter side. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** A large screen is one that Android puts in the large or extra large size class. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The width of the app's window, in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The height of the app's window, in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The longer side of the app's window, in pixels, whichever way the device is held. */
    @JvmStatic
    fun getScreenSize(context: Context): Int = max(getScreenWidth(context), getScreenHeight(context))

    /** The whole display's height in pixels, system bars and cutouts included. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDisplayHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight(context)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
