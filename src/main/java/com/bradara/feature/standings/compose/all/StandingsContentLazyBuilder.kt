/*
 * Serves two jobs behind one Function1: in mode 0 it fills a LazyListScope with the standings page
 * items, and in mode 1 it saves a share image for a given image type. Both public constructors
 * feed a private one that stores every argument in untyped slots, and invoke casts each slot back
 * to the type its mode expects. The slots change meaning by mode, so a new argument must be added
 * to the matching constructor and cast back from the same position.
 */
package com.bradara.feature.standings.compose.all

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.history.presentation.season.ComposeLambdaDispatcher
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.draw.result.AdBannerItemComposable
import com.bradara.feature.draw.result.DrawResultItemComposable
import com.bradara.feature.menu.MenuCallbackDispatcher
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.screens.dialogs.ShareData
import com.bradara.calmetra.bracket.core.screens.dialogs.saveShareImage
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 fills the lazy column of the standings content page; mode 1 saves a share image of the given type.
 */
class StandingsContentLazyBuilder private constructor(
    val mode: Int,
    val title: String?,
    val items: Any?,
    val matches: Any?,
    val adBanner: Any?,
    val selectedFilter: String?,
    val onTeamClick: Any?,
    val navigation: Any?,
    val expandedState: Any?,
    val shareLink: String?,
    val footnote: Any?,
) : Function1<Any?, Any?> {

    /**
     * Mode 0: each argument lands in the slot of the same name.
     */
    constructor(
        title: String?,
        items: List<FilterModel>?,
        matches: List<*>,
        adBanner: IAdBannerModel?,
        selectedFilter: String?,
        onTeamClick: (String?) -> Unit,
        navigation: StandingsNavigation,
        expandedState: MutableState<Boolean>,
        shareLink: String?,
        footnote: FootnoteTextWithLink?,
    ) : this(0, title, items, matches, adBanner, selectedFilter, onTeamClick, navigation, expandedState, shareLink, footnote)

    /**
     * Mode 1 reuses slots by position: items holds the coroutine scope, matches the view model,
     * adBanner the share data, onTeamClick the params, navigation onShare, expandedState the toast
     * dispatcher and footnote the context.
     */
    constructor(
        coroutineScope: CoroutineScope,
        shareViewModel: ShareViewModel,
        shareData: ShareData,
        params: Params,
        onShare: Function0<Unit>,
        toastDispatcher: ToastDispatcher,
        title: String,
        selectedFilter: String,
        context: Context,
        shareLink: String,
    ) : this(1, title, coroutineScope, shareViewModel, shareData, selectedFilter, params, onShare, toastDispatcher, shareLink, context)

    /**
     * p1 must be a LazyListScope in mode 0 and an API.ImageType in mode 1, or the cast throws
     * ClassCastException. Mode 0 returns Unit, and mode 1 returns the result of saveShareImage.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val filterModels = items as List<FilterModel>?
                val groupedMatches = matches as List<*>
                val adBanner = adBanner as IAdBannerModel?
                val onFilterSelected = onTeamClick as (String?) -> Unit
                val navigation = navigation as StandingsNavigation
                val expandedState = expandedState as MutableState<Boolean>
                val footnote = footnote as FootnoteTextWithLink?
                val drawResult = p1 as LazyListScope
                // Items are added in display order: title, filter row, one item per grouped match,
                // optional ad banner, then the closing footnote item. The title itself is the item
                // key, so it must differ from every other key in the list.
                if (!title.isNullOrEmpty()) {
                    val drawResult1 = DrawResultItemComposable(title, 1)
                    drawResult.item(key = title, content = drawResult1)
                }
                if (!filterModels.isNullOrEmpty()) {
                    val drawResult1 = FilterRowItem(filterModels, selectedFilter, onFilterSelected)
                    drawResult.item(key = filterModels, content = drawResult1)
                }
                // A key and a content type are computed for each index of groupedMatches.
                val drawResult1 = MenuCallbackDispatcher(27)
                drawResult.items(
                    count = groupedMatches.size,
                    key = StandingsContentPageItemsKey(drawResult1, groupedMatches),
                    contentType = StandingsContentPageItemsContentType(groupedMatches),
                    itemContent = StandingsContentPageItemsContent(groupedMatches, navigation),
                )

                // expandedState is read while the list is built, so the banner is only added when
                // the state is true at that moment.
                if (adBanner != null && expandedState.value) {
                    val drawResult2 = AdBannerItemComposable(adBanner, 1)
                    drawResult.item(content = drawResult2)
                }
                val drawResult3 = ComposeLambdaDispatcher(shareLink, footnote, navigation, groupedMatches, selectedFilter, 10)
                drawResult.item(content = drawResult3)
                return Unit
            }

            else -> {
                val standings = items as CoroutineScope
                val statsViewModel = matches as ShareViewModel
                val shareData = adBanner as ShareData
                val defaultTheme = onTeamClick as Params
                val onShare = navigation as Function0<Unit>
                val showToast = expandedState as ToastDispatcher
                val context = footnote as Context
                val shareLink = shareLink
                // The image type comes from the invoke argument, not from the constructor.
                val imageType = p1 as API.ImageType
                return saveShareImage(
                    standings,
                    statsViewModel,
                    shareData,
                    defaultTheme,
                    onShare,
                    showToast,
                    title,
                    selectedFilter,
                    context,
                    shareLink,
                    imageType
                )
            }
        }
    }
}
