/*
 * Frame layout that hands the screen configuration to the extension's updateOrientation when
 * attached to a window and on every configuration change; nothing is passed while extension is
 * null.
 */
package com.alletec.doris.ext.yossai.omid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout

import com.alletec.doris.ext.yossai.ExoDorisYoSsaiExtension

@SuppressLint("ViewConstructor")
internal class AdMeasureLayout(context: Context) : FrameLayout(context) {
    internal interface Callback

    internal var extension: ExoDorisYoSsaiExtension? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        extension?.updateOrientation(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        extension?.updateOrientation(newConfig)
    }

    companion object {
        const val defaultValue = 0
    }
}
