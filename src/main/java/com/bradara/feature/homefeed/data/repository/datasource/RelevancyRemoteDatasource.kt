package com.bradara.feature.homefeed.data.repository.datasource

/**
 * Holds the relevancy API as its only dependency.
 */
class RelevancyRemoteDatasource(
    private val relevancyApi: IRelevancyApi,
) {
}
