/*
 * Reads the optional story arguments from the fragment's arguments. requireArguments throws
 * IllegalStateException when there are none, while a missing key gives null.
 */
package com.torsano.ui.search

import androidx.core.os.BundleCompat

internal class StoryParcelArgumentProvider(private val fragment: SearchFragment) :
    () -> SearchArguments? {
    override fun invoke(): SearchArguments? {
        val bundle = fragment.requireArguments()
        return BundleCompat.getParcelable(bundle, "ARG_STORY_PARCEL", SearchArguments::class.java)
    }
}
