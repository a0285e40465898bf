/*
 * Stores and reads one Parcelable fragment argument in a Bundle under the given key. get returns
 * null when the key is absent.
 */
package com.bradara.android.core.util

import android.os.Bundle
import android.os.Parcelable
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

class ParcelizeArgBundler : ArgsBundler<Parcelable> {
    override fun <V : Parcelable> get(key: String, bundle: Bundle): V? {
        return bundle.getParcelable(key)
    }

    override fun put(key: String, value: Parcelable, bundle: Bundle) {
        bundle.putParcelable(key, value)
    }
}
