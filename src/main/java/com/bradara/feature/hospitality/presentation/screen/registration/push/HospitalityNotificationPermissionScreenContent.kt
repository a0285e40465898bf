/*
 * Holds, in a companion object, a composable lambda with no parameters that draws the generic_skip
 * string resource as text, using theme spacing, the brand interaction color and a semibold style.
 * Callers invoke instance from inside a composition, and it keeps no state.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.push

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

internal class HospitalityNotificationPermissionScreenContent {
    companion object {
        /**
         * Padding is medium at the start and end and extra small on top, with none at the bottom.
         */
        val instance: @Composable () -> Unit = {
            Modifier.padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.xs,
                end = UefaTheme.sizes.spacing.m
            ).let { modifier ->
                Text(
                    text = stringResource(R.string.generic_skip),
                    modifier = modifier,
                    color = UefaTheme.colors.brand.interaction,
                    style = UefaTheme.typography.s_110_SystemSemiBold
                )
            }
        }
    }
}
