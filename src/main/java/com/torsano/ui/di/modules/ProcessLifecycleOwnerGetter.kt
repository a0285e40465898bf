/*
 * Exposes ProcessLifecycleOwner.get(), the single lifecycle owner for the whole app process, as a
 * function.
 */
package com.torsano.ui.di.modules

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

object ProcessLifecycleOwnerGetter : () -> LifecycleOwner {
    override fun invoke(): ProcessLifecycleOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
}
