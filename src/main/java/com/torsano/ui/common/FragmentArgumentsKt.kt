package com.torsano.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Replaces any existing arguments; bundleOf throws on value types a Bundle cannot hold.
 */
fun Fragment.setFragmentArguments(vararg args: Pair<String, Any?>) {
    this@setFragmentArguments.arguments = bundleOf(*args)
}
