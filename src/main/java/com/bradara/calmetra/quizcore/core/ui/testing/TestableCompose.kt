package com.bradara.calmetra.quizcore.core.ui.testing

import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun TestableCompose(
    content: @Composable () -> Unit
) {
    // Supplies the default theme so content that reads Theme finds a provider.
    ThemeProvider(
        theme = Theme(),
        content = {
            content.invoke()
        },
    )
}
