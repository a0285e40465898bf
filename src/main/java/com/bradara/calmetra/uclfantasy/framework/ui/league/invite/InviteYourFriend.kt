/*
 * Builds a league invite sheet in Jetpack Compose. It renders a capturable league code card and a
 * row of round share actions: share to apps, download image, and add to story when supported.
 * Below those it shows two rows that copy the league code or the auto-join link. Every share and
 * download action first turns the card into a Bitmap through the function returned by
 * screenShotableComposable, then hands that Bitmap to the caller through shareGraphicEvent as a
 * LeagueShareGraphicContract event. The loading spinners are driven by flags on
 * LeagueShareGraphicContract.State. PrivateLeagueRowForCopy keeps a short-lived copied state that
 * swaps its label and icon and blocks repeat taps for 1.5 seconds.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalInviteFriendTheme
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.screenShotableComposable
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless sheet content: the loading flags come from shareGraphicState, and all side effects
 * except clipboard writes and tracking go out through shareGraphicEvent. closeDialog defaults to a
 * no-op, so callers that hide the close button can omit it.
 */
@Composable
fun InviteYourFriend(
    inviteYourFriendData: InviteYourFriendData,
    shareGraphicState: LeagueShareGraphicContract.State,
    shareGraphicEvent: (LeagueShareGraphicContract.Event) -> Unit,
    shouldShowCloseButton: Boolean,
    closeDialog: () -> Unit = {},
) {
    // Not remembered, so it is reset to null on each composition and set again when the card box
    // below composes. The click handlers and the permission callback read it only later, when they
    // run. If it is still null, or capture returns null, the action does nothing.
    var graphicViewComposable: (() -> Bitmap?)? = null
    val track = LocalTracking.current
    val bundle = LocalTrackScreenParams.current
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // Passed on inside a WeakReference in every graphic event, so whoever handles the event does
    // not keep the context alive.
    val mContext = LocalView.current.context
    // Second half of the pre-Q download path. It runs after the WRITE_EXTERNAL_STORAGE request
    // resolves. On grant it captures the card and sends DownloadGraphic. On denial nothing is sent
    // and no message is shown.
    val writePermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            graphicViewComposable?.invoke()?.let { bitmap ->
                shareGraphicEvent(
                    LeagueShareGraphicContract.Event.DownloadGraphic(
                        WeakReference(mContext),
                        inviteYourFriendData.leagueId,
                        inviteYourFriendData.leagueCode,
                        inviteYourFriendData.leagueName,
                        bitmap
                    )
                )
            }
        }
    }

    // Only the top corners are rounded, so the sheet looks attached to the bottom edge. The
    // padding keeps all content 16dp from the sides and bottom.
    Box(
        Modifier
            .background(
                LocalInviteFriendTheme.current.elevation01,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // The close button is drawn inside the same Box as the Column and aligned TopEnd, so it
        // overlaps the title row instead of taking its own space.
        if (shouldShowCloseButton) {
            IconButton(
                modifier = Modifier
                    .padding(
                        top = 12.dp
                    )
                    .background(
                        LocalInviteFriendTheme.current.cardColor,
                        shape = CircleShape
                    )
                    .size(24.dp)
                    .align(
                        Alignment.TopEnd
                    ), onClick = { closeDialog() }
            ) {
                Icon(
                    modifier = Modifier.padding(5.dp),
                    painter = painterResource(id = R.drawable.uclfantasy_ic_popup_close),
                    tint = LocalInviteFriendTheme.current.iconTint,
                    contentDescription = "Close"
                )

            }
        }

        Column {
            Text(
                text = getTranslation("share_league_modal_title", "Invite your friends"),
                style = theme.typography.LB.copy(LocalInviteFriendTheme.current.titleColor),
                modifier = Modifier.padding(top = 16.dp)
            )

            // The 16dp gap and the 1dp line come as a pair, so themes without a divider also lose
            // the extra gap above it.
            if (LocalInviteFriendTheme.current.showDivider) {
                Spacer(modifier = Modifier.height(16.dp))
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(1.dp).background(
                        theme.colors.neutral.ui01,
                        shape = RectangleShape
                    )
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The card's background matches the sheet's elevation01 colour, so the captured image
            // has the same backdrop the user sees.
            Box(
                modifier = Modifier
                    .background(LocalInviteFriendTheme.current.elevation01, shape = RectangleShape)
                    .align(
                        Alignment.CenterHorizontally
                    )

            ) {
                // The returned function is what the share, download and Instagram actions call to
                // turn the card into a Bitmap. Its isolating Box is centred in the Column.
                graphicViewComposable = screenShotableComposable {
                    LeagueCodeCard(
                        LeagueCodeCardUiModel(
                            inviteYourFriendData.leagueName,
                            inviteYourFriendData.leagueCode
                        )
                    )
                }
            }

            val shareMessage =
                getTranslation("shareMessage", "shareMessage").replace("{{code}}", inviteYourFriendData.leagueCode)
                    .replace("{{shareLoad}}", inviteYourFriendData.leagueLink)
            // A centred row of 64dp circular actions with 32dp gaps. The third action and its gap
            // exist only when Instagram sharing is available.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {

                // Order on tap: track the event, capture the card, then send ShareGraphicToApps.
                // That event is the only one that also carries the league link. The spinner shows
                // while isShareToAppLoading is true.
                IconWithBottomText(
                    modifier = Modifier,
                    icon = painterResource(id = R.drawable.uclfantasy_invite_your_friend_share),
                    text = getTranslation("share_to_apps", "Share to \napps"),
                    isLoading = shareGraphicState.isShareToAppLoading,
                    onClick = {
                        track?.event(
                            "Share - native", EventName.League, screenParams = bundle
                        )
                        graphicViewComposable?.invoke()?.let { bitmap ->
                            shareGraphicEvent(
                                LeagueShareGraphicContract.Event.ShareGraphicToApps(
                                    WeakReference(mContext),
                                    inviteYourFriendData.leagueId,
                                    inviteYourFriendData.leagueCode,
                                    inviteYourFriendData.leagueLink,
                                    inviteYourFriendData.leagueName,
                                    bitmap
                                )
                            )
                        }

                    })

                Spacer(modifier = Modifier.width(32.dp))

                // The download action tracks first and then branches on the OS version. Only
                // versions below Q need a runtime storage permission before saving.
                IconWithBottomText(
                    modifier = Modifier,
                    icon = painterResource(id = R.drawable.uclfantasy_invite_your_friend_download_image),
                    text = getTranslation("download_code", "Download \nimage"),
                    isLoading = shareGraphicState.isSaveToDeviceLoading,
                    onClick = {
                        track?.event(
                            "Share - image", EventName.League, screenParams = bundle
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On API 29 (Q) and above the code checks no permission: it captures
                            // and sends DownloadGraphic straight away.
                            graphicViewComposable?.invoke()?.let { bitmap ->
                                shareGraphicEvent(
                                    LeagueShareGraphicContract.Event.DownloadGraphic(
                                        WeakReference(mContext),
                                        inviteYourFriendData.leagueId,
                                        inviteYourFriendData.leagueCode,
                                        inviteYourFriendData.leagueName,
                                        bitmap
                                    )
                                )
                            }
                        } else {
                            // Below Q, if WRITE_EXTERNAL_STORAGE is already granted, the card is
                            // captured and downloaded at once. Otherwise the launcher asks for the
                            // permission, and the download continues only in the launcher callback
                            // above.
                            when (ContextCompat.checkSelfPermission(
                                mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )) {
                                PackageManager.PERMISSION_GRANTED -> {
                                    graphicViewComposable?.invoke()?.let { bitmap ->
                                        shareGraphicEvent(
                                            LeagueShareGraphicContract.Event.DownloadGraphic(
                                                WeakReference(mContext),
                                                inviteYourFriendData.leagueId,
                                                inviteYourFriendData.leagueCode,
                                                inviteYourFriendData.leagueName,
                                                bitmap
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    // Directly ask for the permission
                                    writePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            }
                        }
                    }
                )

                // The spacer sits inside the condition with the button, so hiding the Instagram
                // action leaves no trailing gap and the row stays centred.
                if (FantasyCalmeTra.canHandleShareToInstagram()) {
                    Spacer(modifier = Modifier.width(32.dp))

                    IconWithBottomText(
                        modifier = Modifier,
                        icon = painterResource(id = R.drawable.uclfantasy_invite_your_friend_instagram),
                        text = getTranslation("add_to_instagram", "Add to \nstory"),
                        isLoading = shareGraphicState.isShareToInstagramLoading,
                        onClick = {
                            track?.event(
                                "Share - instagram", EventName.League, screenParams = bundle
                            )
                            graphicViewComposable?.invoke()?.let { bitmap ->
                                shareGraphicEvent(
                                    LeagueShareGraphicContract.Event.ShareToInstagram(
                                        WeakReference(mContext),
                                        inviteYourFriendData.leagueId,
                                        inviteYourFriendData.leagueCode,
                                        inviteYourFriendData.leagueName,
                                        bitmap
                                    )
                                )
                            }
                        })
                }
            }

            // Two copy rows. Each copies its own string to the clipboard and reports through its
            // trailing lambda. Both events carry id, code and name, never the link itself.
            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
            ) {
                // Copies the league code. The trailing lambda runs as logAchievement on each
                // accepted tap and sends CopyCode.
                PrivateLeagueRowForCopy(
                    getTranslation("copyCode", "Copy code"),
                    painterResource(id = R.drawable.uclfantasy_invite_your_friend_copy),
                    inviteYourFriendData.leagueCode,
                    clipboardManager,
                    "Share - Copy Code"
                ) {
                    shareGraphicEvent(
                        LeagueShareGraphicContract.Event.CopyCode(
                            inviteYourFriendData.leagueId,
                            inviteYourFriendData.leagueCode,
                            inviteYourFriendData.leagueName
                        )
                    )
                }

                Spacer(Modifier.height(16.dp))

                // Copies the auto-join link. The link goes only to the clipboard, while the
                // CopyAutoLink event receives the same id, code and name as CopyCode.
                PrivateLeagueRowForCopy(
                    getTranslation("copyAutoLink", "Copy auto-join link"),
                    painterResource(id = R.drawable.uclfantasy_invite_your_friend_auto_join_link),
                    inviteYourFriendData.leagueLink,
                    clipboardManager,
                    "Share - Copy Link"
                ) {
                    shareGraphicEvent(
                        LeagueShareGraphicContract.Event.CopyAutoLink(
                            inviteYourFriendData.leagueId,
                            inviteYourFriendData.leagueCode,
                            inviteYourFriendData.leagueName
                        )
                    )
                }
            }

        }

    }
}

/**
 * A full-width card row that copies privateLeagueLinkOrCode on a tap anywhere on the row or on its
 * trailing icon. Both paths run the same steps: track eventAction, call logAchievement, give
 * haptic feedback, write the clipboard, then show the copied state for 1500 ms.
 */
@Composable
fun PrivateLeagueRowForCopy(
    text: String,
    icon: Painter,
    privateLeagueLinkOrCode: String,
    clipboardManager: ClipboardManager,
    eventAction: String,
    logAchievement: () -> Unit,
) {
    val track = LocalTracking.current
    val bundle = LocalTrackScreenParams.current
    val view = LocalView.current
    // Tied to this row's composition, so a pending reset is cancelled if the row leaves the
    // screen.
    val coroutineScope = rememberCoroutineScope()
    // While true, the row loses its clickable modifier, the icon button is disabled, the label
    // reads "Copied to clipboard", and the icon becomes a check mark. Repeat taps inside the 1.5 s
    // window therefore do nothing.
    var isCopied by remember { mutableStateOf(false) }

    // The clip follows the background so the click ripple is bounded by the same 10dp rounded
    // corners. The clickable is added through then() only while isCopied is false.
    Row(
        modifier = Modifier
            .background(LocalInviteFriendTheme.current.cardColor, shape = RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .then(
                if (isCopied) Modifier
                else Modifier.clickable(
                    onClick = {
                        track?.event(
                            eventAction, EventName.League, screenParams = bundle
                        )
                        logAchievement()
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        clipboardManager.setText(AnnotatedString(privateLeagueLinkOrCode))
                        isCopied = true

                        // Reset the copied state after a short delay
                        coroutineScope.launch {
                            // Example: a tap at t=0 shows the copied state until about t=1500 ms,
                            // then both click paths are enabled again.
                            delay(1500)
                            isCopied = false
                        }
                    })
            )
            .fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (isCopied) getTranslation(
                "copiedToClip", "Copied to clipboard"
            ) else text,
            modifier = Modifier.padding(16.dp),
            style = theme.typography.MR.copy(
                LocalInviteFriendTheme.current.cardTextColor
            )

        )
        // The weighted spacer takes all the free width, which pushes the icon button to the row's
        // end whatever the label length.
        Spacer(modifier = Modifier.weight(1f))

        // Repeats the row's click steps so a tap on the icon behaves like a tap on the row. With
        // enabled = !isCopied it also blocks taps during the window.
        IconButton(onClick = {
            track?.event(
                eventAction, EventName.League, screenParams = bundle
            )
            logAchievement()
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            clipboardManager.setText(AnnotatedString(privateLeagueLinkOrCode))
            isCopied = true
            coroutineScope.launch {
                delay(1500)
                isCopied = false
            }
        }, enabled = !isCopied, content = {
            if (isCopied) {
                // The check image has no tint, so it keeps the drawable's own colours. The normal
                // icon below uses the theme's iconTint.
                Image(
                    painter = painterResource(
                        id = R.drawable.uclfantasy_ic_check_filled
                    ),
                    contentDescription = "Copied!",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .padding(2.dp)
                )
            } else {
                Icon(
                    painter = icon,
                    contentDescription = "Contact Icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .padding(2.dp),
                    tint = LocalInviteFriendTheme.current.iconTint
                )
            }
        })
    }
}

/**
 * A round tappable action with a caption underneath. The caller's modifier goes only on the outer
 * Column, while the 64dp circle always uses fixed sizing.
 */
@Composable
fun IconWithBottomText(
    modifier: Modifier, icon: Painter, text: String, isLoading: Boolean, onClick: () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = CenterHorizontally) {
        // The clip comes before clickable, so the ripple and the hit area are trimmed to the
        // circle, and the background is drawn inside that circular clip.
        Box(modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .background(LocalInviteFriendTheme.current.cardColor, shape = CircleShape),
            contentAlignment = Alignment.Center) {
            // While loading, the 32dp spinner replaces the icon inside the same circle, so the
            // layout does not shift. The Box stays clickable during loading.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 2.dp,
                    color = LocalInviteFriendTheme.current.interactionColor
                )
            } else {
                // The icon is tinted with iconTint whatever colours the drawable has. With no
                // contentDescription, the caption text below is the only label.
                Image(
                    painter = icon,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(
                        LocalInviteFriendTheme.current.iconTint
                    ), contentDescription = null
                )
            }
        }

        // Centre alignment keeps multi-line captions, such as those with an embedded newline like
        // "Share to \napps", centred under the circle.
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            style = theme.typography.XSR.copy(
                LocalInviteFriendTheme.current.iconTextColor,
            ),
            textAlign = TextAlign.Center
        )
    }
}
