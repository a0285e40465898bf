/*
 * Stores every argument of ClipComposables.ClipContent in an object that implements
 * Function2<Composer?, Int, Unit>. The clip content can then be handed around as a composable
 * lambda and drawn later with the stored values. Nothing is computed here: invoke forwards the
 * fields unchanged, so all rendering and handler logic lives in ClipContent.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.ActionAnalyticsHandler
import com.torsano.cliprefactoring.presentation.clip.list.CategoryClickHandler
import com.torsano.cliprefactoring.presentation.clip.list.ClipRemovalHandler
import com.torsano.cliprefactoring.presentation.clip.list.ClipSeenHandler
import com.torsano.cliprefactoring.presentation.clip.list.SecondaryActionAnalyticsHandler
import com.torsano.cliprefactoring.presentation.clip.list.SwipeLauncher
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Nullable handlers such as categoryClickHandler, clipSeenHandler, launchSwipeAction or onClick
 * may be null and reach ClipContent as null. parameters is a star-projected map, so this class
 * cannot put typed entries into it and only passes it through.
 */
class ClipComposableContent(
    val clipModel: ClipModel,
    val clipKey: ClipKey,
    val autoPlay: Boolean,
    val isFullscreen: Boolean,
    val theme: UiTheme.Theme,
    val settingsTheme: SettingsTheme,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val clipPresentation: FollowableCategoriesLimitsHolder,
    val bottomBannerAdState: BottomBannerAdState?,
    val parameters: HashMap<*, *>,
    val categoryClickHandler: CategoryClickHandler?,
    val clipSeenHandler: ClipSeenHandler?,
    val launchSwipeAction: LaunchSwipeActionLambda?,
    val actionAnalyticsHandler: ActionAnalyticsHandler?,
    val secondaryActionAnalyticsHandler: SecondaryActionAnalyticsHandler?,
    val actionClickHandler: ActionClickHandler?,
    val searchState: SearchInput?,
    val index: Int,
    val isLoading: Boolean,
    val swipeLauncher: SwipeLauncher?,
    val onClick: Function1<ClipModel?, Unit>?,
    val clipRemovalHandler: ClipRemovalHandler?,
    val onChange: Function2<Boolean, Boolean, Unit>?,
    val clipPagerCallbacks: ClipPagerCallbacks?
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Arguments are positional and must follow ClipContent's parameter order exactly. Several
        // neighbours share a type (autoPlay, isFullscreen and isLoading are all Boolean; onClick
        // and onChange are both nullable functions), so a swap would still compile but pass the
        // wrong value. A new parameter on ClipContent needs a matching field here in the same
        // position.
        ClipComposables.ClipContent(clipModel,
            clipKey,
            autoPlay,
            isFullscreen,
            theme,
            settingsTheme,
            embeddedClipsState,
            clipPresentation,
            bottomBannerAdState,
            parameters,
            categoryClickHandler,
            clipSeenHandler,
            launchSwipeAction,
            actionAnalyticsHandler,
            secondaryActionAnalyticsHandler,
            actionClickHandler,
            searchState,
            index,
            isLoading,
            swipeLauncher,
            onClick,
            clipRemovalHandler,
            onChange,
            clipPagerCallbacks)
    }
}
