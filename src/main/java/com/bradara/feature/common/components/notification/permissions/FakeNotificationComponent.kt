/*
 * Draws mock system-style notification cards with Jetpack Compose, taking colors, sizes and
 * typography from UefaTheme. NotificationList turns each FakeNotificationData into a
 * NotificationCard by resolving its ComposeStringBuilder fields to plain strings during
 * composition, then spaces the cards apart. Each card stacks three pieces from top to bottom:
 * AppNameRow with the logo, the app name and a down-arrow icon, then NotificationSubtitle in large
 * bold text, then NotificationTitle in smaller text. The layout pieces receive only strings and a
 * resource id and keep no state of their own.
 */
package com.bradara.feature.common.components.notification.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun NotificationCard(
    subtitle: String,
    title: String,
    appName: String,
    appLogoResId: Int,
) {
    // The corner radius is the theme's medium corner size, and this shape is used only for
    // clipping below.
    val cardShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    // Clipping comes before the background, so the rectangular background is cut to the rounded
    // shape, and padding comes last, so it sits inside the colored area.
    Column(
        modifier =
        Modifier
            .clip(cardShape)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape,
            ).padding(horizontal = UefaTheme.sizes.spacing.s, vertical = UefaTheme.sizes.spacing.m),
    ) {
        // The subtitle gets the small top gap and the title the extra-small one, so the app row is
        // set further from the subtitle than the subtitle is from the title.
        AppNameRow(modifier = Modifier.fillMaxWidth().wrapContentHeight(), text = appName, appLogoResId = appLogoResId)
        NotificationSubtitle(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = UefaTheme.sizes.spacing.s),
            text = subtitle,
        )
        NotificationTitle(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = UefaTheme.sizes.spacing.xs),
            text = title,
        )
    }
}

@Composable
fun AppNameRow(
    modifier: Modifier,
    text: String,
    appLogoResId: Int,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Coil's async painter is given the drawable resource id directly, and its 12 dp size
        // matches the arrow icon at the end of the row.
        Image(
            painter = rememberAsyncImagePainter(appLogoResId),
            contentDescription = null,
            modifier = Modifier.size(12.dp, 12.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_System,
        )
        Icon(painter = painterResource(R.drawable.ic_arrow_down_rounded), contentDescription = null, modifier = Modifier.size(12.dp, 12.dp))
    }
}

@Composable
fun NotificationList(
    modifier: Modifier,
    data: List<FakeNotificationData>,
) {
    Column(modifier = modifier) {
        // An empty list gives an empty Column, and a Spacer follows every card including the last,
        // so a non-empty list ends with a gap.
        data.forEach { data ->
            NotificationCard(
                subtitle = data.title.resolveComposable(),
                title = data.subtitle.resolveComposable(),
                appName = data.appName.resolveComposable(),
                appLogoResId = data.appLogoResId,
            )
            Spacer(Modifier.height(UefaTheme.sizes.spacing.xs2))
        }
    }
}

@Composable
fun NotificationTitle(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.s_150_System,
    )
}

@Composable
fun NotificationSubtitle(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xl_130_SystemBold,
    )
}
