package com.torsano.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Replaces any existing arguments with the given pairs; a null pair is left out. bundleOf throws on
 * value types a Bundle cannot hold.
 */
fun Fragment.putArguments(vararg args: Pair<String, Any?>?) {
    this@putArguments.arguments = bundleOf(*args.filterNotNull().toTypedArray())
}
