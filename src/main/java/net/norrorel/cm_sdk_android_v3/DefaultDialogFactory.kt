/*
 * Creates a Dialog for an Activity with the given style resource, or with the platform's
 * translucent full-screen no-title theme when that resource is null.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import androidx.annotation.Keep
import androidx.annotation.StyleRes

@Keep
internal class DefaultDialogFactory @JvmOverloads constructor(
    @StyleRes private val themeResId: Int? = null
) : DialogFactory {
    override fun createDialog(activity: Activity): Dialog {
        val resId = themeResId ?: android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        return Dialog(activity, resId)
    }
}
