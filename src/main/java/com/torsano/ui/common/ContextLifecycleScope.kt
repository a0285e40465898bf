package com.torsano.ui.common

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The lifecycle scope of the FragmentActivity behind this context (a view's context may wrap it),
 * or null when there is none.
 */
internal fun Context.requireLifecycleScope(): LifecycleCoroutineScope? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context.lifecycleScope
        context = context.baseContext
    }
    return null
}
