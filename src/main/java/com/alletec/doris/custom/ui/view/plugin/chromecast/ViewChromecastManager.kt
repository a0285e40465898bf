package com.alletec.doris.custom.ui.view.plugin.chromecast

import android.content.Context
import android.util.Log
import com.alletec.doris.chromecast.util.getCastContext
import com.google.android.gms.cast.framework.CastContext

/**
 * The player view's Cast plugin: holds the shared Cast context, on which the view controller
 * registers its cast state listener. It is null where the Cast framework can't start (no Play
 * services), and then the view hears no cast state.
 */
class ViewChromecastManager(context: Context) {

    val castContext: CastContext? = try {
        getCastContext(context)
    } catch (e: Exception) {
        Log.e(TAG, "Cast context unavailable", e)
        null
    }

    private companion object {
        const val TAG = "ViewChromecastManager"
    }
}
