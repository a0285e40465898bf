/*
 * Wraps a supplied Lifecycle as a LifecycleOwner, for APIs that need an owner rather than a bare
 * lifecycle.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class FragmentLifecycleOwner(private val fragmentLifecycle: Lifecycle) : LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = fragmentLifecycle
}
