/*
 * A key-value provider that always returns an empty map, shared through one instance.
 */
package com.torsano.modules.ads.binding

internal class EmptyMapProvider : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = emptyMap()

    companion object {
        val instance = EmptyMapProvider()
    }
}
