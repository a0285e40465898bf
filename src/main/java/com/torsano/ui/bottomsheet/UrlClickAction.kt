/*
 * Binds a fixed URL to a callback and passes it on invoke.
 */
package com.torsano.ui.bottomsheet

internal class UrlClickAction(
    private val url: String,
    private val callback: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback(url)
    }
}
