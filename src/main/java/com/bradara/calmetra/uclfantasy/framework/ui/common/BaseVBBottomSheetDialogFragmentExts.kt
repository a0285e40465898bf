@file:JvmName("BaseVBBottomSheetDialogFragmentKt")

package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

internal fun Activity?.calculateHeightInPixel(@FloatRange heightRatio: Float): Int {
    // Uses whole-screen metrics from the system resources, not the activity window size.
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val activityDecorView: View? = this?.window?.decorView
    val rootWindowInsets = activityDecorView?.let { ViewCompat.getRootWindowInsets(it) }
    // Insets are null until the view is attached, and then no bottom inset is subtracted.
    val navigationBarHeight = rootWindowInsets?.systemWindowInsetBottom ?: 0
    return ((screenHeight - navigationBarHeight) * heightRatio).toInt()
}

/**
 * This function used to perform binding operations in a safe manner.
 *
 * @param[VB] refers to the View Binding of the Screen
 * @param[safeBinding] Binder will execute safe-binding block only
 * if the Views are not dismissed or destroyed
 */
fun <VB : ViewBinding> BaseVBBottomSheetDialogFragment<VB>.doSafeBinding(safeBinding: VB.(VB) -> Unit) {
    // The block runs only while a binding exists. Anything it throws is printed and not rethrown.
    runCatching {
        _binding?.apply {
            safeBinding.invoke(this, this)
        }
    }.onFailure {
        it.printStackTrace()
    }
}
