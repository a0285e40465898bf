/*
 * Turns league share-screen events into share, save and Instagram-story actions, and records
 * copy-code achievements. Each share or save event sets its own loading flag and launches a
 * coroutine that asks generateLeagueShareGraphic for a graphic (1:1 for share and save, 9:16 for
 * Instagram). The result goes to a private helper, which uses the graphic when present and
 * otherwise falls back to the event's own bitmap or shareLoad link. Loading flags are cleared both
 * after the helper returns and inside the asynchronous callbacks, so the flag ends false whichever
 * finishes last.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.ShareGraphicAspectRatio
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.interactor.league.GenerateLeagueShareGraphic
import com.bradara.calmetra.uclfantasy.business.interactor.league.LeagueCodeAchievementType
import com.bradara.calmetra.uclfantasy.business.interactor.league.PostLeagueShareAchievement
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.share
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects the graphic generator, the Store that holds config and translations, and the
 * achievement poster. The three loading flags in the state are independent, so one action's
 * spinner never hides another's.
 */
@HiltViewModel
class LeagueShareGraphicViewModel @Inject constructor(
    private val generateLeagueShareGraphic: GenerateLeagueShareGraphic,
    private val store: Store,
    private val postLeagueShareAchievement: PostLeagueShareAchievement
) : BaseViewModel<
        LeagueShareGraphicContract.Event,
        LeagueShareGraphicContract.State,
        LeagueShareGraphicContract.Effect
        >() {

    override fun createInitialState(): LeagueShareGraphicContract.State =
        LeagueShareGraphicContract.State()

    // Share and save branches run in viewModelScope, so unfinished work is cancelled when the
    // ViewModel is cleared. The copy branches act only when isAchievementEnabled is exactly true;
    // a null config counts as disabled.
    override fun handleEvent(event: LeagueShareGraphicContract.Event) {
        when (event) {
            is LeagueShareGraphicContract.Event.ShareGraphicToApps -> {
                viewModelScope.launch {
                    // Set before any work, so the UI shows loading while the graphic is being
                    // generated.
                    setState { copy(isShareToAppLoading = true) }
                    // Because of the == true check, a missing config or flag still generates a
                    // graphic. When it is true, generation is skipped and null is passed, which
                    // makes shareToNativeApp use event.shareLoad.
                    if (store.config?.useDefaultShareLoadUrl == true)
                        shareToNativeApp(event, null)
                    else when (val result =
                        generateLeagueShareGraphic(
                            leagueId = event.leagueId,
                            leagueCode = event.leagueCode,
                            leagueName = event.leagueName,
                            ratio = ShareGraphicAspectRatio.RATIO_1_1,
                            useLowMemory = false
                        )
                    ) {
                        is ResourceNew.Success -> shareToNativeApp(event, result.data)
                        is ResourceNew.Error -> shareToNativeApp(event, null)
                    }
                    // shareToNativeApp is not suspending and does not wait for the share sheet, so
                    // the flag drops as soon as the sheet has been requested.
                    setState { copy(isShareToAppLoading = false) }
                }
            }

            is LeagueShareGraphicContract.Event.DownloadGraphic -> {
                viewModelScope.launch {
                    // A generation error becomes a null graphic, which makes saveToGallery save
                    // the event's bitmap instead.
                    setState { copy(isSaveToDeviceLoading = true) }
                    when (
                        val graphicData =
                            generateLeagueShareGraphic(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                ratio = ShareGraphicAspectRatio.RATIO_1_1,
                                useLowMemory = false
                            )
                    ) {
                        is ResourceNew.Success -> saveToGallery(event, graphicData.data)
                        is ResourceNew.Error -> saveToGallery(event, null)
                    }
                    // saveToGallery may also clear this flag later from its download callback;
                    // both writes set false, so the order does not matter.
                    setState { copy(isSaveToDeviceLoading = false) }
                }
            }

            is LeagueShareGraphicContract.Event.ShareToInstagram -> {
                viewModelScope.launch {
                    setState { copy(isShareToInstagramLoading = true) }

                    // The 9:16 ratio is the story format. On error the data carried by the error
                    // result is passed on, and shareToInstagram falls back to the bitmap only when
                    // that data is null.
                    when (
                        val result =
                            generateLeagueShareGraphic(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                ratio = ShareGraphicAspectRatio.RATIO_9_16,
                                useLowMemory = false
                            )
                    ) {
                        is ResourceNew.Success ->
                            shareToInstagram(
                                event,
                                result.data
                            )
                        is ResourceNew.Error ->
                            shareToInstagram(
                                event,
                                result.data
                            )
                    }

                    setState { copy(isShareToInstagramLoading = false) }
                }
            }

            is LeagueShareGraphicContract.Event.CopyCode -> {
                // Copying the code only posts an achievement; both outcomes are just logged and
                // nothing is shown to the user.
                if (store.config?.isAchievementEnabled == true) {
                    viewModelScope.launch {
                        when (val result =
                            postLeagueShareAchievement(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                postType = LeagueCodeAchievementType.COPY_CODE
                            )) {
                            is UseCaseResult.Failure -> Logger.i(
                                "PostLeagueCodeAchievement: CopyCode: Failed:" + result.message
                            )
                            is UseCaseResult.Success -> Logger.i(
                                "PostLeagueCodeAchievement: CopyCode: Success:" + result.resultData
                            )
                        }
                    }
                }
            }

            is LeagueShareGraphicContract.Event.CopyAutoLink -> {
                // Same as CopyCode, but posted with the COPY_AUTO_LINK type.
                if (store.config?.isAchievementEnabled == true) {
                    viewModelScope.launch {
                        when (val result =
                            postLeagueShareAchievement(
                                leagueId = event.leagueId,
                                leagueCode = event.leagueCode,
                                leagueName = event.leagueName,
                                postType = LeagueCodeAchievementType.COPY_AUTO_LINK
                            )) {
                            is UseCaseResult.Failure -> Logger.i(
                                "PostLeagueCodeAchievement: CopyAutoLink: Failed:" + result.message
                            )
                            is UseCaseResult.Success -> Logger.i(
                                "PostLeagueCodeAchievement: CopyAutoLink: Success:" + result.resultData
                            )
                        }
                    }
                }
            }
        }
    }

    // Builds the share text and opens the system share sheet. If the event's context reference is
    // gone or is not a Context, it returns without sharing.
    private fun shareToNativeApp(
        event: LeagueShareGraphicContract.Event.ShareGraphicToApps,
        graphicData: LeagueShareGraphicData?
    ) {
        val appContext = event.context.get() as? Context ?: return
        // The lambda supplies the title used when the translation key is missing.
        val title = store.getTranslation(
            "leagueShareNativeModalTitle",
            { "Euro Fantasy" }
        )

        // The generated graphic's meta URL is used unless the config forces the default share link
        val shareMessage = if (store.config?.useDefaultShareLoadUrl == true || graphicData?.metaUrl == null) {
            // Placeholders are matched case-sensitively. For example, "Join {{code}}
            // {{shareLoad}}" with code AB12 becomes "Join AB12 " followed by the event's shareLoad
            // link.
            store.getTranslation("shareMessage")
                .replace("{{code}}", event.leagueCode, false)
                .replace("{{shareLoad}}", event.shareLoad, false)
        } else {
            // graphicData.metaUrl is smart-cast to non-null here, because the null check in the
            // condition failed.
            store.getTranslation("shareMessage")
                .replace("{{code}}", event.leagueCode, false)
                .replace("{{shareLoad}}", graphicData.metaUrl, false)
        }
        // Sharing needs an activity context; if activityContext() returns null, nothing is shown.
        appContext.activityContext()?.let { activityContext ->
            activityContext.share(title, shareMessage)
        }
    }

    // With graphic data, the image is downloaded from its URL and the result is reported through a
    // callback that may run after this function returns. Without graphic data, the event's bitmap
    // is saved directly.
    private suspend fun saveToGallery(event: LeagueShareGraphicContract.Event.DownloadGraphic, graphicData: LeagueShareGraphicData?) {
        if (graphicData != null) {
            FantasyCalmeTra.saveImage(
                graphicData.shareGraphicUrl,
                callback = { isSuccess, errorMessage ->
                    if (isSuccess) {
                        // A success snackbar with a translated text, falling back to "Saved to
                        // photos".
                        setEffect {
                            LeagueShareGraphicContract.Effect.DownloadGraphicSuccess(
                                MessageData.success(
                                    store.getTranslation(
                                        "Image_saved_successfully",
                                        { "Saved to photos" }
                                    )
                                )
                            )
                        }
                    } else {
                        // Any failure shows the same warning; errorMessage is only logged, never
                        // shown.
                        setEffect {
                            LeagueShareGraphicContract.Effect.ShowMessage(
                                MessageData.warning(
                                    store.getTranslation(
                                        "Error_saving_image",
                                        { "The picture couldn't be saved" }
                                    )
                                )
                            )
                        }
                    }
                    Logger.i("Download:${graphicData.shareGraphicUrl};$isSuccess:$errorMessage")

                    setState { copy(isSaveToDeviceLoading = false) }
                }
            )
        } else {
            // The bitmap path has no callback, so the flag is cleared at once. Success is reported
            // right after the call whenever the context resolves.
            setState { copy(isSaveToDeviceLoading = false) }
            (event.context.get() as? Context)?.let { activityContext ->
                FantasyCalmeTra.saveImage(activityContext, event.bitmap)

                setEffect {
                    LeagueShareGraphicContract.Effect.DownloadGraphicSuccess(
                        MessageData.success(
                            store.getTranslation(
                                "Image_saved_successfully",
                                { "Saved to photos" }
                            )
                        )
                    )
                }
            }
        }
    }

    // Posts a story using the 9:16 image URL, or the event's bitmap when no graphic is available.
    // The top and bottom colours are the same hex, which gives a single-colour backdrop.
    private suspend fun shareToInstagram(event: LeagueShareGraphicContract.Event.ShareToInstagram, graphicData: LeagueShareGraphicData?) {
        if (graphicData != null) {
            FantasyCalmeTra.shareInstagramStory(
                imageUrl = graphicData.shareGraphic916Url,
                topColorHex = "#002C92",
                bottomColorHex = "#002C92",
                callback = { isSuccess, errorMessage ->
                    if (!isSuccess)
                        setEffect {
                            // Only failure is surfaced; a successful share emits no effect.
                            LeagueShareGraphicContract.Effect.ShowMessage(
                                MessageData.warning(
                                    store.getTranslation(
                                        "Something_wrong_insta_share",
                                        { "Something went wrong with sharing the image on instagram" }
                                    )
                                )
                            )
                        }
                    setState { copy(isShareToInstagramLoading = false) }
                }
            )
        } else {
            // Cleared before sharing because the bitmap path does not reach the loading flag from
            // its callback.
            setState { copy(isShareToInstagramLoading = false) }
            // Only a non-null context is required here; unlike the save path, the bitmap overload
            // is not given the context.
            if (event.context.get() != null) {
                FantasyCalmeTra.shareInstagramStory(event.bitmap, "#002C92", "#002C92", { isSuccess, errorMessage ->
                    if (!isSuccess)
                        // The same translated warning as the URL path, shown only when the share
                        // reports failure.
                        setEffect {
                            LeagueShareGraphicContract.Effect.ShowMessage(
                                MessageData.warning(
                                    store.getTranslation(
                                        "Something_wrong_insta_share",
                                        { "Something went wrong with sharing the image on instagram" }
                                    )
                                )
                            )
                        }
                })
            }
        }
    }
}
