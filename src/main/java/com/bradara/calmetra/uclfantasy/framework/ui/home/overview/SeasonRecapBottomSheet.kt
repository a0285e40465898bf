/*
 * Draws a paged season recap inside a dialog card: a header with a season label and close button,
 * a horizontal pager of cards, arrow buttons with page dots, and a text block ending in one action
 * link. The pager's current page drives everything else: the card shown, the highlighted dot, the
 * heading texts and what the action link does. Each item's type picks the card layout, with data
 * taken from the item and, for some types, from the optional Store. A reminder flag, derived from
 * the optional notification view model, decides whether the second subheading and reminder-type
 * link labels appear.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.FirstSeasonUserTutorialDomain
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder
import kotlinx.coroutines.launch

/**
 * White left arrow used by the pager's previous-page button.
 */
@Composable
fun PrevIcon() {
  Icon(
    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
    contentDescription = "Prev",
    tint = Color.White
  )
}

/**
 * White right arrow used by the pager's next-page button.
 */
@Composable
fun NextIcon() {
  Icon(
    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    contentDescription = "Next",
    tint = Color.White,
  )
}

/**
 * Unspecified tint keeps the drawable's own colours instead of recolouring it, at a fixed 24dp
 * square.
 */
@Composable
fun CloseIcon() {
  Icon(
    painter = painterResource(id = R.drawable.uclfantasy_ic_new_filter_trans_in_out_player_close),
    contentDescription = "Close",
    modifier = Modifier.height(24.dp).width(24.dp),
    tint = Color.Unspecified
  )
}

/**
 * Preview with five sample cards covering four card types. With no store and no notification view
 * model, point-label translations stay empty and the reminder flag depends only on the host check.
 */
@Preview
@Composable
fun RecapBottomSheetPreview() {
    val sampleRecapList = listOf(
        FirstSeasonUserTutorialDomain(
            type = SeasonRecapCardType.USER_POINT_CARD,
            heading1 = "Create your dream team",
            subHeading1 = "Pick a squad of stars and tweak as much as you like.",
            subHeading2 = "Pick a squad of stars and tweak as much as you like.",
            image = "https://via.placeholder.com/150",
            subTransferPoint = "Create Team",
            isPtsRequired = true
        ),
        FirstSeasonUserTutorialDomain(
            type = SeasonRecapCardType.USER_POINT_CARD,
            heading1 = "Choose the right captain",
            subHeading1 = "Each matchday, choose a captain whose score is doubled...",
            image = "https://via.placeholder.com/150",
            subTransferPoint = "108"
        ),
        FirstSeasonUserTutorialDomain(
            type = SeasonRecapCardType.PLAYER_CARD,
            heading1 = "Last season score",
            subHeading1 = "You scored 345 points!",
            image = "https://via.placeholder.com/150"
        ),
        FirstSeasonUserTutorialDomain(
            type = SeasonRecapCardType.LEADERBOARD_CARD,
            heading1 = "Last season score",
            subHeading1 = "You scored 345 points!",
            image = "https://via.placeholder.com/150"
        ),
        FirstSeasonUserTutorialDomain(
            type = SeasonRecapCardType.NOTIFICATION_CARD,
            heading1 = "Last season score",
            subHeading1 = "You scored 345 points!",
            image = "https://via.placeholder.com/150",
        )
    )

    SeasonRecapBottomSheetDialog(
        items = sampleRecapList,
        onDismissClicked = {},
        onReminderClicked = {}
    )
}

/**
 * Callers must pass a non-empty items list, because the text block indexes items by the current
 * page. store supplies translations and user names, and ghCurrentSeason fills the header label.
 * The two callbacks are what the action link calls, chosen by the current item's
 * isCloseRecapOrReminder value.
 */
@Composable
fun SeasonRecapBottomSheetDialog(
    store: Store? = null,
    items: List<FirstSeasonUserTutorialDomain>,
    ghCurrentSeason: String = "",
    onDismissClicked: () -> Unit = {},
    onReminderClicked: () -> Unit = {},
    notificationViewModel: SharedNotificationViewModel? = null,
) {
    // Scope for the arrow buttons' page animations, tied to this composition so they are cancelled
    // when it leaves.
    val coroutineScope = rememberCoroutineScope()
    // Page count is read through a lambda, so a changed items list updates the pager's size.
    val pagerState = rememberPagerState(
        pageCount = {
            items.size
        }
    )

    // Null when no view model is given; otherwise it starts as an empty list until the flow emits,
    // so on the host the flag below stays false until channels load.
    val notificationChannels = notificationViewModel?.notificationChannels?.collectAsState(initial = emptyList())
    // Outside the gaming hub host the reminder text is always shown; inside it only while channel "1" is disabled.
    val isSeason2Reminder = if (FantasyCalmeTraConstant.isGHHost()) {
        // Only the channel with id "1" matters; if it is absent from the list, the flag is false.
        val notifyChannels: NotificationChannel? = notificationChannels?.value?.firstOrNull { it.id == "1" }
        if (notifyChannels != null) {
            val allEnabled = !notifyChannels.isEnabled
            allEnabled
        } else {
            false
        }
    } else {
        true
    }

    BaseDialogCard(
        modifier = Modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Label and close button share one Box: the label is centred and the button is
                // pinned to the end.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = ghCurrentSeason,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 30.dp),
                        color = colorResource(id = R.color.uclfantasy_text01),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 22.sp,
                    )

                    IconButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        onClick = onDismissClicked,
                        content = {
                            CloseIcon()
                        }
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Takes 55% of the height left after the header; the text column below takes
                    // the other 45%.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.55f, true),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The pager fills the space this column has left after the arrow row, and
                        // each page centres its card vertically.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .weight(1f, true)
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) { index ->
                            val item = items[index]
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Layout depends on the item's type; null item fields fall back to
                                // empty strings or false before reaching the card composables.
                                when (item.type) {
                                    SeasonRecapCardType.DEFAULT_URL -> {
                                        // Only an explicit true picks the smaller 140dp image with
                                        // a half-width shadow strip beneath; false or null falls
                                        // through to a full-width 220dp image.
                                        if (item.clubLeaguePositionImageURL == true) {
                                            Column(
                                                modifier = Modifier.wrapContentSize(),
                                                horizontalAlignment = Alignment.CenterHorizontally,
                                            ) {
                                                AsyncImage(
                                                    model = item.image,
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .height(140.dp)
                                                        .wrapContentWidth(),
                                                    contentScale = ContentScale.Fit
                                                )

                                                Image(
                                                    painterResource(id = R.drawable.uclfantasy_lead_board_shadow),
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .padding(top = 10.dp)
                                                        .height(5.dp)
                                                        .align(Alignment.CenterHorizontally)
                                                        .fillMaxWidth(0.5f),
                                                    contentScale = ContentScale.FillWidth
                                                )
                                            }
                                        } else {
                                            AsyncImage(
                                                model = item.image,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(220.dp),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                    }

                                    SeasonRecapCardType.USER_POINT_CARD -> {
                                        // Null strings and a null isPtsRequired become empty and
                                        // false before reaching UserPointCard.
                                        val userPointTitle: String = item.subTransferPoint ?: ""
                                        val userPointSubTitle: String = item.subTransferTitle ?: ""
                                        val userPointsRequired: Boolean = item.isPtsRequired ?: false
                                        // The singular key is used only for exactly "1": "108"
                                        // gives mPts, "1" gives mPt.
                                        val translationKey =
                                            if (item.subTransferPoint == "1") "mPt" else "mPts"
                                        // The suffix text appears only when the item asks for it
                                        // and a store exists; a missing translation also gives an
                                        // empty string.
                                        val pointsRequired: String =
                                            if (item.isPtsRequired == true && store != null) {
                                                store.getTranslation(translationKey) ?: ""
                                            } else {
                                                ""
                                            }
                                        UserPointCard(
                                            userPointTitle,
                                            userPointSubTitle,
                                            userPointsRequired,
                                            pointsRequired
                                        )
                                    }

                                    SeasonRecapCardType.PLAYER_CARD -> {
                                        // The player card gets the image URL, name and
                                        // subTransferPoint, each defaulting to an empty string
                                        // when null.
                                        PlayerCard(
                                            item.image ?: "",
                                            item.playerCardName ?: "",
                                            item.subTransferPoint ?: "",
                                        )
                                    }

                                    SeasonRecapCardType.LEADERBOARD_CARD -> {
                                        // Rank is fixed at "1" here rather than read from the item
                                        // or store.
                                        val rank = "1"
                                        // Team and manager names come from the store's user, not
                                        // the item, and pass through safeUrlDecoder before
                                        // display; a null store or user gives empty names.
                                        val team: String = store?.user?.teamName ?: ""
                                        val teamName = team.safeUrlDecoder()
                                        val userName: String = store?.user?.fullName ?: ""
                                        val managerName: String = userName.safeUrlDecoder()

                                        LeaderBoardCard(rank, teamName, managerName)
                                    }

                                    SeasonRecapCardType.NOTIFICATION_CARD -> {
                                        // The notification card also uses heading1 and
                                        // subHeading1, so those texts appear again in the text
                                        // block below.
                                        NotifyCard(
                                            item.heading1 ?: "",
                                            item.subHeading1 ?: "",
                                            item.notifyTime ?: "",
                                            item.image ?: ""
                                        )
                                    }
                                }
                            }
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Remembered so the click lambda is not rebuilt on every
                            // recomposition. It reads currentPage when clicked, so it steps back
                            // from the page shown at that moment, and the guard keeps it from
                            // scrolling below page 0.
                            val onPreviousPage = remember(pagerState, coroutineScope) {
                                {
                                    if (pagerState.currentPage > 0) coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                    }
                                    // Ending in Unit types the lambda as () -> Unit, as onClick
                                    // expects.
                                    Unit
                                }
                            }
                            // Disabled on the first page, matching the guard inside
                            // onPreviousPage.
                            IconButton(
                                onClick = onPreviousPage,
                                enabled = pagerState.currentPage > 0,
                                content = {
                                    PrevIcon()
                                }
                            )

                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // One 8dp dot per item, white for the current page and gray
                                // otherwise, with 6dp gaps only between dots: five items give five
                                // dots and four gaps.
                                items.forEachIndexed { index, _ ->
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .clip(CircleShape)
                                            .background(
                                                color = if (index == pagerState.currentPage) Color.White else Color.Gray,
                                                shape = RectangleShape
                                            )
                                    )
                                    if (index != items.lastIndex) {
                                        Spacer(modifier = Modifier.width(6.dp))
                                    }
                                }
                            }

                            // items is a key so the last-index bound follows list changes; the
                            // guard stops at items.lastIndex.
                            val onNextPage = remember(pagerState, items, coroutineScope) {
                                {
                                    if (pagerState.currentPage < items.lastIndex) coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                    Unit
                                }
                            }
                            // Disabled on the last page, mirroring the previous button.
                            IconButton(
                                onClick = onNextPage,
                                enabled = pagerState.currentPage < items.lastIndex,
                                content = {
                                    NextIcon()
                                }
                            )
                        }
                    }


                    // Text block beneath the pager; every text in it follows the current page.
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .weight(0.45f, true)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Empty when the current item has no heading1.
                        val heading = items[pagerState.currentPage].heading1 ?: ""
                        Text(
                            text = heading,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Center,
                            )
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        val subHeading = items[pagerState.currentPage].subHeading1
                        // Left out when null or empty; the spacer above still stays.
                        if (!subHeading.isNullOrEmpty()) {
                            Text(
                                text = subHeading,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                style = TextStyle(
                                    color = colorResource(id = R.color.uclfantasy_text02),
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily.SansSerif,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 20.sp,
                                )
                            )
                        }

                        val subHeading1 = items[pagerState.currentPage].subHeading2
                        // The second subheading needs both text and the reminder flag, so on the
                        // host it disappears once channel "1" is enabled.
                        if (!subHeading1.isNullOrEmpty() && isSeason2Reminder) {
                            Spacer(
                                modifier = Modifier.padding(top = 16.dp)
                            )
                            Text(
                                text = subHeading1,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                style = TextStyle(
                                    color = colorResource(id = R.color.uclfantasy_text02),
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily.SansSerif,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 20.sp,
                                )
                            )
                        }

                        // The weighted spacer pushes the action link to the bottom of the block.
                        Spacer(modifier = Modifier.weight(1f, true))

                        val recap = items[pagerState.currentPage]
                        // The label is hidden only for items with value 2 while the reminder flag
                        // is false. For example, value 2 on the host with channel "1" enabled
                        // gives an empty label. Other values, including 3, keep btnHeading1.
                        val btnText =
                            if ((recap.isCloseRecapOrReminder != 2) || isSeason2Reminder)
                                recap.btnHeading1 ?: ""
                            else ""

                        // Keyed on the callbacks too, so new callbacks from the caller replace the
                        // remembered lambda. It reads the page at click time: 1 dismisses, 2 and 3
                        // call the reminder callback, and any other value does nothing.
                        val onButtonClicked = remember(
                            items, pagerState, onDismissClicked, onReminderClicked
                        ) {
                            {
                                pagerState.currentPage.let { index ->
                                    when (items[index].isCloseRecapOrReminder) {
                                        1 -> onDismissClicked()
                                        2 -> onReminderClicked()
                                        3 -> onReminderClicked()
                                        else -> Unit
                                    }
                                }
                            }
                        }
                        // An empty label also disables the click, so a hidden link cannot be
                        // triggered.
                        val showButton: Boolean = btnText.isNotEmpty()
                        Text(
                            text = btnText,
                            modifier = Modifier
                                .padding(bottom = 28.dp)
                                .clickable(
                                    enabled = showButton,
                                    onClick = onButtonClicked,
                                ),
                            color = colorResource(id = R.color.uclfantasy_tertiary01),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    )
}
