/*
 * Lays out the fixed header for the notification settings screen: the header string from resources
 * in the theme's bold xl style, with theme xl spacing above and below it and theme l horizontal
 * padding.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun NotificationSettingsInfo() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same xl spacer is repeated after the text, so the header sits between two equal gaps
        // and needs no vertical padding of its own.
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.xl)
                .fillMaxWidth(),
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                ),
            text = stringResource(id = R.string.core_lib_settings_notifications_header),
            style = UefaTheme.typography.xl_130_SystemBold,
            color = UefaTheme.colors.neutral.text01,
        )
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.xl)
                .fillMaxWidth(),
        )
    }
}
