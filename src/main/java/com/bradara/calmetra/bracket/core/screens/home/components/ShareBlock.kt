/*
 * Renders a column of sharing buttons for a season leaderboard: Save, Share, and Instagram, which
 * appears only when the framework reports it can handle "instagram". The composable resolves
 * context, theme values, strings, tracking data and dispatchers during composition, then passes
 * them to plain private functions that run on click. Each click handler first records a tracking
 * event for the view screen, then acts. Save opens a bottom sheet, Share launches the system
 * chooser, and Instagram hands off to ShareViewModel with a callback that may show an error toast.
 * All three buttons take their loading state from the same model.loading value.
 */
package com.bradara.calmetra.bracket.core.screens.home.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.SaveImageData
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.LocalToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastType
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The leaderboard is nullable, and each handler copes with a null value. The model defaults to a
 * Hilt-provided ShareViewModel, so callers normally pass only the leaderboard and showTitle.
 */
@Composable
fun ShareBlock(
    leaderboard: SeasonLeaderboard?,
    showTitle: Boolean,
    model: ShareViewModel = hiltViewModel()
) {
    // These composition locals and string resources can only be read inside composition. The
    // onClick lambdas run outside it, so the values are captured here and passed to the handlers
    // as arguments.
    val context = LocalContext.current
    val params = themeParams()
    val data = trackingData()
    val dispatcher = LocalBottomSheetDispatcher.current
    val toastDispatcher = LocalToastDispatcher.current
    val shareContent = stringResource(themeStrings().shareContent)
    val saveErrorText = stringResource(R.string.gh_bracket_share_save_error)
    val instagramColors = Theme.colors.instagramColors

    Column(
        modifier = Modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When showTitle is false, the block shows only the buttons, without the title, the body
        // text or the 24dp gap before them.
        if (showTitle) {
            // Column title
            Text(
                text = stringResource(R.string.gh_bracket_share_title),
                modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.XLM
            )

            // Column text
            Text(
                text = stringResource(R.string.gh_bracket_share_text),
                textAlign = TextAlign.Center,
                style = Theme.typography.SR
            )

            Spacer(Modifier.size(24.dp))
        }

        // Save button
        ButtonSolid(
            R.string.gh_bracket_share_save,
            onClick = { openSaveImage(data, dispatcher, leaderboard) },
            iconRes = R.drawable.gh_bracket_ic_download,
            loading = model.loading
        )

        Spacer(Modifier.size(8.dp))

        // Share button
        ButtonBorder(
            R.string.gh_bracket_share_share,
            onClick = { shareText(data, context, shareContent, params, leaderboard) },
            iconRes = R.drawable.gh_bracket_ic_share,
            loading = model.loading
        )

        // The Instagram button and its 8dp spacer are added only when this check returns true
        // during composition.
        if (Framework.canHandle("instagram")) {
            Spacer(Modifier.size(8.dp))

            // Instagram button
            ButtonBorder(
                R.string.gh_bracket_share_instagram,
                onClick = {
                    shareToInstagram(
                        data,
                        model,
                        leaderboard,
                        instagramColors,
                        params,
                        toastDispatcher,
                        saveErrorText
                    )
                },
                iconRes = R.drawable.gh_bracket_ic_instagram,
                loading = model.loading
            )
        }
    }
}

/**
 * Does nothing when hideToast is true. Otherwise it prefers the callback's text, so (false, null)
 * shows message, (false, "x") shows "x", and (true, anything) shows nothing.
 */
private fun showSaveErrorToast(
    dispatcher: ToastDispatcher,
    message: String,
    hideToast: Boolean,
    overrideMessage: String?
) {
    if (!hideToast) {
        dispatcher.show(overrideMessage ?: message, ToastType.Image)
    }
}

/**
 * Builds the shared text from the themed share content, a single space, and the view URL built
 * from the game id and the leaderboard's hash and update time.
 */
private fun shareText(
    data: TrackingData,
    context: Context,
    shareContent: String,
    params: Params,
    leaderboard: SeasonLeaderboard?
) {
    Framework.trackEvent(data, Screen.View, Event.ShareNative)

    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    // A null leaderboard sends an empty hash and a null update time to API.getViewUrl, so the
    // Share button still produces text.
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        shareContent + " " +
                API.getViewUrl(
                    params.gameId,
                    leaderboard?.hash ?: "",
                    leaderboard?.bracketUpdatedAt
                )
    )

    // A null chooser title leaves the picker without a custom heading. The activity is started
    // from the context captured in ShareBlock.
    val shareIntent = Intent.createChooser(sendIntent, null)
    context.startActivity(shareIntent)
}

/**
 * Unlike the share paths, this one passes the hash to SaveImageData as a nullable value instead of
 * defaulting it to an empty string.
 */
private fun openSaveImage(
    data: TrackingData,
    dispatcher: BottomSheetDispatcher,
    leaderboard: SeasonLeaderboard?
) {
    Framework.trackEvent(data, Screen.View, Event.ShareImage)
    dispatcher.show(
        BottomSheets.SaveImage,
        SaveImageData(leaderboard?.hash, leaderboard?.bracketUpdatedAt)
    )
}

/**
 * The message is the save-error string resolved in ShareBlock. It is shown only if the view model
 * invokes the callback, and only when that callback does not ask to hide the toast.
 */
private fun shareToInstagram(
    data: TrackingData,
    model: ShareViewModel,
    leaderboard: SeasonLeaderboard?,
    colors: Colors.InstagramColors,
    params: Params,
    dispatcher: ToastDispatcher,
    message: String
) {
    Framework.trackEvent(data, Screen.View, Event.ShareInstagram)

    // The model receives the hash (empty when there is no leaderboard), the update time, the
    // theme's top and bottom Instagram colors, and the competition id. It reports back through
    // (hideToast, overrideMessage).
    model.instagram(
        leaderboard?.hash ?: "",
        leaderboard?.bracketUpdatedAt,
        colors.top,
        colors.bottom,
        params.competitionId
    ) { hideToast, overrideMessage ->
        showSaveErrorToast(
            dispatcher = dispatcher,
            message = message,
            hideToast = hideToast,
            overrideMessage = overrideMessage
        )
    }
}
