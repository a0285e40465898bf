/*
 * Renders a storyteller card in one of two forms, chosen by cell type in CellContent: a clips grid
 * under a title, an optional competition label and a view-all action, or a round stories row. Each
 * form builds its data model and load delegate once through remember. The delegate's load callback
 * sets an empty flag that hides or shrinks the content. Lifecycle state changes are passed to
 * momentsGridEffect or rowVisibilityEffect, and the stories row also relaunches autoScrollOnLoad
 * whenever its load, counter or empty flags change.
 */
package com.bradara.feature.storyteller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Uses only the first entry of list, trimmed, as the clips collection, and drops the whole column
 * once the delegate reports a failed or empty load.
 */
@Composable
fun MomentsGrid(
    type: StorytellerThemeType,
    theme: Theme,
    list: List<String>,
    state: StorytellerGridState,
    model: CompetitionLabelUiModel?,
    onViewAllClick: () -> Unit,
) {
    // Collecting the lifecycle state flow recomposes on each state change, and that restarts the
    // keyed effect below with the new state.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(lifecycleState) {
        momentsGridEffect(
            state = lifecycleState,
            storytellerGridState = state
        )
    }
    // This uses plain remember rather than rememberSaveable, so the flag goes back to false when
    // the grid leaves composition and is composed again.
    val isClipsEmpty = remember { mutableStateOf(false) }

    // There are no remember keys, so later changes to theme, type or list do not rebuild the
    // model. For a list of [" abc ", "x"], the collection is "abc".
    val dataModel = remember {
        val storytellerTheme = theme.buildStorytellerTheme(StoryTellerCellType.MOMENTS_LIST_SQUARE, type)
        StorytellerClipsDataModel(
            collection = list.firstOrNull().orEmpty().trim(),
            theme = storytellerTheme,
        )
    }

    val delegate = remember {
        // The card counts as empty when loading failed or returned no clips.
        UefaStorytellerListViewDelegate(
            onLoadCompleted = { success, dataCount -> isClipsEmpty.value = !(success && dataCount != 0) }
        )
    }

    // Once the grid is flagged empty, the whole column is skipped, including the grid that owns
    // the delegate.
    if (!isClipsEmpty.value) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label appears only when a model exists and its shouldDisplayCompetitionLabel is
            // true.
            if (model != null && model.shouldDisplayCompetitionLabel) {
                Box(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.xs
                    )
                ) {
                    CompetitionLabel(
                        logoResource = model.competitionLogo,
                        competitionName = model.competitionName,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = theme.sizes.spacing.m,
                        top = theme.sizes.spacing.xs2,
                        end = theme.sizes.spacing.m,
                        bottom = theme.sizes.spacing.xs
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f), // Take up remaining space
                    text = stringResource(R.string.homefeed_storyteller_moments_card_title),
                    color = Color(theme.colors.neutral.text01.toArgb()),
                    style = theme.typography.l_130_SystemBold
                )
                // The call to action gets onViewAllClick, and its own padding sits apart from its
                // outer modifier.
                CTAComponent(
                    Modifier.wrapContentWidth(),
                    Modifier.padding(start = UefaTheme.sizes.spacing.m),
                    ctaText = stringResource(R.string.stats_hub_view_all),
                    onClick = onViewAllClick,
                    enabled = false
                )
            }
            // The grid shares state with momentsGridEffect above, so lifecycle handling acts on
            // this same grid.
            StorytellerClipsGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = theme.sizes.spacing.m),
                state = state,
                dataModel = dataModel,
                enabled = false,
                delegate = delegate,
            )
        }
    }
}

/**
 * MOMENTS_LIST_SQUARE gets the grid and every other type gets the stories row at height 4.5. Only
 * the row receives modifier, and only the grid receives model and onViewAllClick.
 */
@Composable
fun CellContent(
    modifier: Modifier,
    cellType: StoryTellerCellType,
    categories: List<String>,
    uefaTheme: Theme,
    themeType: StorytellerThemeType,
    storytellerRowState: StorytellerRowState,
    storytellerGridState: StorytellerGridState,
    model: CompetitionLabelUiModel?,
    onViewAllClick: () -> Unit,
) {
    if (cellType == StoryTellerCellType.MOMENTS_LIST_SQUARE) {
        MomentsGrid(themeType, uefaTheme, categories, storytellerGridState, model, onViewAllClick)
    } else {
        UefaStorytellerStoriesRow(
            modifier = modifier,
            type = themeType,
            theme = uefaTheme,
            list = categories,
            height = 4.5f,
            state = storytellerRowState,
        )
    }
}

/**
 * The load, emptiness and scroll flags are held in saveable state, and the row stays composed even
 * when it has no stories.
 */
@Composable
fun UefaStorytellerStoriesRow(
    modifier: Modifier,
    type: StorytellerThemeType,
    theme: Theme,
    list: List<String>,
    cornerRadius: Int = 100,
    height: Float? = null,
    state: StorytellerRowState,
    onItemClick: (Int) -> Unit = {}
) {
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // rememberSaveable keeps these flags across recreation. A restored row whose visibleCount has
    // already reached 1 does not auto-scroll again.
    val isStoriesEmpty = rememberSaveable { mutableStateOf(false) }
    val hasLoaded = rememberSaveable { mutableStateOf(false) }
    val visibleCount = rememberSaveable{mutableIntStateOf(0)}

    // The model is built once, with STORIES_LIST_ROUND for the theme and a fixed DARK style and
    // ROUND cells, whatever the cell type passed to CellContent.
    val dataModel = remember {
        val storytellerTheme = theme.buildStorytellerTheme(StoryTellerCellType.STORIES_LIST_ROUND, type)
        StorytellerStoriesDataModel(
            categories = list,
            theme = storytellerTheme,
            uiStyle = StorytellerListViewStyle.DARK,
            cellType = StorytellerListViewCellType.ROUND,
        )
    }

    val delegate = remember {
        // The row counts as empty when loading failed or returned no stories; a successful load
        // lets the first auto-scroll run.
        UefaStorytellerListViewDelegate(
            onLoadCompleted = { success, dataCount ->
                isStoriesEmpty.value = !(success && dataCount != 0)
                hasLoaded.value = success
            }
        )
    }

    if (!isStoriesEmpty.value) {
        Box(
            modifier = modifier
        ) {
            StorytellerStoriesRow(
                state = state,
                dataModel = dataModel,
                delegate = delegate
            )
        }
    } else {
        // Unlike the grid, an empty row is still composed, but at zero size. Its delegate stays
        // attached, so a later load result can still clear the empty flag and bring the row back.
        StorytellerStoriesRow(
            modifier = Modifier.size(0.dp),
            state = state,
            dataModel = dataModel,
            delegate = delegate
        )
    }
    // Each lifecycle state change cancels this effect and starts it again with the new state for
    // rowVisibilityEffect.
    LaunchedEffect(lifecycleState) {
        rowVisibilityEffect(
            state = lifecycleState,
            storytellerRowState = state
        )
    }
    // The effect reruns whenever a load completes, the counter changes or emptiness flips.
    // Example: the first success sets hasLoaded to true with visibleCount at 0, so the call waits
    // 500 ms, raises the count to 1 and reloads. The key change then relaunches the effect, and
    // this time it does nothing. If a key changes during the wait, the running call is cancelled
    // before the counter rises, and the relaunch starts the wait over.
    LaunchedEffect(
        key1 = hasLoaded.value,
        key2 = visibleCount.intValue,
        key3 = isStoriesEmpty.value
    ) {
        autoScrollOnLoad(hasLoaded, visibleCount, state)
    }
}
