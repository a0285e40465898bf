/*
 * Shows the language picker as a modal bottom sheet whose content is rendered with the app's
 * chosen language instead of the device locale. A tap on the scrim, a swipe down and a selection
 * in LanguageSelection all call the same dismiss callback.
 */
package com.bradara.feature.uefatv.components

import android.content.res.Configuration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Locale

@Composable
fun LanguageBottomSheet(
    modifier: Modifier,
    sheetState: SheetState,
    onLanguagePaneDismissed: () -> Unit,
) {

    val currentLocaleConfiguration = LocalContext.current
    // Works on a copy so that setting the locale leaves the context's own resources configuration
    // unchanged.
    val configuration = Configuration(currentLocaleConfiguration.resources.configuration)
    configuration.setLocale(Locale(LanguageHelper.getCurrentLanguage().toLowercaseString()))
    // Context whose resources resolve in the app's selected language
    val appContext = currentLocaleConfiguration.createConfigurationContext(configuration)

    // An empty dragHandle means no handle is drawn, and the scrim dims the screen behind it to
    // half-transparent black.
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        containerColor = UefaTheme.colors.elevation.background,
        scrimColor = Color.Black.copy(
            alpha = 0.5f
        ),
        dragHandle = {},
        onDismissRequest = { onLanguagePaneDismissed() },
        content = {
            CompositionLocalProvider(LocalContext provides appContext) {
                LocalizedComposable {
                    // Passing the dismiss callback as onClick means picking a language reports the
                    // pane as dismissed, the same as a scrim tap.
                    LanguageSelection(onClick = onLanguagePaneDismissed)
                }
            }
        }
    )
}
