/*
 * Combines two Boolean values into their logical AND, short-circuiting on false.
 */
package com.torsano.ui.search

internal class BooleanAndCombiner : Function2<Boolean, Boolean, Boolean> {
    override operator fun invoke(first: Boolean, second: Boolean): Boolean {
        return first && second
    }
}
