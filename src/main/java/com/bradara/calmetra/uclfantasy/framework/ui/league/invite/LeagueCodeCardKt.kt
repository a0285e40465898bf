/*
 * Draws a fixed-size square card that shows a league's name and code for sharing. A Box stacks
 * three layers in order: a background stretched to the box, a centered logo, and a column of texts
 * on top. The two label texts come from translation keys with English defaults. The preview
 * renders the model's default values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueCodeCard(leagueCodeCardUiModel: LeagueCodeCardUiModel) {
    // The card is always 295 by 295 dp whatever the screen size. Children are drawn in declaration
    // order, so each later one sits on top.
    Box(modifier = Modifier.width(295.dp).height(295.dp), contentAlignment = Alignment.Center) {
        // matchParentSize stretches the background to the box without changing the box's own
        // measured size.
        Image(painter = painterResource(id = R.drawable.uclfantasy_bg_league_code_card),
            contentDescription = "", modifier = Modifier.matchParentSize())
        // Padding comes after height, so the 155 dp includes 6 dp on each side and leaves 143 dp
        // for the logo. It is cropped to fill that area.
        Image(painter = painterResource(id = R.drawable.uclfantasy_ic_share_graphic_logo),
            contentDescription = "", modifier = Modifier
                .height(155.dp)
                .padding(6.dp), alignment = Alignment.Center, contentScale = ContentScale.Crop)
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column is centered vertically, so this 120 dp spacer pushes the text group down
            // below the centered logo instead of over it.
            Spacer(modifier = Modifier.height(120.dp))
            Text(
                text = leagueCodeCardUiModel.leagueName,
                style = Theme.typography.LM.copy(
                    color = Theme.colors.neutral.text01,
                    fontWeight = FontWeight(600)
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The explicit fontWeight argument wins over the style's weight of 400, so this label
            // renders semi-bold (600).
            Text(
                text = "league_graphic_code_label".getTranslation(default = "League code"),
                fontWeight = FontWeight.SemiBold,
                style = TextStyle(
                    color = Theme.colors.neutral.text02.copy(0.7f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                )
            )
            // The code is drawn in opaque white at 40 sp, with 3 sp between letters so each
            // character stands apart.
            Text(
                text = leagueCodeCardUiModel.leagueCode,
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 40.sp,
                    fontWeight = FontWeight(800),
                    letterSpacing = 3.sp
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Letter spacing of 0.5 em scales with the 16 sp font, so the characters get 8 sp
            // between them.
            Text(
                text = "league_graphic_hashtag_label".getTranslation(default = "#UCLFantasy"),
                style = TextStyle(
                    color = colorResource(id = R.color.uclfantasy_interaction),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.5.em
                )
            )
        }
    }

}

@Preview
@Composable
fun LeagueCodeCardPreview() {
    LeagueCodeCard(LeagueCodeCardUiModel())
}
