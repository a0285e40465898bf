/*
 * True only when both first and second are false.
 */
package com.torsano.ui.pager.pages

class NeitherFlagPredicate {

    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean = !first && !second
}
