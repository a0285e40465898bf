/*
 * Combines two booleans with logical AND, true only when both are.
 */
package com.torsano.ui.pager.pages

internal class BothTrueCombiner {

    operator fun invoke(
        firstBoolean: Boolean,
        secondBoolean: Boolean
    ) = firstBoolean && secondBoolean
}
