/*
 * Draws a toolbar action as a composable that is invoked once per action type. Only the
 * notifications type draws anything, and only when a badge count is present. Its icon button shows
 * that count, announces contentLabel as its state and the localized notification title as its
 * description, and calls onClick when tapped. High contrast is applied only when both highContrast
 * and forceContrast are true.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.IconActionButton
import com.bradara.feature.common.components.paneka.toolbar.IconContrastType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class ToolbarActionContent(
    val badgeCount: Int?,
    val contentLabel: String,
    val highContrast: Boolean,
    val forceContrast: Boolean,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        type: ToolbarActionType,
        isPrimary: Boolean
    ) {
        // Any action type other than notifications produces no UI.
        when (type) {
            ToolbarActionType.NOTIFICATIONS -> {
                if (badgeCount != null) {
                    val title = stringResource(R.string.core_lib_notification_title)
                    IconActionButton(
                        Modifier.semantics {
                            stateDescription = contentLabel
                            contentDescription = title
                        },
                        badgeCount,
                        null,
                        if (highContrast && forceContrast) IconContrastType.HIGH_CONTRAST else IconContrastType.NONE,
                        onActionTap = onClick
                    )
                }
            }

            else -> Unit
        }
    }
}
