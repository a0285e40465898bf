/*
 * Lays out a competition front card with an optional wallet button beneath it. AlviRoSection
 * stacks AlviRoCard and WalletSection in a column and passes the current Context down for the
 * wallet click. AlviRoCard looks up competition-specific drawables, then plays an entry animation
 * driven by one boolean state that flips to true after the first composition; that animation moves
 * the back tape, the badge content and the front tape. WalletSection shows either a clickable
 * wallet image or, while the wallet isn't ready, the same image wrapped in a tooltip that shows
 * the not-ready message.
 */
package com.bradara.feature.alviro.front.component

import android.content.Context
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.front.component.animation.alphaAnimation
import com.bradara.feature.alviro.front.component.animation.customEasing
import com.bradara.feature.alviro.front.component.animation.rotationAnimation
import com.bradara.feature.alviro.front.component.animation.yTranslateAnimation
import com.bradara.feature.alviro.ui.models.TravelBenefitUiModel
import com.bradara.feature.core.hilt.CoreUiResources

/**
 * Passes the content parameters to the card and the wallet flags, callback and message to the
 * wallet section.
 */
@Composable
fun AlviRoSection(
    competitionId: String,
    size: Dp,
    title: String?,
    badgeTitle: String,
    description: String?,
    footer: String?,
    travelBenefits: List<TravelBenefitUiModel>,
    onInfoClick: (String) -> Unit,
    isWalletReady: Boolean,
    alviRoNotReadyYetMessage: String,
    tag: String?,
    showWallet: Boolean,
    onWalletClick: (Context) -> Unit,
){
    // Read here in composable scope because a click lambda cannot read LocalContext; it is handed
    // down so onWalletClick gets this composition's Context.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AlviRoCard(
            competitionId,
            size,
            title,
            badgeTitle,
            description,
            footer,
            travelBenefits,
            onInfoClick,
            tag,
        )
        Spacer(modifier = Modifier
            .height(UefaTheme.sizes.spacing.m))
        WalletSection(showWallet, isWalletReady, onWalletClick, context, alviRoNotReadyYetMessage)
    }
}

@Composable
@Suppress("FunctionName")
fun AlviRoCard(
    competitionId: String,
    size: Dp,
    title: String?,
    badgeTitle: String,
    description: String?,
    footer: String?,
    travelBenefits: List<TravelBenefitUiModel>,
    onInfoClick: (String) -> Unit,
    tag: String?,
) {
    // extract resources based on competitionId
    val dependencies = LocalDependencies.current
    val themeProvider = dependencies.themeProvider
    val uiResources = dependencies.uiResources
    // Cached per competitionId, so the theme-identifier lookup reruns only when the competition
    // changes; the cast to CoreUiResources throws if uiResources returns another type.
    val resources = remember(competitionId) {
        uiResources.getResourcesForIds(themeProvider.identifierProvider.findThemeIdentifiers(competitionId, null, null)) as CoreUiResources
    }

    // Starts false so the first frame shows every animation's starting values; nothing sets it
    // back to false, so the entry animation plays forward once and never reverses.
    val visible = remember { mutableStateOf(false) }

    // Runs after the first composition and again whenever footer changes; on later runs visible is
    // already true, so no new animation starts.
    LaunchedEffect(key1 = footer) {
        visible.value = true
    }

    // Triggers of animations; the transition's state is the MutableState itself, the animations read its value
    val calculatedHeight = with(LocalDensity.current) { 84.dp.toPx() }
    // The Y translations receive 84.dp converted to pixels for the current density, which is 252f
    // at density 3.
    val transition = updateTransition(visible, label = "AlviRo")
    val alpha = transition.alphaAnimation()
    // Badge and tapes get separate rotation animations, 20f for the badge and 7f for the tapes,
    // with the same custom easing; the two translations are likewise separate instances sharing
    // one distance.
    val badgeRotation = transition.rotationAnimation(20f, customEasing)
    val backgroundRotation = transition.rotationAnimation(7f, customEasing)
    val badgeTranslationY = transition.yTranslateAnimation(calculatedHeight)
    val backgroundTranslationY = transition.yTranslateAnimation(calculatedHeight)

    // Children draw in order, so the back tape sits behind the badge, the front tape covers the
    // badge, and the title draws on top of everything.
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        // Card Internal Background & Logo
        val backgroundLs = remember(resources) { resources.getAlviroBackTape() }
        // The tape drawable may be null for a competition, in which case nothing is drawn here.
        backgroundLs?.let { backgroundRes ->
            Image(
                painter = painterResource(id = backgroundRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 58.dp)
                    .height(size + UefaTheme.sizes.spacing.l)
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Reading the animated values inside graphicsLayer applies them in the
                        // layer phase, so each frame updates the layer without recomposing the
                        // Image.
                        this.alpha = alpha.value
                        rotationX = backgroundRotation.value
                        translationY = backgroundTranslationY.value
                    },
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.None,
            )
        }
        // Main Content
        AlviRoBadgeContent(
            Modifier
                .padding(start = 58.dp, top = size, end = 58.dp)
                .graphicsLayer {
                    // The badge shares the alpha but uses its own rotation and translation; its
                    // top padding of size pushes it below the title area.
                    this.alpha = alpha.value
                    rotationX = badgeRotation.value
                    translationY = badgeTranslationY.value
                },
            visible,
            resources,
            competitionId,
            badgeTitle,
            description,
            footer,
            travelBenefits,
            onInfoClick,
            tag,
            resources.getAlviroCardNoTicket(),
        )
        // The front tape uses the same modifiers and animation values as the back tape, so both
        // tapes move as one around the badge.
        val backgroundLiAlt = remember(resources) { resources.getAlviroFrontTape() }
        backgroundLiAlt?.let { backgroundRes ->
            Image(
                painter = painterResource(id = backgroundRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 58.dp)
                    .height(size + UefaTheme.sizes.spacing.l)
                    .fillMaxWidth()
                    .graphicsLayer {
                        this.alpha = alpha.value
                        rotationX = backgroundRotation.value
                        translationY = backgroundTranslationY.value
                    },
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.None,
            )
        }
        // The title is optional; its top padding is half the size minus spacing.m, so size 200.dp
        // with spacing.m of 16.dp places it 84.dp from the top.
        title?.let {
            Text(
                it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = size / 2 - UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                    ),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}

/**
 * Renders nothing unless showWallet is true and the not-ready message is non-empty; this holds
 * even when the wallet is ready.
 */
@Composable
fun WalletSection(
    showWallet: Boolean,
    isWalletReady: Boolean,
    onWalletClick: (Context) -> Unit,
    context: Context,
    alviRoNotReadyYetMessage: String
) {
    // Remembered outside the branches, so the tooltip's open or closed state survives
    // recompositions while the wallet stays not ready.
    val tooltipState = remember { mutableStateOf(false) }

    if (showWallet && alviRoNotReadyYetMessage.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(
                top = UefaTheme.sizes.spacing.s,
                bottom = UefaTheme.sizes.spacing.l,
            ),
        ) {
            // When ready, a tap goes straight to onWalletClick with the Context captured in
            // AlviRoSection.
            if(isWalletReady){
                Image(
                    modifier = Modifier
                        .height(UefaTheme.sizes.spacing.xl2)
                        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl2))
                        .clickable{
                            onWalletClick(context)
                        },
                    painter = painterResource(id = R.drawable.add_to_google_wallet),
                    contentDescription = null
                )
            }else{
                // Dismissing the balloon by any means resets the state, so the next tap on the
                // image opens it again instead of first toggling a stale true to false.
                val onDismiss: () -> Unit = { tooltipState.value = false }
                // Theme values are read here in composable scope and captured, because the builder
                // block only configures the balloon builder.
                val sizes = UefaTheme.sizes
                val colors = UefaTheme.colors
                val builder = rememberBalloonBuilder {
                    setCornerRadius(sizes.roundCorners.xl2.value)
                    setTextColor(colors.neutral.text01.toArgb())
                    setOnBalloonDismissListener(onDismiss)
                }
                // The image passed as content is the anchor, and the balloon opens above it while
                // the shared state is true.
                ToolTipBalloon(
                    title = alviRoNotReadyYetMessage,
                    align = BalloonAlign.TOP,
                    isToolTipBaloonShownState = tooltipState,
                    builder = builder,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.add_to_google_wallet),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // Toggles the tooltip, so a second tap closes it.
                            tooltipState.value = !tooltipState.value
                        },
                    )
                }
            }
        }
    }
}
