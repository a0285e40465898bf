package com.torsano.domain.usecases.analytics

/**
 * Where story ads are placed, as analytics reports it in adConfig.
 */
enum class AnalyticsSection(val value: String) {
    BETWEEN_STORIES("BETWEEN_STORIES"),
    BETWEEN_STORIES_AND_PAGES("BETWEEN_STORIES_AND_PAGES"),
    BETWEEN_PAGES("BETWEEN_PAGES"),
}
