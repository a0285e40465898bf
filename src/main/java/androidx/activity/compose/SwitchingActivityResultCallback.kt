package androidx.activity.compose

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import android.webkit.WebChromeClient
import com.torsano.ui.link.LinkActivity
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog

class SwitchingActivityResultCallback(
    @JvmField val target: Any,
    @JvmField val selector: Int,
) : ActivityResultCallback<Any?> {

    /**
     * selector decides how target and result are read: 0 needs a MutableState holding a
     * one-argument function, 1 a SaveTeamPromoBottomDialog and nullable Boolean, otherwise a
     * LinkActivity and ActivityResult. Any mismatch throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (selector) {
            0 -> {
                val holder = target as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                (holder.value as (Any?) -> Unit).invoke(result)
            }
            1 -> SaveTeamPromoBottomDialog.onPermissionResult(target as SaveTeamPromoBottomDialog, result as Boolean?)
            else -> {
                val activity = target as LinkActivity
                result as ActivityResult
                // The callback is read when the result arrives. If none is set, the result is
                // dropped.
                val callback = activity.filePathCallback
                callback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                )
            }
        }
    }
}
