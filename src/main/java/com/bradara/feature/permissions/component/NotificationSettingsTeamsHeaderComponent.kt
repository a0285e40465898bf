/*
 * Draws a teams section header: a bold title taken from the model's string resource id and, when
 * addEmptyPlaceHolder is set, a secondary placeholder text below it. The same flag also widens the
 * title's bottom spacing.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel

@Composable
fun TeamsHeader(
    modifier: Modifier,
    model: NotificationSettingsHeaderModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is reused for both texts, so whatever it carries applies to each
        // one separately. The title's bottom padding is large when the placeholder follows and
        // medium otherwise.
        Text(
            text = stringResource(model.title),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
            modifier =
            modifier.padding(
                top = UefaTheme.sizes.spacing.m,
                bottom = if (model.addEmptyPlaceHolder)
                    UefaTheme.sizes.spacing.l
                else
                    UefaTheme.sizes.spacing.m,
            )
        )
        // The placeholder adds its own large bottom gap, so a header with a placeholder ends with
        // more space than one without.
        if (model.addEmptyPlaceHolder) {
            Text(
                text = stringResource(R.string.core_lib_settings_notificatios_no_fav_fol_teams),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System,
                modifier =
                modifier.padding(bottom = UefaTheme.sizes.spacing.l)
            )
        }
    }
}
