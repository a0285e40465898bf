/*
 * Drives a league-sharing screen, turning UI events into share, save, Instagram-story and
 * achievement actions. The three graphic events each set their own loading flag, call the graphic
 * generator in a coroutine and pass the result to a private helper. When a helper gets no
 * generated data, it falls back to values carried on the event: a bitmap, or a share-load link.
 * Store config decides two things: whether native sharing skips the generator, and whether copy
 * actions post achievements.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league

import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.weurofantasy.business.domain.shareleague.ShareGraphicAspectRatio
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.weurofantasy.business.interactor.league.GenerateLeagueShareGraphic
import com.bradara.calmetra.uclfantasy.business.interactor.league.LeagueCodeAchievementType
import com.bradara.calmetra.uclfantasy.business.interactor.league.PostLeagueShareAchievement
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract.Effect.DownloadGraphicSuccess
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract.Effect.ShowMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LeagueShareGraphicViewModel @Inject constructor(
    private val generateLeagueShareGraphic: GenerateLeagueShareGraphic,
    private val store: Store,
    private val postLeagueShareAchievement: PostLeagueShareAchievement,
) :
    BaseViewModel<LeagueShareGraphicContract.Event, LeagueShareGraphicContract.State, LeagueShareGraphicContract.Effect>() {

    /**
     * Each flag belongs to one event kind. isLoading is toggled only for ShareGraphicToApps,
     * isDownloading only for DownloadGraphic and isInstagramLoading only for ShareToInstagram.
     */
    override fun createInitialState(): LeagueShareGraphicContract.State =
        LeagueShareGraphicContract.State(
            isLoading = false,
            isDownloading = false,
            isInstagramLoading = false,
        )

    /**
     * Each graphic event runs in its own viewModelScope coroutine, so it is cancelled when the
     * ViewModel is cleared. CopyCode and CopyAutoLink launch one only when achievements are
     * enabled.
     */
    override fun handleEvent(event: LeagueShareGraphicContract.Event) {
        when (event) {
            is LeagueShareGraphicContract.Event.ShareGraphicToApps -> viewModelScope.launch {
                setState { copy(isLoading = true) }

                // When this flag is true, the generator is never called and null data is passed.
                // The message then uses event.shareLoad. A null config counts as false, so the
                // generator does run in that case.
                if (store.config?.useDefaultShareLoadUrl == true) {
                    shareToNativeApp(event, null)
                } else {
                    // A generator error is not surfaced here. It passes null, so the share message
                    // falls back to event.shareLoad rather than aborting the share.
                    when (val result = generateLeagueShareGraphic(
                        leagueId = event.leagueId,
                        utm = event.leagueCode,
                        leagueName = event.leagueName,
                        aspectRatio = ShareGraphicAspectRatio.RATIO_1_1,
                        fromAds = false,
                    )) {
                        is ResourceNew.Error -> shareToNativeApp(event, null)
                        is ResourceNew.Success -> shareToNativeApp(event, result.data)
                    }
                }

                // shareToNativeApp is not suspend, so the flag is cleared as soon as that call
                // returns.
                setState { copy(isLoading = false) }
            }

            is LeagueShareGraphicContract.Event.DownloadGraphic -> viewModelScope.launch {
                setState { copy(isDownloading = true) }

                // Uses the same 1:1 graphic as native sharing. An error passes null, which makes
                // saveToGallery save the event's bitmap instead.
                when (val result = generateLeagueShareGraphic(
                    leagueId = event.leagueId,
                    utm = event.leagueCode,
                    leagueName = event.leagueName,
                    aspectRatio = ShareGraphicAspectRatio.RATIO_1_1,
                    fromAds = false,
                )) {
                    is ResourceNew.Error -> saveToGallery(event, null)
                    is ResourceNew.Success -> saveToGallery(event, result.data)
                }

                // saveToGallery may already have set this to false, either in its callback or
                // before a local save. Here it is set false again either way.
                setState { copy(isDownloading = false) }
            }

            is LeagueShareGraphicContract.Event.ShareToInstagram -> viewModelScope.launch {
                setState { copy(isInstagramLoading = true) }
                // Instagram requests a 9:16 graphic and later reads shareGraphic916Url. Unlike the
                // other two events, the Error branch passes result.data through, so the bitmap
                // fallback runs only if that data is null.
                when (val result = generateLeagueShareGraphic(
                    leagueId = event.leagueId,
                    utm = event.leagueCode,
                    leagueName = event.leagueName,
                    aspectRatio = ShareGraphicAspectRatio.RATIO_9_16,
                    fromAds = false,
                )) {
                    is ResourceNew.Error -> shareToInstagram(event, result.data)
                    is ResourceNew.Success -> shareToInstagram(event, result.data)
                }
                setState { copy(isInstagramLoading = false) }
            }

            is LeagueShareGraphicContract.Event.CopyCode -> {
                // Only an explicit true enables posting; a null config skips it. The result is
                // only logged and never reaches state or effects.
                if (store.config?.isAchievementEnabled == true) {
                    viewModelScope.launch {
                        when (val result =
                            postLeagueShareAchievement(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                postType = LeagueCodeAchievementType.COPY_CODE,
                            )) {
                            is UseCaseResult.Failure -> Logger.i("PostLeagueCodeAchievement: CopyCode: Failed:" + result.message)
                            is UseCaseResult.Success -> Logger.i("PostLeagueCodeAchievement: CopyCode: Success:" + result.resultData)
                        }
                    }
                }
            }

            is LeagueShareGraphicContract.Event.CopyAutoLink -> {
                // Same flow as CopyCode, but the post is recorded with the COPY_AUTO_LINK type.
                if (store.config?.isAchievementEnabled == true) {
                    viewModelScope.launch {
                        when (val result =
                            postLeagueShareAchievement(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                postType = LeagueCodeAchievementType.COPY_AUTO_LINK,
                            )) {
                            is UseCaseResult.Failure -> Logger.i("PostLeagueCodeAchievement: CopyAutoLink: Failed:" + result.message)
                            is UseCaseResult.Success -> Logger.i("PostLeagueCodeAchievement: CopyAutoLink: Success:" + result.resultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses between two paths. With generated data, it saves the remote image from
     * shareGraphicUrl and picks the effect from the callback's success flag. Without it, it saves
     * the event's in-memory bitmap.
     */
    private suspend fun saveToGallery(
        event: LeagueShareGraphicContract.Event.DownloadGraphic,
        data: LeagueShareGraphicData?,
    ) {
        if (data != null) {
            FantasyCalmeTra.saveImage(
                url = data.shareGraphicUrl,
            ) { success, message ->
                if (success) {
                    // A successful remote save emits DownloadGraphicSuccess, while a failure emits
                    // a ShowMessage warning. Both fall back to built-in English text when the
                    // translation key is missing.
                    setEffect(
                        DownloadGraphicSuccess(
                            MessageData.success(
                                store.getTranslation(
                                    key = "Image_saved_successfully"
                                ) { "Saved to photos" }
                            )
                        )
                    )
                } else {
                    setEffect(
                        ShowMessage(
                            MessageData.warning(
                                store.getTranslation(
                                    key = "Error_saving_image"
                                ) { "The picture couldn't be saved" }
                            )
                        )
                    )
                }
                // The message is appended right after the success flag with no separator, for
                // example "Download:<url>;:false" followed by the message.
                Logger.i("Download:${data.shareGraphicUrl};:$success" + message)

                // For the remote path, the flag is cleared once the save callback reports back.
                setState { copy(isDownloading = false) }
            }
        } else {
            // Cleared before the local save begins, so it is false even if the context check below
            // returns early.
            setState { copy(isDownloading = false) }

            // If the event's context yields null, the method returns without saving and without
            // emitting any effect.
            val currentContext = event.context.get() ?: return

            val bitmap = event.bitmap
            FantasyCalmeTra.saveImage(
                context = currentContext,
                bitmap = bitmap,
            )

            // Success is emitted without checking any outcome of the local save call.
            setEffect(
                DownloadGraphicSuccess(
                    MessageData.success(
                        store.getTranslation(
                            key = "Image_saved_successfully"
                        ) { "Saved to photos" }
                    )
                )
            )
        }
    }

    private suspend fun shareToInstagram(
        event: LeagueShareGraphicContract.Event.ShareToInstagram,
        data: LeagueShareGraphicData?,
    ) {
        // Posts the 9:16 image as a story with fixed base and top colours. Only a failure produces
        // a user-visible warning; success is silent.
        if (data != null) {
            FantasyCalmeTra.shareInstagramStory(
                url = data.shareGraphic916Url,
                baseColor = "#211431",
                topColor = "#331E4C",
            ) { success, message ->
                if (!success) {
                    setEffect(
                        ShowMessage(
                            MessageData.warning(
                                store.getTranslation(
                                    key = "Something_wrong_insta_share",
                                )
                                { "Something went wrong with sharing the image on instagram" }
                            )
                        )
                    )
                }
                // Cleared inside the callback for the remote path.
                setState { copy(isInstagramLoading = false) }
            }
        } else {
            // Cleared immediately for the bitmap path. The context is only checked for null and is
            // not passed to shareInstagramStory.
            setState { copy(isInstagramLoading = false) }
            if (event.context.get() != null) {
                FantasyCalmeTra.shareInstagramStory(
                    bitmap = event.bitmap,
                    baseColor = "#211431",
                    topColor = "#331E4C",
                ) { success, message ->
                    if (!success) {
                        setEffect(
                            ShowMessage(
                                MessageData.warning(
                                    store.getTranslation(
                                        key = "Something_wrong_insta_share",
                                    )
                                    { "Something went wrong with sharing the image on instagram" }
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a translated share message by replacing the {{code}} and {{shareLoad}} placeholders,
     * then hands it to the activity's share helper.
     */
    private fun shareToNativeApp(
        event: LeagueShareGraphicContract.Event.ShareGraphicToApps,
        data: LeagueShareGraphicData?
    ) {
        // Without a context, nothing is shared and no message is shown; the caller still clears
        // isLoading.
        val context = event.context.get() ?: return
        val title = store.getTranslation(
            key = "leagueShareNativeModalTitle"
        ) { "Euro Fantasy" }

        // metaUrl is used only when the generator path ran and returned it; otherwise
        // event.shareLoad fills the link. For example, the template "Join {{code}}: {{shareLoad}}"
        // with code ABC and metaUrl m gives "Join ABC: m".
        val shareMessage = if (store.config?.useDefaultShareLoadUrl != true && data?.metaUrl != null) {
            store.getTranslation(key = "shareMessage").replace(
                oldValue = "{{code}}", newValue = event.leagueCode,
            ).replace(
                oldValue = "{{shareLoad}}", newValue = data.metaUrl,
            )
        } else {
            store.getTranslation(key = "shareMessage").replace(
                oldValue = "{{code}}", newValue = event.leagueCode,
            ).replace(
                oldValue = "{{shareLoad}}", newValue = event.shareLoad,
            )
        }

        // Sharing happens only when activityContext() finds an activity for this context;
        // otherwise the call silently does nothing.
        context.activityContext()?.let {
            it.share(
                title = title,
                message = shareMessage,
            )
        }
    }
}
