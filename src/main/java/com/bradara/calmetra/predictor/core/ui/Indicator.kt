/*
 * Draws the selected-tab underline for a Material3 tab row as a 2dp rounded bar in the theme's
 * primary text colour.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabIndicatorScope.Indicator(index: Int) {
    // With `matchContentSize` false the bar spans the whole tab width at `index`, and the -1dp
    // offset raises it by half its 2dp height.
    Box(
        modifier =
            Modifier
                .tabIndicatorOffset(index, matchContentSize = false)
                .offset(y = (-1).dp)
                .height(2.dp)
                .background(Theme.colors.neutral.text01, RoundedCornerShape(2.dp)),
    )
}
