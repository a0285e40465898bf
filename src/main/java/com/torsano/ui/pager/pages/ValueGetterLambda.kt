/*
 * Returns the holder's current value each time it is invoked.
 */
package com.torsano.ui.pager.pages

class ValueGetterLambda(
    private val source: StateHolder
) : () -> Any? {
    override fun invoke(): Any? = source.value
}
