package com.torsano.ui.tv.analytics

/**
 * Supplies the pager's current page.
 */
internal class CurrentPageLambda(private val service: ClipTvAnalyticsService) : Function0<Int> {

  /**
   * A snapshot read, so snapshotFlow re-emits whenever currentPage changes.
   */
  override fun invoke(): Int = service.pager.currentPage
}
