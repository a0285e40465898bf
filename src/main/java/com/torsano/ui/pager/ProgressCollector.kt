/*
 * Sets each update's fraction on the fragment's progress bar while its view exists.
 */
package com.torsano.ui.pager

internal class ProgressCollector(private val fragment: StoryFragment) {
  suspend operator fun invoke(update: PageProgressUpdate) {
    with(fragment) {
      binding?.progressBar?.setProgress(update.fraction)
    }
  }
}
