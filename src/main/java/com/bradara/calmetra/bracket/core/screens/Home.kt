/*
 * Builds the home screen by turning the database flows for message cards, promo cards, season,
 * leaderboard, points breakdown and questions into an ordered list of card kinds, then renders
 * that list in one scrolling column. Message and promo cards always come first. The season stage
 * then decides which bracket, questions, points and share cards follow and in what order, and
 * feature flags append the playground and leagues cards. Positional rules then move the share card
 * under a flagged promo and insert two banners; the list must be final before rendering because
 * card data is looked up by list position. Once the season has loaded, a deep link effect sends
 * leagues, league join, global leaderboard and questions links to the navigation callbacks or a
 * bottom sheet.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.leaguesEnabled
import com.bradara.calmetra.bracket.core.model.privateLeaguesEnabled
import com.bradara.calmetra.bracket.core.model.publicLeaguesEnabled
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueJoinData
import com.bradara.calmetra.bracket.core.screens.dialogs.ShareData
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownData
import com.bradara.calmetra.bracket.core.screens.home.Basic
import com.bradara.calmetra.bracket.core.screens.home.MyPick
import com.bradara.calmetra.bracket.core.screens.home.Points
import com.bradara.calmetra.bracket.core.screens.home.Questions
import com.bradara.calmetra.bracket.core.screens.home.QuestionsPoints
import com.bradara.calmetra.bracket.core.screens.home.Share
import com.bradara.calmetra.bracket.core.screens.home.TotalPoints
import com.bradara.calmetra.bracket.core.screens.home.Wrapper
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.Messaging
import com.bradara.calmetra.bracket.core.ui.Promo
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.util.DeepLinking
import com.bradara.calmetra.bracket.core.util.Product
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.model.Banner as BannerModel

/**
 * Card data comes from LocalRepositories; the view model is only handed on to the deep link
 * effect, the screen container and the bracket card, and the callbacks are invoked after each
 * card's tracking hook.
 */
@Composable
fun Home(vm: MainViewModel, openView: () -> Unit, openPlayground: () -> Unit, openQuestions: () -> Unit, openLeagues: () -> Unit, openArticle: (String) -> Unit) {
    val db = LocalRepositories.current.db
    val dispatcher = LocalBottomSheetDispatcher.current
    val scrollState = rememberScrollState()
    // Each flow starts from an empty list or null, so the first composition shows only the stage
    // cards for a null season, which takes the in-tournament branch below.
    val messageCards by db.messageCards().visible().collectAsState(listOf())
    val promoCards by db.promoCards().visible().collectAsState(listOf())
    val season by db.season().getSeason().collectAsState(null)
    val seasonLeaderboard by db.seasonLeaderboard().getOne().collectAsState(null)
    val pointsBreakdown by db.pointsBreakdown().getOne().collectAsState(null)
    val questions by db.questions().withData().collectAsState(listOf())
    val questionsEmpty = questions.isEmpty()
    // This is the first question that can still be predicted and has no prediction yet. It is null
    // when every question is answered or closed, or when there are none. It picks the
    // pre-tournament ordering and the make-versus-view product codes.
    val question = questions.firstOrNull { it.question.canPredict && it.prediction == null }?.question
    // Both flags are false while the season is null, so an unloaded season is laid out like the
    // in-tournament stage.
    val isPre = season?.stage == Season.Stage.PRE_TOURNAMENT
    val isPost = season?.stage == Season.Stage.POST_TOURNAMENT
    // There is one marker per message card, then one per promo card, so message i sits at index i
    // and the promos fill the next promoCards.size slots. Rendering relies on this prefix.
    val itemsToShow = mutableListOf<Item>(
        *messageCards.map { Item.Messaging }.toTypedArray(),
        *promoCards.map { Item.Promo }.toTypedArray()
    )
    // Post-tournament order is overall points, bracket and share, plus questions points only when
    // questions exist.
    if (isPost) {
        itemsToShow.add(Item.TotalPoints)
        itemsToShow.add(Item.MyPick)
        itemsToShow.add(Item.Share)
        if (!questionsEmpty) {
            itemsToShow.add(Item.QuestionsPoints)
        }
    } else if (isPre) {
        // Pre-tournament with nothing left to predict shows bracket, then share, then a view-only
        // questions card if questions exist. With an open question, the questions card moves to
        // the top.
        if (questionsEmpty || question == null) {
            itemsToShow.add(Item.MyPick)
            itemsToShow.add(Item.Share)
            if (!questionsEmpty) {
                itemsToShow.add(Item.Questions)
            }
        } else {
            itemsToShow.add(Item.Questions)
            itemsToShow.add(Item.Share)
            itemsToShow.add(Item.MyPick)
        }
    } else {
        // In-tournament, the bracket card becomes a points card once bracketPoints is known and
        // above zero; null or 0 keeps the plain bracket card.
        itemsToShow.add(if (pointsBreakdown?.bracketPoints?.let { it > 0 } == true) Item.BracketPoints else Item.MyPick)
        if (!questionsEmpty) {
            itemsToShow.add(Item.QuestionsPoints)
        }
        itemsToShow.add(Item.Share)
    }
    // The comparison with false means a null season never shows the playground card.
    if (themeParams().hasPlayground && season?.bracketEditEnabled == false) {
        itemsToShow.add(Item.Playground)
    }
    if (season.leaguesEnabled()) {
        itemsToShow.add(Item.Leagues)
    }
    // This is the index within promoCards of the first promo whose extra params flag
    // shareCardBellow, or null when none does. Later flagged promos are ignored.
    val promoCardShareBellowPosition = promoCards.indexOfFirst {
        it.extraParams?.shareCardBellow.toBoolean()
    }.let { if (it < 0) null else it }
    // Move the share card right below the flagged promo card
    promoCardShareBellowPosition?.let {
        itemsToShow.removeAll { it == Item.Share }
        // Share goes directly after the flagged promo. Example: 1 message and promos [A, B] with B
        // flagged gives it = 1 and index 3, so the list starts Messaging, Promo A, Promo B, Share.
        // The list size is unchanged, so the banner indexes below stay in range.
        itemsToShow.add(messageCards.size + it + 1, Item.Share)
    }
    // Banners go after the first and second card following the message and promo cards
    itemsToShow.add(messageCards.size + promoCards.size + 2, Item.BannerPromo)
    itemsToShow.add(messageCards.size + promoCards.size + 1, Item.BannerTop)
    // The effect exists only once the season has loaded, since every branch except questions reads
    // its league flags.
    season?.let {
        DeepLinking.Effect(vm, *arrayOf(
            DeepLinking.Segment.LEAGUES,
            DeepLinking.Segment.LEAGUE_JOIN,
            DeepLinking.Segment.LEADERBOARD_GLOBAL,
            DeepLinking.Segment.QUESTIONS
        )) { segment, data, consume ->
            if (DeepLinking.Segment.QUESTIONS == segment) {
                // Questions links are consumed and opened whatever the league settings are.
                consume()
                openQuestions()
            } else if (!season.leaguesEnabled()) {
                // With leagues disabled, the remaining segments are consumed and dropped.
                consume()
            } else if (DeepLinking.Segment.LEAGUES == segment) {
                consume()
                openLeagues()
            } else if (DeepLinking.Segment.LEADERBOARD_GLOBAL == segment) {
                // Global leaderboard links open leagues only when public leagues are enabled, and
                // they are not consumed here.
                if (season.publicLeaguesEnabled()) {
                    openLeagues()
                }
            } else if (season.privateLeaguesEnabled()) {
                // The remaining segment is a league join. A non-anonymous user goes straight to
                // leagues. An anonymous or absent user gets the join sheet, but only when the link
                // carries data.
                if (Framework.user.value?.anonymous == false) {
                    openLeagues()
                } else data?.let {
                    // The sheet gets the link data, the Leagues screen, an empty callback and one
                    // that clears vm.pendingDeepLink.
                    dispatcher.show(BottomSheets.LeagueJoin, LeagueJoinData(data, Screen.Leagues, {}, { vm.pendingDeepLink = null }))
                }
            }
        }
    }
    ScreenContainer(vm = vm, screen = Screen.Home) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The index is the position in the final list, banners included, and is passed to
            // Wrapper along with a product code for each card.
            itemsToShow.forEachIndexed { index, item ->
                when (item) {
                    // Direct indexing works because message markers fill the first
                    // messageCards.size positions.
                    Item.Messaging -> Messaging(messageCards[index], openArticle)
                    // Counts the promos before this one, as a flagged promo may have Share below it.
                    Item.Promo -> Promo(promoCards[itemsToShow.subList(0, index).count { it == Item.Promo }], index)
                    // The product code follows the stage: post, pre or in-tournament.
                    Item.MyPick -> Wrapper(index, if (isPost) Product.HomeBracketPost else if (isPre) Product.HomeBracketPre else Product.HomeBracket) { track ->
                        MyPick(vm, isPost) {
                            track()
                            openView()
                        }
                    }
                    Item.BracketPoints -> Wrapper(index, Product.HomeBracket) { track ->
                        Points(pointsBreakdown?.bracketPoints) {
                            track()
                            openView()
                        }
                    }
                    // An open question tracks as the make variant; otherwise the card is the
                    // view-only variant.
                    Item.Questions -> Wrapper(index, if (question != null) Product.HomeQuestionsMakePre else Product.HomeQuestionsViewPre) { track ->
                        Questions(question == null) {
                            track()
                            openQuestions()
                        }
                    }
                    // Product codes separate post-tournament, an open question to make, and
                    // view-only.
                    Item.QuestionsPoints -> Wrapper(index, if (isPost) Product.HomeQuestionsViewPost else if (question != null) Product.HomeQuestionsMake else Product.HomeQuestionsView) { track ->
                        val questionsPoints = pointsBreakdown?.questionsPoints ?: if (isPost) 0 else null
                        // Post-tournament with no breakdown value shows 0 points; in the other
                        // stages a missing value stays null.
                        QuestionsPoints(questionsPoints, question) {
                            track()
                            openQuestions()
                        }
                    }
                    Item.TotalPoints -> Wrapper(index, Product.HomeOverallPoints) { track ->
                        TotalPoints(pointsBreakdown) {
                            track()
                            // Opens the points breakdown sheet and hands it openQuestions so the
                            // sheet can navigate on.
                            dispatcher.show(BottomSheets.PointsBreakdown, PointsBreakdownData(openQuestions))
                        }
                    }
                    Item.Share -> Wrapper(index, Product.HomeShare) { track ->
                        Share {
                            track()
                            // Hash and bracketUpdatedAt stay null until the season leaderboard row
                            // loads.
                            dispatcher.show(BottomSheets.Share, ShareData(seasonLeaderboard?.hash, seasonLeaderboard?.bracketUpdatedAt))
                        }
                    }
                    Item.Playground -> Wrapper(index, Product.HomePlayground) { track ->
                        Basic(
                            R.string.gh_bracket_home_card_playgroud_title,
                            R.string.gh_bracket_home_card_playgroud_text,
                            R.string.gh_bracket_home_card_playgroud_button
                        ) {
                            track()
                            openPlayground()
                        }
                    }
                    Item.Leagues -> Wrapper(index, Product.HomeLeagues) { track ->
                        Basic(
                            R.string.gh_bracket_home_card_leagues_title,
                            R.string.gh_bracket_home_card_leagues_text,
                            R.string.gh_bracket_home_card_leagues_button
                        ) {
                            track()
                            openLeagues()
                        }
                    }
                    // Both banner markers share one renderer; only the position type differs,
                    // PROMOTION or TOP.
                    Item.BannerTop, Item.BannerPromo -> Banner(
                        db,
                        PaddingValues(0.dp),
                        if (item == Item.BannerPromo) BannerModel.PositionType.PROMOTION else BannerModel.PositionType.TOP
                    )
                }
            }
        }
    }
}
