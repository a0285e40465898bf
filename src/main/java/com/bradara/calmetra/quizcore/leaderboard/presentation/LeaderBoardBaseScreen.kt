/*
 * Renders a leaderboard screen that lists the user's rank in each quiz. It also defines a prompt
 * for users who are not logged in, the row used for each ranking, and several previews.
 * LeaderBoardBaseScreen reads its list and analytics fields from a Hilt-provided
 * LeaderBoardViewModel and builds the tracking bundle once. It then lays out a collapsing app bar,
 * a sponsor strip, a card with a header row and a lazy list of rows, and a bottom ad. Each row
 * picks an avatar from the item's URLs or a quiz-type logo and loads it through an SVG-capable
 * Coil loader. A row click navigates to that quiz's ranking route, but only while the network
 * tracker reports a connection.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.svg.SvgDecoder
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdView
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIcon
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.overview.presentation.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.quizcore.overview.presentation.QuizCardItemTypeEnum
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Screen entry point: the back arrow calls onBackClick, and tapping a row passes the per-quiz
 * ranking route to navigateToScreen; both default to no-ops, so the preview can call it without
 * arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaderBoardBaseScreen(
    onBackClick: () -> Unit = {},
    navigateToScreen: (route: String) -> Unit = {},
) {
    // Tracking can be absent; in that case the safe call below yields a null bundle, and that null
    // is what the sponsor strip and TrackScreenEvent receive.
    val track = LocalTracking.current

    // State for lazy list scrolling
    val listState = rememberLazyListState()

    // View model and state
    val viewModel = hiltViewModel<LeaderBoardViewModel>()
    // The ranking list, quizId and GA fields all come from this single state object held by the
    // view model.
    val leaderBoardState = viewModel.uiState

    //User logged in
    val isUserLoggedIn = CalmeTraAuthManager.getUser().value?.anonymous

    // Scroll behavior of the top app bar
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // Tracking
    val bundle = remember {
        // Because remember has no keys, this runs only on first composition and captures whatever
        // quizId and GA values the state holds then; later changes to those fields do not rebuild
        // the bundle. Each brace-wrapped key is paired with the matching state value.
        track?.getScreenParams(
            "/leaderboard",
            args = mapOf("{quizId}" to leaderBoardState.quizId,
                "{GA_PageTitle}" to leaderBoardState.gaPageTitle,
                "{GA_PageName}" to leaderBoardState.gaPageName,
                "{GA_PageSubType}" to leaderBoardState.gaPageSubType)
        )
    }
    leaderBoardState.gaPageTitle
    leaderBoardState.gaTitle
    // Reports the screen with the bundle built above, which may be null when no tracking is
    // provided.
    TrackScreenEvent(bundle)

    // Main layout using Scaffold
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = "leaderboard_title".getTranslation("Leaderboards"),
                backgroundImage = painterResource(LocalParams.current.drawables.overviewHeaderBg),
                scrollBehavior = scrollBehavior,
                navigationIcon = {
                    BackNavigationIcon(navBack = { onBackClick.invoke() })
                },
            )
        },
        content = { padding ->
            // Main background column with leaderboard content
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (CoreModule.isUWCLGame()) Color(0xFF001241) else Theme.colors.elevation.background) // Background color
                    .padding(padding), // Apply padding from scaffold
            ) {

                // The sponsor strip sits above the card and the ad below it. The card uses
                // weight(1f, fill = false), so a short list keeps the card at its natural height,
                // while a long list is capped to the leftover space and scrolls inside the card
                // instead of pushing the ad off screen.
                Column(modifier = Modifier.fillMaxWidth(), content = {
                    HorizontalSponsorStrip(bundle = bundle)

                    // List of leaderboard rankings shown in a card
                    Card(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                            .fillMaxWidth()
                            .weight(1f, fill = false),
                        shape = RoundedCornerShape(14.dp),
                        backgroundColor = if (CoreModule.isUWCLGame()) Color(0xFF0C2159) else Theme.colors.elevation.elevation01,
                    ) {
                        // Inside the card, the header row, a divider and the scrolling list stack
                        // vertically; the 5dp vertical padding keeps them off the card's rounded
                        // edges.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp)
                        ) {
                            // Header row for the table columns: the left label takes all spare
                            // width, which pushes the rank label to the right edge above the rank
                            // values.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = 8.dp,
                                        horizontal = 20.dp,
                                    ),
                            ) {
                                // The weight(1f) on this label is what right-aligns the following
                                // rank header.
                                Text(
                                    text = "leaderboard_table_columnheader1".getTranslation("Leaderboard"),
                                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                                    modifier = Modifier.fillMaxWidth().weight(1f)
                                )
                                // Rank column header; unweighted, so it sizes to its own text.
                                Text(
                                    text = "leaderboard_table_columnheader2".getTranslation("Rank"),
                                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                                )
                            }
                            // Separates the header from the first row, inset 16dp on both sides.
                            Divider(
                                color = Theme.colors.neutral.ui02,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                            )
                            // Uses the list state created at the top of the screen, so its scroll
                            // position survives recomposition.
                            LazyColumn(
                                state = listState,
                            ) {
                                // No key lambda is given, so rows are identified by their position
                                // in the list.
                                itemsIndexed(
                                    items = leaderBoardState.leaderBoardModel,
                                ) { index, item ->
                                    // Render each leaderboard ranking item
                                    LeaderBoardRankItemUser(leaderBoardModel = item) {
                                        // Builds the ranking route from the quizId of the tapped
                                        // item, which is the same model this row was given.
                                        navigateToScreen(GameScreens.QuizLeaderBoardRanking.createRoute(it.quizId))
                                    }
                                    // Add a divider between items except for the last item
                                    if (index < leaderBoardState.leaderBoardModel.size - 1) {
                                        // Dividers go only between rows: with three items, indices
                                        // 0 and 1 get one (each below 2), and index 2 does not.
                                        // The 58dp start inset roughly matches 12dp of row padding
                                        // plus the 32dp avatar and its 13dp gap, so lines start
                                        // near the text.
                                        Divider(
                                            color = Theme.colors.neutral.ui02,
                                            modifier = Modifier.padding(start = 58.dp, end = 16.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    BottomAdView()
                })
            }
        },
    )
}


/**
 * Composable function to display the leaderboard state for users who are not logged in.
 *
 * @param modifier Modifier for styling the layout.
 */
@Composable
fun LeaderBoardNotLoginState(
    modifier: Modifier = Modifier,
) {
    // Styling and layout for the "not logged in" state
    Box(
        modifier = modifier
            .background(Theme.colors.base.interactionCompl) // Background color
            .fillMaxSize() // Full-screen layout
    ) {
        // Centres the title, description and button horizontally, with 32dp between them, stacked
        // from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ), // Padding for content
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.Top),
        ) {
            // TextView: "not logged in" prompt
            Text(
                text = "leaderboard_not_login_title".getTranslation("Challenge your friends"),
                style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01),
                modifier = Modifier.padding(top = 120.dp)
            )

            // TextView: Content describing what happens after login
            Text(
                text = "leaderboard_not_login_content".getTranslation("Who’s got the best quiz knowledge? Log in and find out!"),
                style = Theme.typography.MR.copy(
                    color = Theme.colors.neutral.text02.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center
                ),
            )

            // CardView with login button
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth() // Take up full width
                    .background(Theme.colors.base.interaction, RoundedCornerShape(14.dp)),
            ) {

                // Read here in composition because CompositionLocal values cannot be read inside
                // the non-composable clickable lambda below.
                val gameId = LocalParams.current.gameId
                // TextView: Login button text
                Text(
                    text = "leaderboard_not_login_button_content".getTranslation("Log in or register"),
                    style = Theme.typography.SM.copy(color = Theme.colors.base.interactionCompl),
                    modifier = Modifier
                        .padding(
                            start = 24.dp, top = 15.dp, end = 24.dp, bottom = 14.dp
                        )
                        .clickable {
                            // Starts login with this game's id; this composable does not observe
                            // the result.
                            CalmeTra.login(gameId)
                        } // Call login function on click
                )
            }
        }
    }
}

/**
 * Preview Composable for `LeaderBoardNotLoginState`.
 *
 * This function defines a preview for the `LeaderBoardNotLoginState` Composable
 * to visualize how it will appear when the user is not logged in.
 */
@Preview
@Composable
fun LeaderBoardNotLoginStatePreview() {
    // Uses the default Modifier, so the prompt fills the whole preview.
    LeaderBoardNotLoginState()
}

/**
 * Composable function to display a single leaderboard ranking item in a row format.
 *
 * @param leaderBoardModel A `UserRankLeaderBoardModel` object containing the details of the leaderboard item.
 * @param onItemClick Callback function invoked when the item is clicked, passing the `leaderBoardModel` as a parameter.
 */
@Composable
fun LeaderBoardRankItemUser(
    leaderBoardModel: UserRankLeaderBoardModel,
    onItemClick: (UserRankLeaderBoardModel) -> Unit,
) {
    // Needed to build the ImageRequest, which takes a Context.
    val context = LocalContext.current
    // Each row remembers its own loader, which stays the same object across that row's
    // recompositions.
    val imageLoader = rememberSdkImageLoader()
    // Supplies the quiz-type logo drawables used as the fallback avatar.
    val params = LocalParams.current

    // Row layout for each leaderboard item
    Box(
        modifier = Modifier
            .height(58.dp)
            .fillMaxWidth()
            .clickable {
                // Taps are ignored silently while the tracker reports no internet; the icon button
                // below applies the same check.
                if (NetworkStatusTracker.isInternetAvailable.value) onItemClick(
                    leaderBoardModel
                )
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // Compares the item's quiz type with the enum type values; any type that does not
            // match, including an unknown one, falls back to the generic game logo.
            val gameLogo = when (leaderBoardModel.quiztypeid) {
                QuizCardItemTypeEnum.DAILY_QUIZ.type -> params.drawables.dailyGameLogo
                QuizCardItemTypeEnum.RANDOM_QUIZ.type -> params.drawables.funGameLogo
                QuizCardItemTypeEnum.MOL_GAME.type -> params.drawables.molGameLogo
                else -> params.drawables.gameLogo
            }

            // Determine which image to load based on leaderImage and iconUrl
            val avatarData: Any =
                when {
                    // A blank value and the literal text "null" in any case both count as missing.
                    // For example, leadImage "NULL" with a non-blank iconUrl loads the iconUrl,
                    // and if both are missing the drawable logo from above is used.
                    !leaderBoardModel.leadImage.isNullOrBlank() && !leaderBoardModel.leadImage.equals("null", ignoreCase = true) -> {
                        leaderBoardModel.leadImage
                    }

                    !leaderBoardModel.iconUrl.isNullOrBlank() && !leaderBoardModel.iconUrl.equals("null", ignoreCase = true) -> {
                        leaderBoardModel.iconUrl
                    }
                    else -> gameLogo // If both are null or blank, use the drawable resource
                }

            // Hardware bitmaps are turned off for this request; the listener only acts on failure,
            // and its start, success and cancel callbacks are empty.
            val img = ImageRequest.Builder(context).data(avatarData).allowHardware(false).listener(
                object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Failures are only logged; AsyncImage has no error or placeholder painter
                        // here, so the avatar slot stays empty.
                        Log.e("SVG_DEBUG", "Image load failed: ${result.throwable}")
                    }

                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    }
                }).build()

            // Image container for quiz category or icon
            AsyncImage(
                model = img,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .padding(end = 13.dp)
                    .size(32.dp),
                )

            // Column for title, total player text and rank
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {

                // Within the text column, this row fills the available height, so the title block,
                // rank and button are centred vertically in the 58dp row.
                Row(
                    modifier = Modifier.weight(
                        weight = 1f,
                        fill = true
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Column for title and total player text
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true)
                    ) {
                        // TextView: Title of the ranking item
                        Text(
                            text = leaderBoardModel.leaderboardtitle,
                            style = Theme.typography.MB.copy(color = Theme.colors.neutral.text01),
                        )
                        // TextView: Total player count
                        Text(
                            text = "leaderboard_total_player_text".getTranslation("{totalplayer} players").replace("{totalplayer}", leaderBoardModel.totalPlayer),
                            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text03),
                        )
                    }
                    // TextView: User rank text
                    Text(
                        text = leaderBoardModel.userRank,
                        style = Theme.typography.SB.copy(color = Theme.colors.neutral.text01),
                    )
                    // Keeps a 4dp gap between the rank text and the 24dp trailing button.
                    Spacer(modifier = Modifier.size(4.dp))

                    // Icon button that also opens the item
                    IconButton(
                        modifier = Modifier.size(
                            24.dp
                        ), onClick = {
                            if (NetworkStatusTracker.isInternetAvailable.value) onItemClick(leaderBoardModel)
                        }) {
                    }
                }
            }
        }
    }
}

/**
 * Preview Composable for `LeaderBoardBaseScreen`.
 */
@Preview
@Composable
fun LeaderBoardScreenPreview() {
    // Calls the screen with its default no-op callbacks.
    LeaderBoardBaseScreen()
}

/**
 * Preview Composable for `LeaderBoardRankItemUser`.
 *
 * This function previews a `LeaderBoardRankItemUser` with sample data to visualize
 * how it will appear in the UI.
 */
@Preview
@Composable
fun PreviewLeaderBoardRankItem1() {
    // Provide mock data for preview
    val mockRankItem = UserRankLeaderBoardModel("","","","","","","","","","","","")
    // Every constructor argument is an empty string, and the click lambda does nothing.
    LeaderBoardRankItemUser(leaderBoardModel = mockRankItem) {
        //Click item
    }
}

// Image loader with SVG support, kept across recompositions
@Composable
private fun rememberSdkImageLoader(): ImageLoader {
    // Captured for the builder on first composition only, since the remember below has no keys.
    val context = LocalContext.current
    return remember {
        // Adding SvgDecoder.Factory lets the rows decode SVG avatars and logos as well as the
        // formats Coil handles by default.
        ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .build()
    }
}
