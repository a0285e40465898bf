/*
 * Provides feed data such as fixtures, match details, live player points, season recap, player of
 * the match, domestic form and season stats, as a singleton repository over FeedDataSource. Only
 * getFixtures adds logic of its own: it builds the fixtures path from the Config held in the
 * shared Store, so it relies on that config having been loaded. Every other method forwards its
 * arguments and returns the data source's result unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FeedRepository @Inject constructor(
    private val feedDataSource: FeedDataSource,
    private val store: Store
) {

    fun getFixtures(refresh: Boolean): Flow<Resource<List<Fixture>>> {
        // The path comes from the config's fixturesUrl template, with {{tourId}} replaced by
        // TOURID and {{lang}} replaced by the app language code. For example,
        // "fixtures_{{tourId}}_{{lang}}.json" with TOURID 5 and language "en" becomes
        // "fixtures_5_en.json".
        val tour = store.config?.let {
            it.fixturesUrl?.replace("{{tourId}}",it.TOURID.toString())
                ?.replace("{{lang}}",FantasyCalmeTraConstant.languageCode)
        }
        // The filled-in template is appended to "services/feeds/" before the data source is
        // called, so the template must hold only the part after that prefix.
        return feedDataSource.getFixtures(refresh, "services/feeds/"+ tour)
    }

    fun getMatchDetails(matchId: String,language: String): Flow<Resource<MatchDetail?>> {
        return feedDataSource.getMatchDetails(matchId,language)
    }

    fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints?>> {
        return feedDataSource.getLivePlayerPoints()
    }

    /**
     * This overload lets the caller supply the live-points URL. The no-argument version above
     * leaves the URL to the data source.
     */
    fun getLivePlayerPoints(url:String): Flow<Resource<LivePlayerPoints?>> {
        return feedDataSource.getLivePlayerPoints(url)
    }

    suspend fun getSeasonRecap(userId: String): Resource<UserSeasonRecapInfo> {
        return feedDataSource.getSeasonRecap(userId)
    }

    suspend fun getPlayerOfTheMatchByMD(tourId: String, pmdRank: Int,lang: String): Resource<List<POTMPlayer>> {
        return feedDataSource.getPlayerOfTheMatchByMd(tourId, pmdRank,lang)
    }

    suspend fun getDomesticFormDetails(clientId: String, teamId: String, matchId: String): Resource<List<DomesticForm>> {
        return feedDataSource.getDomesticFormDetails(clientId, teamId, matchId)
    }

    suspend fun getSeasonStats(type: String,oprType:String): Resource<List<SeasonStats>> {
        return feedDataSource.getSeasonStats(type, oprType)
    }
}
