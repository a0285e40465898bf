package com.bradara.feature.eidos.ui.components.selritia.reporterheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderConstraints.setup

/**
 * The header of a reporter's comment: the reporter's round avatar with the club logo on its lower
 * edge, then the name over the role. A star reporter's name and role are drawn in the accent
 * colour. The children are placed by MatchReporterHeaderConstraints through their layout ids.
 */
@Composable
fun MatchReporterHeaderComponent(modifier: Modifier, data: MatchReporterHeaderData, isStarReporter: Boolean) {
    val sizes = UefaTheme.sizes
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
        constraintSet = ConstraintSet { setup(sizes) },
    ) {
        ReporterHeaderAvatar(data.reporterAvatarUrl)
        // The icon starts where this spacer starts, so it overlaps the avatar's end by its width.
        Spacer(Modifier.layoutId(MatchReporterHeaderLayoutId.AVATAR_SPACER).width(sizes.spacing.s))
        data.clubLogoData?.let { ReporterHeaderClubLogo(it) }
        ReporterHeaderTitle(data.name, isStarReporter)
        ReporterHeaderSubtitle(data.role, isStarReporter)
    }
}

/** The reporter's picture in a 40dp circle; the avatar placeholder while none is loaded. */
@Composable
fun ReporterHeaderAvatar(url: String?) {
    val context = LocalContext.current
    Image(
        painter = rememberAsyncImagePainter(
            model = context.newImageRequestBuilder()
                .data(url)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .fallback(R.drawable.placeholder_avatar)
                .build(),
            imageLoader = AvatarImageLoader.getImageLoader(context),
        ),
        contentDescription = null,
        modifier = Modifier
            .layoutId(MatchReporterHeaderLayoutId.REPORTER_AVATAR)
            .size(40.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}

/** The club logo on the avatar's lower edge. */
@Composable
fun ReporterHeaderClubLogo(clubLogoData: ClubLogoData) {
    ClubLogoComponent(
        modifier = Modifier
            .layoutId(MatchReporterHeaderLayoutId.REPORTER_ICON)
            .size(16.dp),
        clubLogoData = clubLogoData,
        clubLogoSize = ClubLogoSize.S,
    )
}

@Composable
fun ReporterHeaderTitle(text: String, isStarReporter: Boolean) {
    Text(
        modifier = Modifier.layoutId(MatchReporterHeaderLayoutId.NAME),
        text = text,
        color = if (isStarReporter) UefaTheme.colors.brand.accent01 else UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.s_130_SystemBold,
    )
}

@Composable
fun ReporterHeaderSubtitle(text: String, isStarReporter: Boolean) {
    Text(
        modifier = Modifier.layoutId(MatchReporterHeaderLayoutId.ROLE),
        text = text,
        color = if (isStarReporter) UefaTheme.colors.brand.accent01 else UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.xs_130_System,
    )
}
