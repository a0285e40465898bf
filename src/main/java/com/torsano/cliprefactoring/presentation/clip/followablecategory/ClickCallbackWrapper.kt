/*
 * Wraps a no-argument callback so invoking the wrapper just calls it once.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

class ClickCallbackWrapper(
    private val callback: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
