/*
 * Renders one match day's prediction feed as a Compose screen. It reads the match day, its matches
 * and a promotion banner from the local database as state, then builds a feed list that mixes
 * message cards, match rows, the banner, a notifications card and a booster card. Match rows get
 * lambdas that send predictions through the view models or open bottom sheets through the shared
 * dispatcher. LaunchedEffects load matches once a user exists, pick an initial match to scroll to,
 * derive the current screen for tracking and report booster FAB visibility. When there are no
 * matches and the match day reports zero enabled matches, a placeholder replaces the list.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.request.Prediction
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.Match.Status
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.MessageCard
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.delete
import com.bradara.calmetra.predictor.core.model.isIncomplete
import com.bradara.calmetra.predictor.core.model.parseStartDateForMD
import com.bradara.calmetra.predictor.core.model.predict
import com.bradara.calmetra.predictor.core.model.trackSecondary
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.calmetra.predictor.core.screens.dialogs.NotificationData
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionData
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionData
import com.bradara.calmetra.predictor.core.screens.dialogs.ShareData
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.Messaging
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MatchDayViewModel
import com.bradara.calmetra.ui.shared.components.Banner
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model is requested with matchDayId as its key, so each match day gets its own
 * MatchDayViewModel instance under the same owner and keeps its own shareData, currentScreen and
 * loading state.
 */
@Composable
fun MatchDay(
    vmMain: MainViewModel,
    matchDayId: Int,
    isFocused: Boolean,
    messageCards: List<MessageCard>,
    openFormGuide: (screen: Screen?, match: MatchWithData, type: FormGuideItem.Type?) -> Unit,
    openFriendsPredictions: (matchDayId: Int, matchId: Int) -> Unit,
    openArticle: (url: String) -> Unit,
    isBoosterFabVisible: (visible: Boolean) -> Unit,
    openBoosterDialog: () -> Unit,
    padding: Dp,
    vm: MatchDayViewModel = hiltViewModel(key = matchDayId.toString())
) {
    val resources = LocalResources.current
    val gameId = themeParams().gameId
    val trackingData = trackingData()
    val (db, api) = LocalRepositories.current
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val haptics = LocalHapticFeedback.current
    // Stays null until the LiveData emits, so the loading effect below waits for a user before
    // fetching matches.
    val user by Framework.user.observeAsState()
    // Makes the automatic focus on a relevant match happen only once while this composable stays
    // alive, even though matches keep changing.
    var focusOnDone by remember { mutableStateOf(false) }
    // Holds the id of the match to scroll to; 0 means nothing is pending, and the effect below
    // resets it after scrolling.
    var focusOn by remember { mutableIntStateOf(0) }
    // Holds the id of the match to highlight; it is passed to Match as a flag and cleared after
    // 500 ms.
    var focusOnTrigger by remember { mutableIntStateOf(0) }
    val shareData by remember { vm.shareData }
    // Delegated to the view model's state, so the assignment in the matches effect writes straight
    // into the view model.
    var currentScreen by remember { vm.currentScreen }
    // Each collectAsState starts at null or an empty list, so the first frames run before the
    // database flows emit.
    val banner by db.banners().getBanner(Banner.PositionType.PROMOTION).collectAsState(null)
    val matchDay by db.matchDays().getById(matchDayId).collectAsState(null)
    val matches by db.matches().getChanged(matchDayId).collectAsState(emptyList())
    val hasPredictionWithoutJoker = matches.any { it.match.predictable && it.ownPrediction != null && !it.withJoker() }
    val hasJoker = matches.any { it.withJoker() }
    val isJokerLocked = matches.any { !it.match.predictable && it.withJoker() }
    val isAdvanced = matchDay?.predictionType == MatchDay.PredictionType.ADVANCED
    // The booster is offered only on ADVANCED match days where no closed match holds the joker and
    // at least one open match has a prediction without it.
    val showBooster = isAdvanced && !isJokerLocked && hasPredictionWithoutJoker
    // Builds the header range from the first and last matches' parsed date parts, dropping
    // repeated parts from the first date. With tokens first [1, X] and last [5, X], index 1
    // matches and is removed, index 0 differs, giving "1 - 5 X"; with [5, X] and [5, X] both parts
    // go and the result is "5 X". It relies on each parsed list having at least two parts and
    // gives null when there are no matches.
    val dateRangeForMD = remember(matches) {
        val firstDateForMD = matches.firstOrNull()?.parseStartDateForMD()
        val lastDateForMD = matches.lastOrNull()?.parseStartDateForMD()
        if (firstDateForMD != null && lastDateForMD != null) {
            if (firstDateForMD[1] == lastDateForMD[1]) {
                firstDateForMD.removeAt(1)
                if (firstDateForMD[0] == lastDateForMD[0]) firstDateForMD.removeAt(0)
            }
            if (firstDateForMD.isEmpty()) lastDateForMD.joinToString(" ")
            else listOf(
                firstDateForMD.joinToString(" "),
                lastDateForMD.joinToString(" ")
            )
                .joinToString(" - ")
        } else null
    }
    // Rebuilt whenever a key changes. showBooster is not a key, but it derives only from matches
    // and matchDay, which are keys.
    val feedList by remember(
        vmMain.notificationsData,
        vmMain.showNotificationsCard,
        matchDay,
        matches,
        messageCards,
    ) {
        derivedStateOf {
            buildList<FeedItem> {
                val showNotifications = showCardNotifications(vmMain)
                // Order for three matches on the current match day: message cards, M1, BANNER, M2,
                // CARD_NOTIFICATIONS, M3, then CARD_BOOSTER if shown. With a single match, the
                // notifications card follows that match.
                matches.forEachIndexed { index, match ->
                    if (index == 0 && matchDayId == vmMain.currentMatchDayId) {
                        messageCards.forEach { message ->
                            add(FeedItem.create(FeedItemType.MESSAGING, card = message))
                        }
                    }
                    add(FeedItem.create(data = match))
                    if (index == 0) add(FeedItem.create(FeedItemType.BANNER))
                    if (showNotifications && (index == 1 || matches.size == 1))
                        add(FeedItem.create(FeedItemType.CARD_NOTIFICATIONS))
                }
                if (showBooster) add(FeedItem.create(FeedItemType.CARD_BOOSTER))
            }
        }
    }
    // Runs in the composition scope. Haptic feedback always fires, and the snackbar is skipped
    // when no host is given.
    val showTooltip: (String, SnackbarHostState?) -> Unit = { message, snackbarHostState ->
        scope.launch {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            snackbarHostState?.showSnackbar(message)
        }
    }
    // The caller's callback runs first. Tracking is then launched separately with the joker flag
    // and the success result, so it never delays the UI response.
    val predict: (MatchWithData, Int, Int, Boolean, (Boolean) -> Unit) -> Unit = { match, home, away, joker, callback ->
        match.predict(api, db, vmMain, home, away) { success ->
            callback(success)
            scope.launch {
                com.bradara.calmetra.predictor.core.model.Match.trackPrediction(
                    db,
                    trackingData,
                    currentScreen,
                    matchDay,
                    joker,
                    success
                )
            }
        }
    }
    // isNewPrediction is read before the request, so tracking fires only when the struct had no
    // prediction yet, not when one is edited.
    val predictSecondaryBase: (MatchWithData, PredictionStruct, PredictedData?) -> Unit = { match, predictionStruct, predictedData ->
        val isNewPrediction = predictionStruct.prediction == null
        vmMain.predict(api, db, match.match, Prediction(predictionStruct.type.type.type, predictedData)) {
            if (isNewPrediction) scope.launch { db.trackSecondary(matchDay, match, currentScreen, trackingData) }
        }
    }
    // With no own prediction the sheet gets prediction id 0, and with no struct it gets a null
    // type.
    val openMatchScores: (MatchWithData, PredictionStruct?) -> Unit = { match, struct ->
        bottomSheetDispatcher.show(
            BottomSheets.MatchScores,
            MatchScoresData(
                match.match.matchId,
                match.ownPrediction?.prediction?.id ?: 0,
                struct?.type?.type?.type
            )
        )
    }
    // Primary prediction types go through predict without the joker and report to onPredicted.
    // Secondary types go through predictSecondaryBase, which never calls onPredicted. The sheet's
    // delete action removes the match's prediction.
    val openPrediction: (match: MatchWithData, struct: PredictionStruct, onPredicted: (Boolean) -> Unit) -> Unit = { match, predictionStruct, callback ->
        bottomSheetDispatcher.show(BottomSheets.Prediction, PredictionData(
            matchDay,
            match,
            predictionStruct,
            { home, away ->
                if (predictionStruct.type.type.primary) predict(match, home, away, false, callback)
                else predictSecondaryBase(match, predictionStruct, PredictedData(home, away))
            },
            { match.delete(db, vmMain) }
        ))
    }
    // Each row remembers its own SnackbarHostState, so tooltips from joker or prediction actions
    // show on the row that caused them.
    val matchItem: @Composable (MatchWithData) -> Unit = { match ->
        val snackbarHostState = remember { SnackbarHostState() }
        val openSecondaryPrediction: (PredictionStruct, String?, Int?) -> Unit = { predictionStruct, field, value ->
            predictSecondaryBase(match, predictionStruct, value?.let { PredictedData(null, null, field, it) })
        }
        // next match, starting from this one and wrapping around, that still needs a prediction
        val nextIncomplete = matches.indexOfFirst { it.match.id == match.match.id }.takeIf { it >= 0 }?.let { index ->
            (index until matches.size + index).asSequence()
                .map { matches[it % matches.size] }
                .firstOrNull { it.isIncomplete() }
        }
        val setJoker: (() -> Unit)? = if (!isJokerLocked && match.match.predictable) {
            {
                // Offered only when the joker is not locked and this match is predictable;
                // otherwise Match receives null. The callback's matchId picks the match named in
                // the tooltip, with empty team names when a team is missing.
                vmMain.setJoker(api, db, match.match.id, match.match.matchDayId) { _, matchId ->
                    matches.firstOrNull { it.match.id == matchId }?.let {
                        showTooltip(
                            resources.getString(
                                R.string.gh_predictor_match_joker_switched,
                                it.homeTeam?.nameShort ?: "",
                                it.awayTeam?.nameShort ?: ""
                            ),
                            snackbarHostState
                        )
                    }
                }
            }
        } else null
        val predictJoker: (Int, Int) -> Unit = { home, away ->
            predict(match, home, away, true) {
                // The tooltip ignores the success flag passed to this callback.
                showTooltip(resources.getString(R.string.gh_predictor_match_predicted), snackbarHostState)
            }
        }
        val openMatchFormGuide: () -> Unit = { openFormGuide(currentScreen, match, null) }
        val openMatchPrediction: (PredictionStruct) -> Unit = {
            openPrediction(match, it) {
                showTooltip(resources.getString(R.string.gh_predictor_match_predicted), snackbarHostState)
            }
        }
        val openSecondaryPredictionSheet: (PredictionStruct) -> Unit = { struct ->
            val sheet: BottomSheets = if (struct.type.type.category == PredictionType.Category.TEAM)
                BottomSheets.SecondaryPredictionTeam else BottomSheets.SecondaryPredictionPlayer
            bottomSheetDispatcher.show(
                sheet,
                SecondaryPredictionData(
                    match,
                    struct,
                    match.withJoker(),
                    struct.type.options.firstOrNull { it.value == 0 }?.title
                ) { value ->
                    openSecondaryPrediction(struct, struct.type.options.firstOrNull()?.field, value)
                }
            )
        }
        val openMatchFriends: () -> Unit = { openFriendsPredictions(match.match.matchDayId, match.match.id) }
        val openMatchScoresForMatch: (PredictionStruct?) -> Unit = { openMatchScores(match, it) }
        val onFocus: (Int) -> Unit = {
            focusOn = it
            focusOnTrigger = it
        }
        Match(
            matchDay,
            match,
            nextIncomplete,
            predictJoker,
            openSecondaryPrediction,
            setJoker,
            openMatchFormGuide,
            openMatchPrediction,
            openSecondaryPredictionSheet,
            openMatchFriends,
            openMatchScoresForMatch,
            onFocus,
            isAdvanced,
            hasJoker,
            false,
            matches.size == 1,
            banner,
            match.match.id == focusOnTrigger,
            snackbarHostState
        )
    }

    // Restarts on each change of focusOnTrigger. After 500 ms the highlight is cleared, and the
    // reset to 0 re-enters the effect but does nothing.
    LaunchedEffect(focusOnTrigger) {
        if (focusOnTrigger != 0) {
            delay(500)
            focusOnTrigger = 0
        }
    }

    // Loads only when the match day reports more than zero enabled matches and a user is known. It
    // reruns whenever either changes.
    LaunchedEffect(matchDay, user) {
        if ((matchDay?.enabledMatches ?: 0) > 0) user?.let {
            vm.loadMatches(matchDayId, api, db, it.id)
        }
    }

    SyncMatches(matchDayId, isFocused, vmMain, vm)

    // scrollToTopOnMD names the match day that should scroll to the top. Other match days ignore
    // it, and clearing it after the scroll makes the request fire once.
    LaunchedEffect(vmMain.scrollToTopOnMD) {
        if (vmMain.scrollToTopOnMD == matchDayId) {
            listState.animateScrollToItem(0)
            vmMain.scrollToTopOnMD = null
        }
    }

    // Picks the initial focus. The first in-progress or incomplete match wins and stops the loop;
    // until then, the first predictable match is kept as a fallback. For [closed, predictable with
    // isIncomplete() false, in progress], the second match is kept and then replaced by the third.
    LaunchedEffect(matches) {
        if (!focusOnDone) {
            var matchId: Int? = null
            for (match in matches) {
                if (match.match.status == Status.IN_PROGRESS) {
                    matchId = match.match.id
                    break
                }
                if (match.isIncomplete()) {
                    matchId = match.match.id
                    break
                }
                if (match.match.predictable && matchId == null) matchId = match.match.id
            }
            if (matchId != null) {
                focusOnDone = true
                focusOn = matchId
            }
        }
        // The first match that is in progress or predictable decides the screen, so [predictable,
        // in progress] gives PredictionsOpen. A non-empty list with neither gives
        // PredictionsClosed, and an empty list gives null.
        currentScreen = if (matches.isEmpty()) null else matches.firstNotNullOfOrNull {
            when {
                it.match.status == Status.IN_PROGRESS -> Screen.PredictionsLive
                it.match.predictable -> Screen.PredictionsOpen
                else -> null
            }
        } ?: Screen.PredictionsClosed
    }

    // Looks up the match in feedList after a 300 ms delay. focusOn is always reset to 0, even when
    // the match is not found, so the same id can be requested again.
    LaunchedEffect(focusOn) {
        if (focusOn > 0) {
            val index = feedList.indexOfFirst { it.match?.match?.id == focusOn }
            if (index >= 0) {
                delay(300)
                listState.requestScrollToItem(index)
            }
            focusOn = 0
        }
    }

    // Screen views are tracked only while this page is focused, once per screen change or focus
    // gain.
    LaunchedEffect(currentScreen, isFocused) {
        if (isFocused) currentScreen?.also { Framework.trackScreen(trackingData, it) }
    }

    // The FAB shows only while showBooster holds and the list can still scroll forward, that is,
    // before the trailing booster card is reached. matchDay and matches restart collection so the
    // captured showBooster stays current.
    LaunchedEffect(isFocused, matchDay, matches, listState) {
        if (isFocused) snapshotFlow { listState.canScrollForward }
            .collect { isBoosterFabVisible(showBooster && it) }
    }

    if (matches.isNotEmpty()) {
        // Deep links carry the match's matchId, which is compared with match.matchId, not with
        // match.id as the other lookups here use. Links with no matching match are ignored.
        DeepLinking.Effect(
            vmMain,
            arrayOf(DeepLinking.Segment.MATCH_PREDICT, DeepLinking.Segment.MATCH_BREAKDOWN)
        ) { segment, matchId ->
            matches.firstOrNull { matchId?.toInt() == it.match.matchId }?.also {
                when (segment) {
                    DeepLinking.Segment.MATCH_PREDICT -> openPrediction(it, it.mainPrediction) {}
                    DeepLinking.Segment.MATCH_BREAKDOWN -> openMatchScores(it, it.mainPrediction)
                    else -> Unit
                }
            }
        }
        // The extra bottom padding from the caller is added to the 16 dp inset so the last item
        // stays clear of overlapping UI.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp + padding),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The heading is a fixed first item before the feed, and its share chip appears only
            // when the view model has share data. Share events are tracked under currentScreen,
            // skipped when it is null, and a null params array becomes an empty vararg.
            item(key = FeedItemType.HEADING, contentType = FeedItemType.HEADING) {
                Heading(
                    dateRangeForMD,
                    shareData?.let { (first, second) ->
                        ShareData(
                            matchDay?.name ?: "",
                            matchDay?.hasPlayedMatch == true,
                            first,
                            second
                        ) { event, params ->
                            currentScreen?.let {
                                Framework.trackEvent(trackingData, it, event, *(params ?: emptyArray()))
                            }
                        }
                    }
                )
            }
            // Keys come from FeedItem.id, so items keep their state and scroll position when the
            // feed is rebuilt.
            items(
                count = feedList.size,
                key = { feedList[it].id },
                contentType = { feedList[it].type }
            ) { index ->
                val feedItem = feedList[index]
                when (feedItem.type) {
                    // message!! relies on MESSAGING items always being created with a card, as in
                    // the feed builder. The else branch likewise relies on match items carrying
                    // data.
                    FeedItemType.MESSAGING -> Messaging(feedItem.message!!, openArticle)
                    FeedItemType.BANNER -> Banner(db.banners())
                    FeedItemType.CARD_NOTIFICATIONS -> {
                        // The item index is passed along with the card.
                        CardNotifications(
                            vmMain.notificationsData,
                            { vmMain.dismissNotificationsCard(db) },
                            { vmMain.checkNotifications(gameId) },
                            currentScreen,
                            index
                        )
                    }
                    FeedItemType.CARD_BOOSTER -> {
                        CardBooster(openBoosterDialog)
                    }
                    else -> matchItem(feedItem.match!!)
                }
            }
        }
    } else {
        // While the match day is still null, the count defaults to Int.MAX_VALUE so the
        // placeholder stays hidden. It appears only when a loaded match day reports zero enabled
        // matches; a positive count with no matches renders nothing while loading.
        val count = matchDay?.enabledMatches ?: Int.MAX_VALUE
        if (count == 0) Placeholder(vmMain)
    }
}

/**
 * Lays out the date range on the left and a circular share chip on the right that opens the share
 * bottom sheet with the given data.
 */
@Composable
private fun Heading(title: String?, shareData: ShareData?) {
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    // The minimum height keeps the heading row from collapsing when neither the title nor the chip
    // is shown.
    Row(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 27.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (title != null) Text(title, style = Theme.typography.MB)
        if (shareData != null) {
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickableThemed { bottomSheetDispatcher.show(BottomSheets.Share, shareData) }
                    .border(1.dp, Theme.colors.neutral.ui04, CircleShape)
                    .padding(10.dp, 5.dp, 12.dp, 5.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.gh_predictor_ic_share), null, Modifier.size(14.dp))
                Text(stringResource(R.string.gh_predictor_predictions_share), style = Theme.typography.XSM)
            }
        }
    }
}

/**
 * Shown for a match day without enabled matches. It swaps the empty-state text for a prompt to
 * enable notifications when showCardNotifications allows it, and offers a button that opens the
 * notifications sheet.
 */
@Composable
private fun Placeholder(vmMain: MainViewModel) {
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    val gameId = themeParams().gameId
    // Recomputed only when notificationsData changes, not on other changes read by
    // showCardNotifications.
    val showNotifications by remember(vmMain.notificationsData) {
        mutableStateOf(showCardNotifications(vmMain, false))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The texts and button sit inside the RenderResource lambda, so they are composed only
        // together with the image.
        RenderResource(themeDrawables().mdPlaceholder) { resource ->
            Image(
                painterResource(resource),
                null,
                Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                stringResource(
                    if (showNotifications) R.string.gh_predictor_matchday_notifications_title
                    else R.string.gh_predictor_matchday_empty
                ),
                Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.LM
            )
            if (showNotifications) {
                Text(
                    stringResource(R.string.gh_predictor_matchday_notifications_text),
                    Modifier.padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
                    color = Theme.colors.neutral.text02,
                    textAlign = TextAlign.Center,
                    style = Theme.typography.SM
                )
                // Does nothing while notificationsData is null. Otherwise it opens the sheet with
                // a callback that re-checks notifications for this game.
                ButtonSolid(R.string.gh_predictor_matchday_notifications_button, Modifier, 0, false, true) {
                    vmMain.notificationsData?.let {
                        bottomSheetDispatcher.show(BottomSheets.Notifications, NotificationData(it)) {
                            vmMain.checkNotifications(gameId)
                        }
                    }
                }
            }
        }
    }
}
