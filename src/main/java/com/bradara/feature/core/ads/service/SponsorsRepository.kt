/*
 * Returns sponsors for a list of competition ids by trying an in-memory map, then the sponsor API,
 * then a DataStore preferences file. A memory hit needs every id to be present and an entry no
 * older than one hour. On a miss, each id is expanded into phase-qualified keys for the request.
 * The response is grouped by each sponsor's competition field, replaces the memory entry, and is
 * written to disk as JSON for each id. Any failure other than cancellation falls back to whatever
 * the disk holds.
 */
package com.bradara.feature.core.ads.service

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.ISponsorServiceApi
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.joinListSafely
import dagger.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import timber.log.Timber

private val Context.sponsorsDataStore by preferencesDataStore("sponsors_cache")

@Module
@InstallIn(SingletonComponent::class)
class SponsorsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi,
    private val rsRepository: RSRepository,
    private val sponsorApi: ISponsorServiceApi,
) {
    // Used by both the disk write and the disk read, so both paths share the same List<Sponsor>
    // JSON shape.
    private val sponsorsAdapter by lazy {
        moshi.adapter<List<Sponsor>>(Types.newParameterizedType(List::class.java, Sponsor::class.java))
    }

    companion object {
        /**
         * 3,600,000 ms is one hour; an entry exactly that old still counts as fresh because the
         * check uses <=.
         */
        private const val CACHE_EXPIRY_MS = 3600000L
    }

    // Starts empty with the sentinel timestamp, so the first call always reaches the API.
    private var cacheEntry: SponsorsCacheEntry<Any> = SponsorsCacheEntry(hashMapOf(), Long.MAX_VALUE)

    // For id "c1" with phase "GROUP" and extra phases ["KO"], this gives ["c1:GROUP", "c1:KO"];
    // with no content or no phase, the first key is "c1:TOURNAMENT".
    fun buildCacheKeys(id: String): ArrayList<String> =
        arrayListOf("$id:${rsRepository.getContent(CoreContent.Type.ADVERTISEMENT, id)?.competitionPhase ?: "TOURNAMENT"}").apply {
            rsRepository.getContent(CoreContent.Type.ADVERTISEMENT, id)?.additionalCompetitionPhases?.forEach { add("$id:$it") }
        }

    suspend fun getSponsorsForCompetitions(ids: List<String>): List<Sponsor> {
        /* Check in-memory cache first; an entry created at Long.MAX_VALUE counts as expired */
        if (cacheEntry.data.keys.containsAll(ids) && cacheEntry.createdAt != Long.MAX_VALUE && System.currentTimeMillis() - cacheEntry.createdAt <= CACHE_EXPIRY_MS) {
            Timber.d("sponsors are cached.")
            return ids.flatMap { id -> cacheEntry.data[id] ?: emptyList() }
        }

        /* Try loading from API */
        try {
            Timber.d("sponsors are NOT cached. Loading from API")
            val fullIds = ids.map { buildCacheKeys(it) }
            val response = sponsorApi.getSponsors(competitions = fullIds.flatten().joinListSafely() ?: "", locale = null, theme = null, platform = ISponsorServiceApi.Platform.ANDROID, currentDateTime = null)
            // Non-success responses throw here so that the catch below routes them to the disk
            // fallback.
            val sponsors = if (response is NetworkResponse.Success) response.body else throw IllegalStateException("Sponsor request was not successful")
            val newCache = HashMap(sponsors.groupBy { it.competition })

            // Set before the disk write, so if that write fails, the memory entry is still updated
            // but this call returns disk data instead.
            cacheEntry = SponsorsCacheEntry(newCache, System.currentTimeMillis())

            /* Save to disk cache */
            context.sponsorsDataStore.edit { store -> ids.forEach { id -> store[stringPreferencesKey(id)] = sponsorsAdapter.toJson(newCache[id] ?: emptyList()) } }

            // The flat API list is returned as received, not regrouped or reordered by id.
            return sponsors
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not treated as a failed request.
            if (e is CancellationException) throw e
            Timber.d("sponsors FAIL. Loading from disk cache as last option")
        }

        /* Fall back to disk cache */
        val diskCache = getFromDiskCache(ids)
        return ids.map { id -> if (diskCache.containsKey(id)) diskCache[id] ?: emptyList() else emptyList() }.flatten()
    }

    suspend fun getFromDiskCache(ids: List<String>): Map<String, List<Sponsor>> {
        // Read errors become empty preferences, so a broken file yields an empty map instead of
        // throwing.
        val diskCache = context.sponsorsDataStore.data.catch { exception -> if (exception is Exception) emit(emptyPreferences()) }.first().asMap()
        return ids.associate { id ->
            id to (diskCache[stringPreferencesKey(id)] as? String)?.let { cachedJson ->
                try {
                    sponsorsAdapter.fromJson(cachedJson)
                } catch (e: Exception) {
                    // Unparseable entries are dropped by the filter below, leaving that id absent
                    // from the returned map.
                    null
                }
            }
        }.filterValues { it != null }.mapValues { it.value!! }
    }

    data class SponsorsCacheEntry<T>(val data: HashMap<String, List<Sponsor>>, val createdAt: Long)
}
