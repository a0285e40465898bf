/*
 * Renders a tappable rounded card on the overview screen that shows two translated lines of text
 * beside a share image. Its background, padding and image size change with the game checks on
 * CoreModule, and the image comes from LocalParams.current.drawables. A tap goes through
 * invokeIfInternetAvailable, so the caller's onClick runs only while NetworkStatusTracker reports
 * a connection. The preview wraps the card in TestableCompose with the default no-op onClick.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.OverviewInviteYourFriend
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The defaults let the card be placed with no arguments, as the preview does. A tap then passes
 * the connectivity check and does nothing.
 */
@Composable
fun InviteFriendCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The same shape is used to clip the clickable area and to draw the Card, so both share 14dp
    // corners.
    val shape = RoundedCornerShape(14.dp)
    
    // Conditional background color based on game mode
    val backgroundColor = when {
        CoreModule.isUWCLGame() -> Color(0xFF0C2159) // UWCL background color
        else -> Theme.colors.elevation.elevation01
    }

    // The clip comes before clickable, so the touch area and its ripple are bounded by the rounded
    // corners rather than the full rectangle.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable { 
                // Connectivity is checked at tap time, not when the card is composed, so the card
                // always looks enabled even when offline.
                invokeIfInternetAvailable(onClick)
            },
        shape = shape,
        backgroundColor = backgroundColor,
        border = null
                 ) {
             // In the Weuro game the 16dp inset moves from the Row to the text Column. Other games
             // pad the whole Row by 16dp, which also insets the icon. Weuro leaves the image flush
             // with the card edges.
             Row(
                 modifier = Modifier
                     .fillMaxWidth()
                     .padding(if (CoreModule.isWeuroGame()) 0.dp else 16.dp),
                 verticalAlignment = Alignment.CenterVertically
             ) {
                 // The weight makes the text take all the width left after the fixed-size image
                 // box. Long translations wrap here and do not push the image out.
                 Column(
                     modifier = Modifier
                         .weight(1f)
                         .padding(if (CoreModule.isWeuroGame()) 16.dp else 0.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "share_card_message".getTranslation("Challenge your friends on Quiz Arena!"),
                        style = Theme.typography.MB.copy(
                            color = Theme.colors.neutral.text01
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = "share_card_invite_friends".getTranslation("Invite friends"),
                        style = Theme.typography.SM.copy(
                            color = Theme.colors.base.interaction
                        )
                    )
                }
                // Without the Weuro branch the gap is 16 (Row padding) + 12 here before a 72dp
                // image. With it, the gap is the Column's own 16dp end padding before a 110dp
                // image.
                if (!CoreModule.isWeuroGame()) Spacer(modifier = Modifier.width(12.dp))

                                  val iconSize = if (CoreModule.isWeuroGame()) 110.dp else 72.dp

                 Box(
                     modifier = Modifier
                         .size(iconSize)
                         .align(Alignment.CenterVertically)
                 ) {
                     // The drawable parameter is matched by type, not by value. If it is neither
                     // of the two shapes checked below, the box stays empty but still takes
                     // iconSize.
                     val shareIconResId = LocalParams.current.drawables.landingShareIcon

                     val icon = shareIconResId as? OverviewInviteYourFriend.ImageIcon
                     val background = shareIconResId as? OverviewInviteYourFriend.ImageBackground

                     // A background variant fills the box and scales to fit inside it.
                     background?.let {
                         Image(
                             painter = painterResource(it.drawableResId),
                             contentDescription = "",
                             modifier = Modifier.fillMaxSize(),
                             contentScale = ContentScale.Fit
                         )

                     }

                     // This branch is drawn after the background one, so if both casts succeed the
                     // icon sits on top.
                     icon?.let {
                         Image(
                             painter = painterResource(it.drawableResId),
                             contentDescription = "",
                             modifier = Modifier.size(iconSize),
                             contentScale = ContentScale.Fit
                         )
                     }
                 }
             }
         }
}

@Preview
@Composable
fun ItemCardSharePreview() {
    TestableCompose {
        InviteFriendCard()
    }
}
/**
 * The network flag is read once per click. When it is false the click is dropped with no feedback.
 */
private fun invokeIfInternetAvailable(onClick: () -> Unit) {
    val isNetworkAvailable = NetworkStatusTracker.isInternetAvailable.value
    if (isNetworkAvailable) {
        onClick()
    }
}
