/*
 * Builds the share sheet's actions for one bracket, taking the hash and timestamp from a ShareData
 * when the sheet was opened with one. Saving closes this sheet and opens the save image sheet.
 * Native sharing closes it and starts the system chooser with the share text and the bracket's
 * view URL. The Instagram action appears only when Framework.canHandle allows it and hands the
 * hash, timestamp, theme colours and competition id to ShareViewModel, closing the sheet from its
 * callback. Every action is tracked under Screen.View first, and all buttons take the view model's
 * loading flag.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.LocalToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastType
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The share sheet: the bracket of data (a ShareData) saved as an image, shared as a link or
 * shared to an Instagram story, as the home screen's share block does. Anything that is not a
 * ShareData shares an empty hash.
 */
@Composable
fun Share(data: Any?, close: () -> Unit, viewModel: ShareViewModel = hiltViewModel()) {
    // A safe cast: any other type, or null, leaves shareData null, so the hash falls back to an
    // empty string and the timestamp to null.
    val shareData = data as? ShareData
    val context = LocalContext.current
    val params = themeParams()
    val trackingData = trackingData()
    // Used by the save action to open the next sheet.
    val dispatcher = LocalBottomSheetDispatcher.current
    val toast = LocalToastDispatcher.current
    // Resolved during composition, as the click handlers run outside it.
    val shareContent = stringResource(themeStrings().shareContent)
    // The fallback message of the Instagram toast, resolved here for the same reason as
    // shareContent.
    val saveError = stringResource(R.string.gh_bracket_share_save_error)
    // Read here too, so the Instagram request gets the theme's top and bottom colours as they are
    // at composition.
    val instagramColors = Theme.colors.instagramColors

    Column(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.gh_bracket_share_title),
            Modifier.padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = Theme.typography.XLM
        )
        ButtonSolid(R.string.gh_bracket_share_save, iconRes = R.drawable.gh_bracket_ic_download, loading = viewModel.loading) {
            Framework.trackEvent(trackingData, Screen.View, Event.ShareImage)
            // This sheet closes before the save image sheet opens.
            close()
            // Both values are null when no ShareData was given.
            dispatcher.show(BottomSheets.SaveImage, SaveImageData(shareData?.hash, shareData?.ts))
        }
        ButtonBorder(R.string.gh_bracket_share_share, iconRes = R.drawable.gh_bracket_ic_share, loading = viewModel.loading) {
            Framework.trackEvent(trackingData, Screen.View, Event.ShareNative)
            close()
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareContent + " " + API.getViewUrl(params.gameId, shareData?.hash ?: "", shareData?.ts)
            )
            context.startActivity(Intent.createChooser(sendIntent, null))
        }
        if (Framework.canHandle("instagram")) {
            ButtonBorder(R.string.gh_bracket_share_instagram, iconRes = R.drawable.gh_bracket_ic_instagram, loading = viewModel.loading) {
                Framework.trackEvent(trackingData, Screen.View, Event.ShareInstagram)
                viewModel.instagram(
                    shareData?.hash ?: "",
                    shareData?.ts,
                    instagramColors.top,
                    instagramColors.bottom,
                    params.competitionId
                ) { hideToast, overrideMessage ->
                    close()
                    // The callback always closes the sheet. The toast shows unless hideToast is
                    // set, using overrideMessage when given and otherwise the save error text.
                    if (!hideToast) toast.show(overrideMessage ?: saveError, ToastType.Image)
                }
            }
        }
    }
}
