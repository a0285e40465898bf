/*
 * Builds composable content lambdas, run in an AnimatedVisibilityScope, for a bracket match unit's
 * header and scores. Both read from the same BracketMatchUnitUiModel, and the header's layout
 * depends on the kind of footer data in its matchUnit.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.NoFooterData

/**
 * The header is drawn only when footer data exists. With NoFooterData the lambda emits nothing,
 * not even the spacer.
 */
internal fun bracketMatchUnitHeaderContent(
	model: BracketMatchUnitUiModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
	val footerData = model.matchUnit.footerData
	if (footerData !is NoFooterData) {
		Column {
			val headerData = model.headerData
			// The footer data goes to the header component along with the title, subtitle and
			// label.
			BracketMatchUnitHeaderComponent(headerData.title, headerData.subtitle, footerData, headerData.label)
			// Live footers sit directly below the header without spacing
			if (footerData !is LiveFooterData) {
				Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
			}
		}
	}
}

/**
 * The scores component always gets a fixed 48dp size, whatever the model holds.
 */
internal fun bracketMatchUnitScoresContent(
	model: BracketMatchUnitUiModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
	val matchUnit = model.matchUnit
	BracketMatchUnitScoresComponent(Modifier.size(48.dp), matchUnit.score, matchUnit.scoreDetails)
}
