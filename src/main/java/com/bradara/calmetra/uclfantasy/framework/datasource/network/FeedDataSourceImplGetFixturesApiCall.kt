/*
 * Wraps the fixtures request for one fixed url as a callable object; invoking it returns the
 * service response directly, with no caching or error mapping.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity

internal class FeedDataSourceImplGetFixturesApiCall(
   private val dataSource : FeedDataSourceImpl,
   private val url :String
) {
    suspend operator fun invoke(): BaseResponse<List<FixtureEntity>> {
        return  dataSource.feedService.getFixtures(url)
    }
}
