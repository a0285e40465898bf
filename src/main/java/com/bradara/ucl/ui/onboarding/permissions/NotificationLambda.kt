/*
 * Holds a composable lambda drawing the localised skip label, padded 17 dp each side, in the
 * current theme's colour and type style.
 */
package com.bradara.ucl.ui.onboarding.permissions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Stored as a value so it can fill a composable content slot.
 */
internal val notificationLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.generic_skip),
        modifier = Modifier.padding(horizontal = 17.dp),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.s_110_SystemSemiBold,
    )
}
