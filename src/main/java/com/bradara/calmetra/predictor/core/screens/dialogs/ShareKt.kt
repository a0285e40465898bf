/*
 * Renders the share sheet: a title, a button to save the image, a button to share text through the
 * system chooser, and an Instagram button shown only when Framework reports it can handle
 * instagram. The untyped data is cast to ShareData. Its onEvent callback is called with an event
 * before each button does its work. All three buttons show the view model's loading state. Save
 * and native share close the sheet at once, while Instagram closes it only when the view model's
 * callback runs.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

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
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.theme.themeStrings
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.LocalToastDispatcher
import com.bradara.calmetra.predictor.core.ui.ToastType
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Share(
    data: Any?,
    close: () -> Unit,
    model: ShareViewModel = hiltViewModel()
) {
    // Any argument other than ShareData fails here; the destructuring takes title, past flag,
    // image URL, link and event callback in component order.
    val (title, isPast, imageUrl, link, onEvent) = data as ShareData

    val context = LocalContext.current
    val competitionId = themeParams().competitionId

    val dispatcher = LocalBottomSheetDispatcher.current
    val toast = LocalToastDispatcher.current

    // Strings are resolved during composition because stringResource cannot be called inside the
    // click lambdas; past items use their own template, and both templates are formatted with the
    // title.
    val text = if (isPast) {
        stringResource(themeStrings().shareTextPast, title)
    } else {
        stringResource(themeStrings().shareText, title)
    }
    // Captured now so the Instagram callback can fall back to it later.
    val error = stringResource(R.string.gh_predictor_share_save_error)
    val instagramColors = Theme.colors.instagramColors

    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.gh_predictor_share_title),
            modifier = Modifier.padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = Theme.typography.XLM
        )
        ButtonSolid(
            textRes = R.string.gh_predictor_share_save,
            icon = R.drawable.gh_predictor_ic_download,
            loading = model.loading
        ) {
            onEvent(Event.ShareImage, emptyArray())

            close()

            // Runs after close, so this sheet is dismissed and the save-image sheet opens with the
            // same image URL and event callback.
            dispatcher.show(
                BottomSheets.SaveImage,
                SaveImageData(imageUrl, onEvent)
            )
        }
        ButtonBorder(
            textRes = R.string.gh_predictor_share_share,
            iconRes = R.drawable.gh_predictor_ic_share,
            loading = model.loading
        ) {
            onEvent(Event.ShareNative, emptyArray())

            close()

            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The message is the formatted text, a single space, then the link.
                putExtra(Intent.EXTRA_TEXT, "$text $link")
            }.also {
                // A chooser with no title lets the user pick the receiving app.
                context.startActivity(
                    Intent.createChooser(
                        it,
                        null
                    )
                )
            }
        }
        if (Framework.canHandle("instagram")) {
            ButtonBorder(
                textRes = R.string.gh_predictor_share_instagram,
                iconRes = R.drawable.gh_predictor_ic_instagram,
                loading = model.loading
            ) {
                onEvent(Event.ShareInstagram, emptyArray())

                // The image URL is passed as the hash, together with the theme's top and bottom
                // Instagram colors and the competition id.
                model.instagram(
                    hash = imageUrl,
                    colorTop = instagramColors.top,
                    colorBottom = instagramColors.bottom,
                    competitionId = competitionId,
                    callback = { success, message ->
                        close()
                        if (!success) {
                            // On failure the view model's message is shown, or the local
                            // save-error string when that message is null; success shows nothing.
                            toast.show(
                                message ?: error,
                                ToastType.Image
                            )
                        }
                    }
                )
            }
        }
    }
}
