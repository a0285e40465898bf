/*
 * Builds share-team graphic data for a matchday and aspect ratio. It serves the data from an
 * in-memory store keyed "mdId_aspectRatio" and calls the graphics interactor only on a miss, or
 * when a key marked changed is requested during transfer management. The Instagram, save and share
 * wrappers each drive their own loader LiveData around the same private fetch, and every non-null
 * result also becomes the latest graphic. setTeamChangeMdId marks keys as changed through the
 * preference manager, and a successful fetch clears its key again. isManageTransfer should be set
 * before fetching because it decides the cache bypass, the interactor flag and the title.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.shareteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamStore
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetShareTeamGraphics
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@HiltViewModel
class ShareTeamViewModel @Inject constructor(
    val store: Store,
    private val shareTeamStore: ShareTeamStore,
    private val getShareTeamGraphics: GetShareTeamGraphics,
    private val shareTeamPrefManager: ShareTeamPrefManager,
) : ViewModel() {

    private var shareTeamGraphicJob: Job? = null
    /**
     * Holds the latest non-null result, whether it came from the cache or the network; it stays
     * null until a fetch succeeds.
     */
    private var _mShareTeamGraphic: ShareTeamData? = null
    private val _showShareGraphicLoaderInstagram = MutableLiveData<Boolean>()
    private val _showShareGraphicLoaderSave = MutableLiveData<Boolean>()
    private val _showShareGraphicLoaderShare = MutableLiveData<Boolean>()
    /**
     * When true, a changed key skips the cache, the interactor receives "0" instead of "1", and
     * the title uses the upcoming-team translation.
     */
    internal var isManageTransfer: Boolean = false

    private suspend fun fetchShareTeamGraphic(
        mdId: Int,
        aspectRatio: String,
        isDownload: Boolean = false
    ): ShareTeamData? {
        val config = store.config
        // A config that is not loaded yet does not block the fetch; only a loaded config with
        // showShareTeam off returns null.
        if (config != null && !config.showShareTeam) {
            return null
        }
        return withContext(Dispatchers.Default) {
            // A missing user, guid or constraints returns null without calling the interactor or
            // touching the cache.
            val user = CurrentUser.user ?: return@withContext null
            val gameId = user.guid ?: return@withContext null
            val constraints = store.constraints ?: return@withContext null
            // apply custom caching here
            val key = "${mdId}_${aspectRatio}"
            // Reads one snapshot of the changed-id set; a null set counts as unchanged.
            val changedShareTeamIds = shareTeamPrefManager.changedShareTeamIds.first()
            var isChanged = changedShareTeamIds?.contains(key) == true
            // Only a changed team during transfer management bypasses the cache
            isChanged = isManageTransfer && isChanged

            if (!isChanged) {
                var shareTeamData = shareTeamStore.get(key)
                // A download request turns down a cached entry stored without the download flag
                // and refetches, while a non-download request accepts either kind.
                if (isDownload && shareTeamData != null) {
                    if (!shareTeamData.isDownload) {
                        shareTeamData = null
                    }
                }
                if (shareTeamData != null) {
                    _mShareTeamGraphic = shareTeamData
                    return@withContext shareTeamData
                }
            }

            val resource = getShareTeamGraphics(
                gameId,
                constraints.phaseId.toString(),
                mdId.toString(),
                if (isManageTransfer) "0" else "1",
                aspectRatio,
                FantasyCalmeTraConstant.languageCode,
                isDownload,
            )
            // Any non-success resource returns null and leaves the cache, the changed key and the
            // latest graphic untouched, so the next call tries the network again.
            return@withContext when (resource) {
                is Resource.Success -> {
                    val responseData = resource.data ?: return@withContext null
                    // The key is cleared only after a successful response, so a team change stays
                    // pending until a fresh graphic is actually stored.
                    shareTeamPrefManager.removeChangedShareTeamIds(key)
                    val title = if (isManageTransfer) {
                        store.getTranslation("upcoming_fantasy") { "Upcoming Final Fantasy XI" }
                    } else {
                        store.getTranslation("your_fantasy") { "Your Fantasy XI" }
                    }
                    val message = store.getTranslation("shareTeamMessage") {
                        "Check out my Fantasy team for UEFA Champions League Matchday {MD}!"
                    }
                        .replace("{MD}", mdId.toString())
                    val data = ShareTeamData(
                        key,
                        title,
                        message,
                        responseData,
                        mdId,
                        isDownload
                    )
                    // Overwrites any earlier entry under the same key, including a non-download
                    // entry replaced by a download one.
                    shareTeamStore.add(key, data)
                    _mShareTeamGraphic = data
                    data
                }

                else -> {
                    null
                }
            }
        }
    }

    suspend fun fetchShareTeamGraphicForInstagram(
        mdId: Int,
        aspect: String,
        showLoader: Boolean = false,
        isQualityCheck: Boolean = false
    ): ShareTeamData? {
        if (showLoader) {
            _showShareGraphicLoaderInstagram.postValue(true)
        }
        // isQualityCheck is passed through as the download flag. The loader is reset to false even
        // when showLoader was false, but not when the fetch throws.
        val result = fetchShareTeamGraphic(mdId, aspect, isQualityCheck)
        _showShareGraphicLoaderInstagram.postValue(false)
        return result
    }

    suspend fun fetchShareTeamGraphicForSave(
        mdId: Int,
        aspect: String,
        showLoader: Boolean = false,
        isQualityCheck: Boolean = false
    ): ShareTeamData? {
        if (showLoader) {
            _showShareGraphicLoaderSave.postValue(true)
        }
        // Same flow as the Instagram wrapper, but it drives the save loader.
        val result = fetchShareTeamGraphic(mdId, aspect, isQualityCheck)
        _showShareGraphicLoaderSave.postValue(false)
        return result
    }

    suspend fun fetchShareTeamGraphicForShare(
        mdId: Int,
        aspect: String,
        showLoader: Boolean = false,
        isQualityCheck: Boolean = false
    ): ShareTeamData? {
        if (showLoader) {
            _showShareGraphicLoaderShare.postValue(true)
        }
        // Same flow again, driving the share loader.
        val result = fetchShareTeamGraphic(mdId, aspect, isQualityCheck)
        _showShareGraphicLoaderShare.postValue(false)
        return result
    }

    /**
     * A plain getter, not LiveData, so observers are not notified when a new graphic arrives.
     */
    val shareTeamGraphic: ShareTeamData?
        get() = _mShareTeamGraphic
    val showShareGraphicLoaderInstagram: LiveData<Boolean>
        get() = _showShareGraphicLoaderInstagram

    val showShareGraphicLoaderSave: LiveData<Boolean>
        get() = _showShareGraphicLoaderSave
    val showShareGraphicLoaderShare: LiveData<Boolean>
        get() = _showShareGraphicLoaderShare

    fun setShowShareGraphicLoaderSave(value: Boolean) {
        // postValue can be called from any thread, but the value reaches observers later on the
        // main thread.
        _showShareGraphicLoaderSave.postValue(value)
    }

    fun setTeamChangeMdId(mdId: Int) {
        // Marks the matchday's key for every supported aspect ratio. As a result, the next fetch
        // of each one made while managing transfers goes to the network.
        viewModelScope.launch {
            // Create keys for all supported aspect ratios
            val keysToAdd = SupportedAspectRatio.values().map {
                "${mdId}_${it.ratio}"
            }.toSet()
            shareTeamPrefManager.addChangedShareTeamIds(keysToAdd)
        }
    }
}
