package com.torsano.domain.usecases.analytics

/**
 * An analytics tracker that search screens use to report shares; ShareAnalyticsUseCase is one.
 */
interface ShareAwareTracker
