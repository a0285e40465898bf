/*
 * Every invocation returns a new MutableStateFlow starting from an empty string, for lazy
 * initialization.
 */
package com.torsano.cache.clips

import kotlinx.coroutines.flow.MutableStateFlow

internal class EmptyStringStateFlowFactory private constructor() : () -> MutableStateFlow<String> {
    override fun invoke() = MutableStateFlow("")

    companion object {
        val instance = EmptyStringStateFlowFactory()
    }
}
