/*
 * Builds the simulator's chip-shaped primary button with its fixed icon, title and text style. The
 * caller supplies the click action and decides where the button is placed.
 */
package com.bradara.feature.simulator.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SimulatorFloatingButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.padding(all = UefaTheme.sizes.spacing.m),
        text = stringResource(R.string.simulator_floating_button_title),
        shape = ButtonShape.CHIP,
        iconRes = R.drawable.ic_drawer_simulator,
        textStyle = UefaTheme.typography.s_110_SystemSemiBold,
        onClick = onClick
    )
}
