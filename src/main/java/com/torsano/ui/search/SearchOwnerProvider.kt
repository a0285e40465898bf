/*
 * Returns the holder's current lifecycle owner, reading it again on each call.
 */
package com.torsano.ui.search

import androidx.lifecycle.LifecycleOwner

internal class SearchOwnerProvider(private val source: SearchOwnerHolder) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner = source.owner
}
