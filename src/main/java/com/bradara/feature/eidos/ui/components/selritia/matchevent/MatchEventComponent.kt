/*
 * Draws one match event card in Compose. MatchEventContent is the entry point: it stacks an
 * optional divider header, an optional bold header, the body and an optional footer in a Column,
 * and passes every click callback down to the composable that raises it. The isBoldEvent flag is
 * read at each level, where it paints the card background and picks the text, link and footer
 * colours. The body renders a mixed content list by runtime type, then any player pill section.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchevent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.playerpill.ActorPill
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillWithActions
import com.bradara.euro2016.R
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.components.selritia.EditorialPostFooter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.date.formatTimeAgo
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioImageComponent
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventComponent
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventData
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponent
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent

/** Brand icon centred between two thin divider lines. */
@Composable
internal fun BrandHeader(modifier: Modifier) {
    // The two 1dp boxes each take weight 1f, so they split the width left after the 16dp icon
    // equally and keep the icon centred. For example, 200dp of spare width gives each box 100dp,
    // and its horizontal padding takes spacing s off both sides of the drawn line.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = 0.dp)
                .weight(1f)
                .height(1.dp)
                .background(
                    color = UefaTheme.colors.elevation.elevation01,
                    shape = RectangleShape
                )
        )
        Image(
            painter = painterResource(id = R.drawable.brand_icon_light),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Box(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = 0.dp)
                .weight(1f)
                .height(1.dp)
                .background(
                    color = UefaTheme.colors.elevation.elevation01,
                    shape = RectangleShape
                )
        )
    }
}

/**
 * Lays out an optional time column beside a Column of content items and an optional player pill
 * section. Bold events use text01 for both the HtmlText colour and the link style, while other
 * events use text02 and primary01. In bold mode primary01 is the card background set by
 * MatchEventContent, so it is not used as text there.
 */
@Composable
internal fun MatchEventBody(
    modifier: Modifier,
    isBoldEvent: Boolean,
    timeData: TimeComponentData?,
    contentList: List<Any>,
    playerPillData: MatchEventComponentData.BasePlayerPillData?,
    onImageClick: (url: String, photoId: String, caption: String?) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onPlayerClickListener: (playerId: String, teamId: String) -> Unit
) {
    // HtmlText takes the text colour as an ARGB Int, so toArgb is applied here, while textColor
    // stays a Compose Color for the link style.
    val linkColor =
        if (isBoldEvent) UefaTheme.colors.neutral.text01.toArgb() else UefaTheme.colors.neutral.text02.toArgb()
    val textColor =
        if (isBoldEvent) UefaTheme.colors.neutral.text01 else UefaTheme.colors.brand.primary01

    // When timeData is null the time component is left out entirely, so the content column starts
    // at the row's edge.
    Row(modifier = modifier) {
        if (timeData != null) {
            TimeComponent(timeData, isBoldEvent)
        }
        Column {
            // Each item gets horizontal spacing l, and every item but the first also gets top
            // spacing l, so items are separated by l with no gap above the list. With three items
            // the top paddings are 0, l, l. This local modifier shadows the function parameter,
            // which has already been applied to the Row.
            contentList.forEachIndexed { index: Int, content: Any ->
                val modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l,
                    top = if (index > 0) UefaTheme.sizes.spacing.l else 0.dp,
                    bottom = 0.dp
                )
                // Items are dispatched by runtime type, and anything that is not InfoEventData,
                // AspectRatioComposeData or String matches no branch and draws nothing. Strings
                // are rendered as HTML. A link tap is forwarded only when its url is non-null, and
                // null is always passed as the second argument.
                when (content) {
                    is InfoEventData -> InfoEventComponent(modifier, content)
                    is AspectRatioComposeData -> AspectRatioImageComponent(
                        modifier,
                        content,
                        { url, photoId, caption -> onImageClick(url, photoId, caption) }
                    )

                    is String -> HtmlText(
                        modifier,
                        content,
                        linkColor,
                        UefaTheme.typography.urlStyle.copy(textColor = textColor),
                        { _, url, _ -> url?.let { onLinkClick(it, null) } },
                        TextViewStyle.fromTextStyle(
                            LocalContext.current,
                            UefaTheme.typography.s_150_System
                        ),
                        true
                    )
                }
            }
            // Unlike the content items, the pill section always gets top spacing l, even when
            // contentList is empty.
            if (playerPillData != null) {
                PlayerPillSection(modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.l,
                    bottom = 0.dp
                ), playerPillData, onPlayerClickListener)
            }
        }
    }
}

/**
 * Adapts the shared editorial footer to this card. The unselected colour is text01 on bold events
 * and text03 otherwise, and accent01 is always the second colour. Like and dislike taps are
 * forwarded unchanged, with the button data and the boolean flag.
 */
@Composable
internal fun FooterBar(
    modifier: Modifier,
    date: String,
    likeDislikeData: LikeDislikeButtonData?,
    isBoldEvent: Boolean,
    onLikeClick: (LikeDislikeButtonData, Boolean) -> Unit,
    onDislikeClick: (LikeDislikeButtonData, Boolean) -> Unit
) {
    val unselectedColor =
        if (isBoldEvent) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.text03

    EditorialPostFooter(
        modifier = modifier,
        publicationTimeText = date,
        likeDislikeState = likeDislikeData,
        primaryColor = unselectedColor,
        secondaryColor = UefaTheme.colors.brand.accent01,
        onLikeClick = { data, liked -> onLikeClick(data, liked) },
        onDislikeClick = { data, disliked -> onDislikeClick(data, disliked) }
    )
}

/**
 * Chooses the header by its concrete subtype. A gallery adds fill-width and wrap-height to the
 * caller's modifier and reports a tap as the header itself, the tapped index and an empty string.
 * An image header uses the modifier as given and forwards url, photo ID and caption to the same
 * onImageClick that body images use.
 */
@Composable
internal fun BoldHeaderSection(
    modifier: Modifier,
    header: MatchEventComponentData.BoldHeader,
    onImageClick: (url: String, photoId: String, caption: String?) -> Unit,
    onGalleryImageClick: (MatchEventComponentData.BoldHeader, Int, String) -> Unit
) {
    when (header) {
        is MatchEventComponentData.GalleryBoldHeaderData -> {
            GalleryCompositionComponent(
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                data = header.galleryData,
                onImageClick = { index: Int -> onGalleryImageClick(header, index, "") }
            )
        }

        is MatchEventComponentData.ImageBoldHeaderData -> {
            AspectRatioImageComponent(
                modifier = modifier,
                data = header.aspectRatioComposeData,
                onClick = { url, photoId, caption -> onImageClick(url, photoId, caption) }
            )
        }
    }
}

@Composable
internal fun MatchEventContent(
    modifier: Modifier,
    data: MatchEventComponentData,
    onImageClick: (url: String, photoId: String, caption: String?) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onGalleryImageClick: (MatchEventComponentData.BoldHeader, Int, String) -> Unit,
    onPlayerClickListener: (playerId: String, teamId: String) -> Unit,
    onLikeClick: (LikeDislikeButtonData, Boolean) -> Unit,
    onDislikeClick: (LikeDislikeButtonData, Boolean) -> Unit
) {
    // The brand background is set on the caller's modifier, so it covers every section of the
    // Column, including the header and the footer.
    val surfaceModifier = if (data.isBoldEvent) {
        modifier.background(
            color = UefaTheme.colors.brand.primary01,
            shape = RectangleShape
        )
    } else {
        modifier
    }

    Column(modifier = surfaceModifier) {
        // The divider header gets horizontal spacing m and bottom spacing s, but no top spacing.
        if (data.displayTopCircleDivider) {
            BrandHeader(
                Modifier.fillMaxWidth().wrapContentHeight().padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    top = 0.dp,
                    bottom = UefaTheme.sizes.spacing.s
                )
            )
        }
        // A bold header, when present, is drawn full width above the body.
        data.boldHeader?.let { header ->
            BoldHeaderSection(Modifier.fillMaxWidth().wrapContentHeight(), header, onImageClick, onGalleryImageClick)
        }
        // The body is padded m on every side and is always drawn, even when its content list is
        // empty and it has no time or pill data.
        MatchEventBody(
            Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.m), data.isBoldEvent, data.timeData, data.dataContent, data.playerPillData, onImageClick,
            onLinkClick, onPlayerClickListener
        )
        // The footer is only drawn when present. Its publication date is formatted through
        // formatTimeAgo before being passed as the date text.
        data.footerData?.let { footer: MatchEventComponentData.FooterData ->
            FooterBar(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    top = 0.dp,
                    bottom = 0.dp
                ),
                footer.publicationDate.formatTimeAgo(LocalContext.current),
                footer.likeDislikeData,
                data.isBoldEvent,
                onLikeClick,
                onDislikeClick
            )
        }
    }
}

@Composable
internal fun PlayerPillSection(
    modifier: Modifier,
    data: MatchEventComponentData.BasePlayerPillData,
    onPlayerClickListener: (playerId: String, teamId: String) -> Unit
) {
    // Card actor data uses ActorPill with no click callback. Card player data passes null for
    // the team indicator. Substitution data draws two pills, indicator false then true, with
    // large spacing between them.
    when (data) {
        is MatchEventComponentData.CardActorPillData -> ActorPill(modifier, data.actor)
        is MatchEventComponentData.CardPlayerPillData -> Box(modifier = modifier) {
            // The Box carries the section modifier, because PlayerPillWithActions is not given
            // that modifier directly.
            PlayerPillWithActions(data.player, indicatorIsTeamA = null, onClick = { playerId, teamId -> onPlayerClickListener(playerId, teamId) })
        }
        is MatchEventComponentData.SubstitutionPlayerPillData -> Column(modifier = modifier) {
            // Both pills forward taps to the same listener, so the caller can tell them apart only
            // by the player and team IDs it receives.
            PlayerPillWithActions(data.primaryPlayer, indicatorIsTeamA = false, onClick = { playerId, teamId -> onPlayerClickListener(playerId, teamId) })
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
            PlayerPillWithActions(data.secondaryPlayer, indicatorIsTeamA = true, onClick = { playerId, teamId -> onPlayerClickListener(playerId, teamId) })
        }
    }
}
