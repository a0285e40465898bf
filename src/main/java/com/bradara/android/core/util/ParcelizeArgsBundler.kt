/*
 * Lets fragment arguments carry a list of Parcelables by storing it as an array on put and turning
 * it back into a list on get.
 */
package com.bradara.android.core.util

import android.os.Bundle
import android.os.Parcelable
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

/**
 * Bundles lists of parcelables as parcelable arrays
 */
class ParcelizeArgsBundler : ArgsBundler<List<Parcelable>> {

    override fun <V : List<Parcelable>> get(key: String, bundle: Bundle): V? {
        // A missing key gives null; otherwise a new list is built from the stored array.
        return bundle.getParcelableArray(key)?.toList() as V?
    }

    override fun put(key: String, value: List<Parcelable>, bundle: Bundle) {
        bundle.putParcelableArray(key, value.toTypedArray())
    }
}
