/*
 * Suspending wrapper that finishes the given pager activity when invoked.
 */
package com.torsano.ui.pager

internal class FinishActivityAction(private val activity: BasePagerActivity) {
  suspend operator fun invoke() {
    activity.finish()
  }
}
