/*
 * Lays out a 295 dp square card with a background image stretched to the box and a centered column
 * on top. The column shows a logo, the league name, a translated label, the league code and a
 * translated hashtag. Only leagueName and leagueCode come from the model; every other text, size
 * and color is fixed here or read from Theme and resources. JvmName sets the JVM class that holds
 * these top-level functions to LeagueCodeCardKt.
 */
@file:JvmName("LeagueCodeCardKt")

package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation

/**
 * The card height stays fixed at 295 dp, so a long name or code wraps inside the column instead of
 * growing the card.
 */
@Composable
fun LeagueCodeCard(leagueCodeCardUiModel: LeagueCodeCardUiModel) {
    val theme = Theme
    // Both children are sized from this box. The background uses matchParentSize, so it takes the
    // box's size without enlarging it.
    Box(
        modifier = Modifier
            .width(295.dp)
            .height(295.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Composed before the column, so the column paints on top of it.
        Image(
            painter = painterResource(R.drawable.weurofantasy_bg_league_code_card),
            contentDescription = "",
            modifier = Modifier.matchParentSize()
        )
        // Arrangement.Top stacks children from the top. Vertical positions come only from the
        // logo's top padding and the fixed spacers.
        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Padding comes before width and height, so the 34 dp is added outside the 144 by 57
            // dp logo, making its slot 91 dp tall. FillHeight scales the drawable to 57 dp high,
            // keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.weurofantasy_ic_share_graphic_logo),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 34.dp)
                    .width(144.dp)
                    .height(57.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(23.dp))

            // The name starts 114 dp from the top (34 padding + 57 logo + 23 spacer). The theme's
            // LM style is copied with a neutral text color and weight 600.
            Text(
                text = leagueCodeCardUiModel.leagueName,
                style = theme.typography.LM.copy(
                    color = theme.colors.neutral.text01,
                    fontWeight = FontWeight(600)
                ),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The explicit fontWeight W600 takes precedence over the FontWeight(400) inside style,
            // so this label renders at weight 600. Its color is text02 at 70 percent alpha.
            Text(
                text = getTranslation(
                    "league_graphic_code_label",
                    "League code"
                ),
                fontWeight = FontWeight.W600,
                style = TextStyle(
                    color = theme.colors.neutral.text02.copy(0.7f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                ),
            )

            // Sits directly under the label with no spacer. The 3 sp letter spacing adds 18 sp
            // across a 6-character code like the default one.
            Text(
                text = leagueCodeCardUiModel.leagueCode,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 40.sp,
                    fontWeight = FontWeight(800),
                    letterSpacing = 3.sp
                ),
            )
            Spacer(modifier = Modifier.height(15.dp))
            // 0.5 em spacing scales with the 16 sp size, giving 8 sp per character. The color
            // comes from an app color resource, not from Theme.
            Text(
                text = getTranslation(
                    "league_graphic_hashtag_label",
                    "#WEUROFantasy"
                ),

                style = TextStyle(
                    color = colorResource(R.color.weurofantasy_accent02),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.5f.em
                ),
            )
        }
    }
}

/**
 * Uses the model's default name and code, the same values the fragment shows.
 */
@Preview
@Composable
fun LeagueCodeCardPreview() {
    LeagueCodeCard(LeagueCodeCardUiModel())
}
