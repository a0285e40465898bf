package com.bradara.feature.uefatv.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.button.PkButton
import com.bradara.feature.common.components.paneka.button.PkButtonShape
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Lays out [content] with the configuration of the current LocalContext, so that string
 * resources resolve in that context's language (the language sheet provides the app's own).
 */
@Composable
fun LocalizedComposable(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalConfiguration provides LocalContext.current.resources.configuration) {
        content()
    }
}

/**
 * The language pane: tells that UEFA TV may not be in the app's language; its button closes the
 * pane through [onClick].
 */
@Composable
fun LanguageSelection(onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.l)) {
        Text(
            text = stringResource(R.string.uefatv_language_pane_title),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        Text(
            text = stringResource(R.string.uefatv_language_pane_message),
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.s_150_System,
        )
        PkButton(
            modifier = Modifier.fillMaxWidth().padding(top = UefaTheme.sizes.spacing.l),
            text = stringResource(R.string.uefatv_language_pane_button),
            shape = PkButtonShape.REGULAR,
            backgroundColor = UefaTheme.colors.brand.primary01,
            contentColor = UefaTheme.colors.neutral.ui00,
            textStyle = UefaTheme.typography.xs_110_SystemSemiBold,
            height = 48.dp,
            iconRes = null,
            onClick = onClick,
        )
    }
}
