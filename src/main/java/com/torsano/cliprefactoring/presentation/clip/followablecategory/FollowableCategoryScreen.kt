/*
 * Builds the category screen from a per-category component and view model, then draws everything
 * from the view model's collected uiState. Both objects are keyed by the category's externalId, or
 * by its name when that is null, so reopening the same category reuses them and a different
 * category gets new ones. Taps go through small action objects built around the view model and the
 * caller's callbacks. The unfollow confirmation and the limit dialog show from flags in that
 * state, not from local state. The stories row and the clips grid each report through a pair of
 * flag actions.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.euro2016.R
import com.torsano.cliprefactoring.presentation.clip.components.FollowableCategoryLimitDialog
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGridForSearch
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRowForSearch
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.di.compose.rememberComponent

/**
 * The category screen that slides over the clips, run by [FollowableCategoryViewModel]: its header
 * with the follow button, the category's stories and clips (the category's search), the unfollow
 * confirmation and the follow limit dialog. The view model follows and unfollows (and tells the
 * host app's delegate); [onFollowed] and [onUnfollowed] tell the opener of each tap
 * (FollowCategoryAction, UnfollowCategoryAction), so it only tracks them. [limitsHolder] is the
 * opener's latest follow limits (it loads them in [onCategoryShown]).
 */
@Composable
internal fun FollowableCategoryScreen(
    category: StorytellerCategory,
    modifier: Modifier,
    limitsHolder: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme,
    onClose: () -> Unit,
    onFollowed: () -> Unit,
    onUnfollowed: () -> Unit,
    onCategoryShown: () -> Unit,
) {
    // This uses the same key as the view model below, so the two are built for a new category
    // together.
    val component = rememberComponent(category.externalId ?: category.name, CategoryClipsComponentFactory(category, theme))
    // The prefix keeps this entry apart from other view models in the same store. The factory
    // needs the component, so the component is built first.
    val viewModel: FollowableCategoryViewModel = viewModel(
        key = "followable-category:" + (category.externalId ?: category.name),
        factory = FollowableCategoryViewModelFactory(component),
    )
    // Collection pauses while the lifecycle is below started, and state keeps its last value
    // meanwhile.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // This fires once for each category passed, not on every recomposition.
    LaunchedEffect(category) { onCategoryShown() }
    // This runs again whenever the caller passes a holder that is not equal to the last one. The
    // view model keeps it, and the limit dialog below reads it back from state.
    LaunchedEffect(limitsHolder) { UpdateLimitsAction(viewModel, limitsHolder)() }
    // Back goes through the same RetryAction wrapping onClose as the close button.
    BackHandler(onBack = RetryAction(onClose))

    // When the theme's list title font cannot be loaded, the default family is used.
    val fontFamily = loadFontFamily(
        state.theme.lists.title.font,
        ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR,
    ) ?: FontFamily.Default
    // The section titles follow the theme's dark or light text colour, as the search results do.
    val titleColor = if (state.theme.isDark) {
        state.theme.colors.primaryText.primary
    } else {
        state.theme.colors.secondaryText.primary
    }
    // The background follows the theme's isDark, while SystemBarsTheme below keys on the system's
    // dark setting.
    val background = if (state.theme.isDark) Color.Black else Color.White

    // This draws nothing; it only runs the window effect.
    SystemBarsTheme(RefreshThemeAction(viewModel))
    Column(modifier.fillMaxSize().background(background).statusBarsPadding()) {
        CategoryHeader(
            state,
            titleColor,
            fontFamily,
            RetryAction(onClose),
            ToggleFollowAction(viewModel),
            FollowCategoryAction(viewModel, onFollowed),
        )
        // LazyListState is saveable, so scroll position survives recomposition and configuration
        // changes.
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), rememberLazyListState()) {
            // The sections' parameter types pair the flag actions: third and fourth go to the
            // stories row, first and second to the clips grid.
            FollowableLazyContent(
                state,
                titleColor,
                fontFamily,
                SetThirdFlagAction(viewModel),
                SetFourthFlagAction(viewModel),
                SetFirstFlagAction(viewModel),
                SetSecondFlagAction(viewModel),
            )
        }
    }

    // Dismissing uses the same ToggleFollowAction that the header's button calls on a followed
    // category.
    if (state.followableConfirmationDialogIsShowed) {
        UnfollowConfirmationDialog(
            state.category,
            onConfirm = UnfollowCategoryAction(viewModel, onUnfollowed),
            onDismiss = ToggleFollowAction(viewModel),
        )
    }
    // The limit is read from the state's holder, not from the limitsHolder parameter, so it
    // matches what the view model last received.
    val limit = state.followableCategoriesLimitsHolder.findCategoryLimit(category.type)
    // With no limit for the type, the dialog stays hidden even when the flag is set.
    if (state.limitDialogIsShowing && limit != null) {
        // Either button only closes the dialog.
        val dismiss = ResetStateAction(viewModel) {}
        FollowableCategoryLimitDialog(
            limitConfig = limit,
            onDismiss = dismiss,
            onPrimaryAction = { dismiss() },
        )
    }
}

/**
 * The status and navigation bars take the screen's look while it shows (WindowAppearanceEffect,
 * which refreshes the theme first), and are reset when it leaves.
 */
@Composable
internal fun SystemBarsTheme(refreshTheme: RefreshThemeAction) {
    // The context is read here because composition locals cannot be read inside the effect's
    // non-composable block.
    val context = LocalContext.current
    // A dark system look gets a black status bar with light icons.
    val darkStatusBar = isSystemInDarkTheme()
    // When the system dark setting changes, the old effect is disposed, which resets the bars, and
    // the new look is applied.
    DisposableEffect(darkStatusBar) {
        // The scope is passed in because the effect builds its onDispose result from it.
        WindowAppearanceEffect(refreshTheme, context, darkStatusBar)(this)
    }
}

/**
 * The close button, the category's title and its follow button: a followed category asks to
 * confirm the unfollow ([onUnfollow] shows the confirmation), any other is followed ([onFollow]).
 */
@Composable
internal fun CategoryHeader(
    state: ClipFollowableCategoryState,
    textColor: Int,
    fontFamily: FontFamily,
    onClose: () -> Unit,
    onUnfollow: ToggleFollowAction,
    onFollow: FollowCategoryAction,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) {
            Icon(
                Icons.Filled.Close,
                contentDescription = stringResource(R.string.storyteller_accessibility_closeBtn),
                tint = Color(textColor),
            )
        }
        // The title falls back from displayTitle to name, the same as the confirmation dialog's
        // title.
        Text(
            text = state.category.displayTitle ?: state.category.name,
            modifier = Modifier.weight(1f),
            color = Color(textColor),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            maxLines = 1,
        )
        // FollowToggleAction chooses between the two handlers from state. The label reads the same
        // isFollowed, so label and action agree.
        Button(
            onClick = FollowToggleAction(state, onUnfollow, onFollow),
            modifier = Modifier.padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(state.theme.colors.primary)),
        ) {
            Text(
                stringResource(
                    if (state.isFollowed) R.string.storyteller_accessibility_unfollow
                    else R.string.storyteller_accessibility_follow
                ),
                fontFamily = fontFamily,
            )
        }
    }
}

/** The category's stories: a row of the stories that the category's search finds. */
@Composable
internal fun SearchStoriesSection(
    state: ClipFollowableCategoryState,
    textColor: Int,
    fontFamily: FontFamily,
    onLoading: SetThirdFlagAction,
    onResult: SetFourthFlagAction,
) {
    // The delegate is rebuilt only when either action changes, so the row keeps one delegate
    // across recompositions.
    val delegate = remember(onLoading, onResult) { FollowableListDelegate(onLoading, onResult) }
    // This is keyed on the category only, so a theme change alone does not rebuild it. The one
    // theme fills all of UiTheme's theme slots.
    val dataModel = remember(state.category) {
        StorytellerStoriesDataModel(theme = UiTheme(state.theme, state.theme, state.theme.name))
    }
    Column {
        SectionTitle(stringResource(R.string.storyteller_search_stories_header), textColor, fontFamily)
        // The row has a fixed height because it sits inside a LazyColumn. showHeader is off
        // because SectionTitle already labels the row.
        StorytellerStoriesRowForSearch(
            Modifier.fillMaxWidth().height(SECTION_ROW_HEIGHT.dp),
            rememberStorytellerRowState(),
            dataModel,
            delegate,
            state.searchInput,
            showHeader = false,
            isFocused = true,
        )
    }
}

/** The category's clips: a grid of the clips that the category's search finds. */
@Composable
internal fun SearchClipsSection(
    state: ClipFollowableCategoryState,
    textColor: Int,
    fontFamily: FontFamily,
    onLoading: SetFirstFlagAction,
    onResult: SetSecondFlagAction,
) {
    // As with the stories row, the delegate is rebuilt only when either flag action changes.
    val delegate = remember(onLoading, onResult) { FollowableCategoryDelegate(onLoading, onResult) }
    // This is keyed on the category only. The same theme fills every slot of UiTheme.
    val dataModel = remember(state.category) {
        StorytellerClipsDataModel(theme = UiTheme(state.theme, state.theme, state.theme.name))
    }
    Column {
        SectionTitle(stringResource(R.string.storyteller_search_clips_header), textColor, fontFamily)
        // The grid gets its own lazy list state, separate from the outer LazyColumn's.
        StorytellerClipsGridForSearch(
            Modifier.fillMaxWidth(),
            rememberStorytellerGridState(),
            dataModel,
            delegate,
            searchSettings = state.searchInput,
            searchLazyListState = rememberLazyListState(),
            weight = 0f,
        )
    }
}

/**
 * Both section headings share this style: bold 18 sp with 16 dp above and below.
 */
@Composable
private fun SectionTitle(text: String, textColor: Int, fontFamily: FontFamily) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        color = Color(textColor),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
    )
}

/** Asks before a followed category is unfollowed. */
@Composable
private fun UnfollowConfirmationDialog(
    category: StorytellerCategory,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside or back goes to onDismiss, the same as Cancel. Only the confirm button calls
    // onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(category.displayTitle ?: category.name) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.storyteller_accessibility_unfollow)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}

/** The stories row's height, as the search results' row. */
private const val SECTION_ROW_HEIGHT = 105
