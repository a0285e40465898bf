/*
 * Runs one of three settings click actions chosen by an int code. The receiver and the argument
 * arrive as Any and are cast only when the handler is invoked. Hiding the sheet launches a
 * coroutine, while deleting a city and opening the FAQ call the view model with the page's
 * competition id.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.material.ModalBottomSheetState
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * invoke compares the action against these codes; a code that matches none of them makes the
 * handler do nothing.
 */
internal const val ACTION_DELETE_CITY = 0
internal const val ACTION_OPEN_FAQ = 1
internal const val ACTION_HIDE_EXPANDED_SHEET = 2

// One click handler for several settings actions; [action] picks what [target] and [argument] hold.
internal class SettingsActionHandler(
    private val action: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            ACTION_HIDE_EXPANDED_SHEET -> {
                // The target and argument types must match the action code; a mismatch throws
                // ClassCastException at click time, not when the handler is built.
                val scope = target as CoroutineScope
                val sheetState = argument as ModalBottomSheetState
                // The toggle suspends until the sheet animation ends, so it runs in a coroutine launched in target.
                scope.launch { toggleSheetVisibility(sheetState) }
            }
            ACTION_DELETE_CITY -> {
                val viewModel = target as EventCompanionSettingsViewModel
                val pageState = argument as EcSettingsPageUiState
                val competitionId = pageState.competitionId
                viewModel.onDeleteButtonClicked(competitionId)
            }
            ACTION_OPEN_FAQ -> {
                val viewModel = target as EventCompanionSettingsViewModel
                val pageState = argument as EcSettingsPageUiState
                val competitionId = pageState.competitionId
                val content = viewModel.rsRepository.getContent2(
                    CoreContent.Type.EVENT_COMPANION_V4,
                    competitionId
                )
                // The tag is null when no remote content exists for the competition.
                val rsTag = content?.faqsArticleTag
                GlobalTrackerHelper.Click.track(buildClickEvent("Open FAQs"))
                // The FAQ opens as an article found by this tag, with no bottom bar and with the
                // banner hidden; the click is tracked before it opens.
                val params = ArticleDetailParams.Builder().apply {
                    tag = rsTag
                    displayBottomBar = false
                    hideBanner = true
                }.build()
                viewModel.articleDetailOpener.open(params)
            }
        }
    }
}
