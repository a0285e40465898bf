/*
 * Adds one full-width header item to a lazy list, showing the translated "Transfers by matchday"
 * label in the theme's LB typography recoloured to neutral text01.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * This is an extension on LazyListScope, so it can only be called inside a lazy list's content
 * builder, and each call adds another header item.
 */
fun LazyListScope.transferHeaderItem() {
    item {
        Text(
            text = getTranslation("transfer_by_matchday", "Transfers by matchday"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp),
            style = theme.typography.LB.copy(color = uclTheme.colors.neutral.text01)
        )
    }
}
