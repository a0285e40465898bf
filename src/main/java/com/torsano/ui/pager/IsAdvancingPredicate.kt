/*
 * Detects the start of advancing: true only for (true, false); (true, true) gives false.
 */
package com.torsano.ui.pager

internal class IsAdvancingPredicate {
  operator fun invoke(isAdvancing: Boolean, wasAdvancing: Boolean) =
        isAdvancing && !wasAdvancing
}
