/*
 * Shows a dialog where the user picks a landscape, portrait or square share image, and saves the
 * chosen one through ShareViewModel. A tile click records a tracking event, goes through a
 * write-permission request, and then starts the save in a coroutine. The result turns into a
 * toast, and on success the toast's action opens the saved image; the dialog closes in both cases.
 * If the permission helper hands over a proceed callback, the dialog shows an explanation and a
 * confirm button that runs it, in place of the tiles.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.LocalToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastType
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.ImageRatio
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel
import com.bradara.calmetra.ui.shared.components.rememberWritePermissionRequest
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Draws one clickable image tile inside the caller's Row; while loading, the tile ignores clicks,
 * is dimmed to 60% opacity and shows a spinner on top.
 */
@Composable
private fun DownloadImage(scope: RowScope, @DrawableRes drawable: Int,
                          weight: Float, loading: Boolean, onClick: () -> Unit) {
    // Running in the RowScope receiver is what makes the weight modifier available here.
    scope.run {
        // The padding comes after the border, so the image sits inside the 1.5dp frame and does
        // not paint over it.
        Box(Modifier
                .clickableThemed(enabled = !loading, onClick = onClick)
                .border(1.5.dp, Theme.colors.neutral.ui02, RectangleShape)
                .padding(1.5.dp)
                .weight(weight)
                .alpha(if (loading) 0.6f else 1f), Alignment.Center) {
            Image(painterResource(id = drawable), "", Modifier
                    .fillMaxSize()
                    .padding(1.5.dp), contentScale = ContentScale.FillWidth)
            // The spinner is drawn over the dimmed image only while the view model reports a save
            // in progress.
            if (loading) {
                CircularProgressIndicator(Modifier.size(32.dp), Theme.colors.base.interaction, 2.dp)
            }
        }
    }
}

@Composable
fun SaveImage(data: Any?, close: () -> Unit, viewModel: ShareViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val competitionId = themeParams().competitionId
    val trackingData = trackingData()
    val toast = LocalToastDispatcher.current
    // A safe cast is used, so data of any other type becomes null and is handled like a missing
    // hash.
    val saveData = data as? SaveImageData
    // Without a hash there is nothing to save, so the dialog closes and the rest of the
    // composition is skipped.
    if (saveData?.hash == null) {
        close.invoke()
        return
    }

    // Pending action shown behind the permission explanation; null when no explanation is needed
    val permissionState = remember { mutableStateOf<(() -> Unit)?>(null) }

    // The wrapper runs proceed and then clears the state, which hides the explanation and brings
    // the tile row back.
    val writePermission = rememberWritePermissionRequest { proceed -> permissionState.value = { proceed.invoke(); permissionState.value = null } }

    // These strings are read during composition because stringResource is composable and cannot be
    // called inside the coroutine.
    val shareSaved = stringResource(R.string.gh_bracket_share_saved)
    val shareOpen = stringResource(R.string.gh_bracket_share_open)
    val shareError = stringResource(id = R.string.gh_bracket_share_save_error)
    val saveImage: (API.ImageType) -> Unit = { type ->
        scope.launch {
            // A null result means the save failed; otherwise the result is used as the data URI of
            // a view intent.
            val result = viewModel.saveImage(saveData.hash, saveData.ts, type, competitionId)
            if (result != null) {
                toast.show(shareSaved, actionLabel = shareOpen) {
                    // runCatching keeps a failed startActivity, for example when no app can view
                    // images, from crashing the toast action.
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(result, "image/*")
                        context.startActivity(intent)
                    }
                }
            }
            else toast.show(shareError, ToastType.Image)
            // Close runs after either toast, so the dialog is dismissed whether or not the save
            // worked.
            close.invoke()
        }
    }

    // The pick is tracked before permission is requested, so attempts are recorded even if
    // permission is never granted.
    val pickImage: (API.ImageType, ImageRatio) -> Unit = { type, ratio ->
        Framework.trackEvent(trackingData, Screen.View, Event.PickImage, TrackingParam.Ratio to ratio.value)
        writePermission.request { saveImage(type) }
    }

    Column(Modifier.padding(16.dp, 24.dp, 16.dp, 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When a pending action is stored, the explanation replaces the tile row until the user
        // confirms.
        permissionState.value?.let { request ->
            Text(stringResource(R.string.gh_bracket_share_permissions_title), style = Theme.typography.LB)
            Spacer(Modifier.size(12.dp))
            Text(stringResource(R.string.gh_bracket_share_permissions_text),
                    style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02))
            Spacer(Modifier.size(28.dp))
            ButtonSolid(R.string.gh_bracket_button_positive, onClick = request)
        } ?: run {
            Text(stringResource(R.string.gh_bracket_share_save_dialog), style = Theme.typography.LB)
            // Bottom alignment lines up tiles of different heights along their lower edges.
            Row(Modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp), Arrangement.SpaceEvenly, Alignment.Bottom) {
                // The weights 1, 0.5 and 0.5 add up to 2, so the landscape tile gets half of the
                // width left after the two 16dp spacers, and the other two tiles get a quarter
                // each.
                DownloadImage(this, themeDrawables().shareLandscape, 1f,
                        viewModel.loading) { pickImage(API.ImageType.LANDSCAPE, ImageRatio.Landscape) }
                Spacer(Modifier.size(16.dp))
                DownloadImage(this, themeDrawables().sharePortrait, 0.5f,
                        viewModel.loading) { pickImage(API.ImageType.PORTRAIT, ImageRatio.Portrait) }
                Spacer(Modifier.size(16.dp))
                DownloadImage(this, themeDrawables().shareSquare, 0.5f,
                        viewModel.loading) { pickImage(API.ImageType.SQUARE, ImageRatio.Square) }
            }
        }
    }
}
