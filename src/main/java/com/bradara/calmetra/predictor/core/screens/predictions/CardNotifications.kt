package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.dialogs.NotificationData
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Whether to offer setting up notifications: once they are known, while they are off or a channel
 * is off. The feed card also respects the user's dismissal, the empty match day does not.
 */
internal fun showCardNotifications(vm: MainViewModel, respectDismissal: Boolean = true): Boolean {
    val data = vm.notificationsData ?: return false
    val anyOff = !data.isEnabled || data.channels.any { !it.isEnabled }
    return anyOff && (!respectDismissal || vm.showNotificationsCard)
}

/**
 * The feed card that offers notifications: the theme's picture, a title, a text and a button that
 * opens the notification settings (checked again when they close); the close icon dismisses it.
 */
@Composable
fun CardNotifications(
    data: NotificationsData?,
    dismiss: () -> Unit,
    check: () -> Unit,
    screen: Screen?,
    index: Int,
) {
    val bottomSheet = LocalBottomSheetDispatcher.current
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            RenderResource(themeDrawables().imgCardNotifications) {
                Image(painterResource(it), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
            Text(stringResource(R.string.gh_predictor_matchday_notifications_title), style = Theme.typography.LM)
            Text(
                stringResource(R.string.gh_predictor_matchday_notifications_text),
                Modifier.padding(vertical = 8.dp),
                color = Theme.colors.neutral.text02,
                style = Theme.typography.SM,
            )
            ButtonSolid(R.string.gh_predictor_matchday_notifications_button) {
                data?.let { bottomSheet.show(BottomSheets.Notifications, NotificationData(it)) { check() } }
            }
        }
        IconButton(onClick = dismiss, modifier = Modifier.align(Alignment.TopEnd)) {
            cardNotificationCloseIcon()
        }
    }
}
