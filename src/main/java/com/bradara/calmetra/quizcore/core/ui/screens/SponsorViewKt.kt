/*
 * Renders a sponsor's branding from the composition-local sponsor (intro text, a remotely loaded
 * logo, colours, link) as either a clickable header strip or a splash block. When no sponsor is
 * provided, each composable here draws nothing. The header strip reports impressions through
 * ImpressionProvider and clicks through the tracking local, both tagged with the Header slot and
 * the caller's bundle. The splash block reports through TrackSponsorEvent with the Body slot, and
 * shows the logo through FadingImage.
 */
package com.bradara.calmetra.quizcore.core.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking.BannerCreativeSlot
import com.bradara.calmetra.quizcore.LocalAppSponsor
import com.bradara.calmetra.quizcore.LocalNavController
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.TextStyleType
import com.bradara.calmetra.quizcore.getTextStyle
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.eventtracking.ImpressionProvider
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackSponsorEvent
import com.bradara.calmetra.quizcore.core.ui.calmetra.getQuizParentActivity
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.toSafeComposeColor
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlin.IllegalStateException

/**
 * Shows a painter inside a centred box whose alpha is animated over 1.5 seconds toward 1 when
 * visible is true and toward 0 when it is false.
 */
@Composable
fun FadingImage(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    imagePainter: Painter
) {
    val sponsor = LocalAppSponsor.current
    sponsor?.run {
        // The animation starts at the opposite of the target, so the image fades on entry:
        // visible=true goes 0 to 1, visible=false goes 1 to 0. remember keeps the first
        // Animatable, so later changes to visible animate from wherever the alpha currently is.
        val alpha = remember { mutableStateOf(Animatable(if (!visible) 1.0f else 0.0f)) }

        // Keyed on visible, so each change cancels the running animation and starts a new one
        // toward the new target.
        LaunchedEffect(visible) {
            val targetAlpha = if (visible) 1.0f else 0.0f
            alpha.value.animateTo(targetAlpha, animationSpec = tween(durationMillis = 1500))
        }

        Box(
            modifier = modifier.animateContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = imagePainter,
                null,
                modifier = Modifier.alpha(alpha.value.value).fillMaxSize()
            )
        }
    }
}

/**
 * Full-width banner at least 50dp tall, painted with the sponsor's background colour, showing
 * intro text followed by the sponsor logo.
 */
@Composable
fun HorizontalSponsorStrip(
    bundle: Bundle? = null,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val sponsor = LocalAppSponsor.current
    val navController: NavController? = LocalNavController.current
    val track = LocalTracking.current
    sponsor?.apply {
        val painter = rememberAsyncImagePainter(model = imageUrl)
        // The result callback is empty; the launcher is used only to open the sponsor link.
        val launcher = rememberLauncherForActivityResult(
            contract =
            ActivityResultContracts.StartActivityForResult()
        ) {}
        // The impression is tracked only when a parent activity is found from the context, because
        // the tracking call needs that activity.
        ImpressionProvider(onImpression = {
            // The exception is only created, never thrown
            context.getQuizParentActivity()?.let { activity ->
                track?.trackSponsorBannerImpression(
                    activity,
                    BannerCreativeSlot.Header,
                    bundle
                )
            } ?: IllegalStateException("Unable to track screen as unable to find parent activity")
        }) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = 50.dp)
                    .background(
                        backgroundColor.toSafeComposeColor(),
                        shape = RectangleShape
                    )
                    .clickable {
                        // Taps do nothing while the tracker reports no connection, so neither the
                        // click event nor the link is fired offline.
                        if (NetworkStatusTracker.isInternetAvailable.value) {
                            track?.trackSponsorBannerClick(BannerCreativeSlot.Header, bundle)
                            // The click is tracked before the link opens, so it is recorded even
                            // if no app handles the VIEW intent.
                            launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(hyperLink)));
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                ) {
                // Runs on every recomposition of the row content, so the URL may be logged more
                // than once.
                Logger.d("Image", imageUrl)
                Text(
                    introText, style = getTextStyle(TextStyleType.GLOBAL_IOS_SYSTEM_10).copy(
                        color = introTextColor.toSafeComposeColor(),
                    )
                )
                // The 50dp end padding moves the text and logo group left of centre, since the row
                // centres its content horizontally.
                Image(
                    painter = painter,
                    contentDescription = "logo",
                    modifier = Modifier
                        .padding(start = 5.dp, top = 0.dp, end = 50.dp, bottom = 0.dp)
                        .size(width = 72.dp, height = 40.dp)
                )
            }
        }
    }
}

/**
 * Calls the strip without a bundle, so it shows something only if a sponsor is provided to the
 * preview.
 */
@Preview
/** For viewing on preview purpose*/
@Composable
fun PreviewSponsor() {

    Column() {
        HorizontalSponsorStrip()
    }
}


/**
 * Splash-screen variant that stacks the intro text above a 79x44dp logo, with centred alignment.
 */
@Composable
fun SplashSponsor(
    bundle: Bundle? = null,
    modifier: Modifier = Modifier) {
    val sponsor = LocalAppSponsor.current
    sponsor?.run {
        // Sends the Body-slot event whenever a sponsor is present.
        TrackSponsorEvent(BannerCreativeSlot.Body, bundle)
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                introText, style = Theme.typography.SR.copy(
                    color = introTextColor.toSafeComposeColor(),
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Passing visible=false makes the logo start fully opaque and fade out to transparent
            // over 1.5 seconds.
            FadingImage(
                Modifier.size(
                    width = 79.dp,
                    height = 44.dp
                ), false, rememberAsyncImagePainter(model = imageUrl))
        }
    }
}
