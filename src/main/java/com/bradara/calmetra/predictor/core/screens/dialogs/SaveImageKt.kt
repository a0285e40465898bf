/*
 * Shows a dialog body that lets the user pick one of three image shapes, asks for write permission
 * and then saves a shared image through ShareViewModel. Tapping a tile records a pick event and
 * starts the permission request. When the request hands back a continuation, it is parked in
 * onPendingAction and the dialog switches to a permission explanation whose button runs it. Saving
 * runs in a coroutine, shows a success toast with an open action or an error toast, and then
 * closes the dialog. While viewModel.loading is true, the tiles are disabled and show a spinner.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.ui.LocalToastDispatcher
import com.bradara.calmetra.predictor.core.ui.ToastType
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.ImageRatio
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel
import com.bradara.calmetra.ui.shared.components.rememberWritePermissionRequest
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun SaveImage(
    saveImageData: Any?,
    close: () -> Unit,
    viewModel: ShareViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val competitionId = themeParams().competitionId
    val toast = LocalToastDispatcher.current
    // The cast throws unless the caller passes a SaveImageData, so a null or other argument fails
    // here. Its first two components become the image hash and the pick callback.
    val (hash, onPick) = saveImageData as SaveImageData

    // A non-null value switches the Column below into its permission branch, and clearing it
    // switches back to the tiles.
    val onPendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // The proceed callback is not run here; it is stored, so nothing is saved until the user taps
    // the permission button.
    val permissionRequest = rememberWritePermissionRequest { proceed ->
        // Hold the request until the user confirms, then run it and clear it
        onPendingAction.value = {
            proceed()
            onPendingAction.value = null
        }
    }

    // These strings are resolved during composition because stringResource cannot be called from
    // inside the coroutine below.
    val shareSaved = stringResource(R.string.gh_predictor_share_saved)
    val shareOpen = stringResource(R.string.gh_predictor_share_open)
    val shareError = stringResource(R.string.gh_predictor_share_save_error)

    // Every captured value is a remember key, so the lambda is rebuilt when any of them changes
    // instead of keeping a stale scope, toast, context or string.
    val saveImage: (API.ImageType) -> Unit = remember(scope, viewModel, hash, competitionId, close, toast, shareSaved, shareOpen, context, shareError) {
        { type: API.ImageType ->
            scope.launch {
                val uri = viewModel.saveImage(
                    hash,
                    type,
                    competitionId
                )

                // A null uri from the view model is treated as a failed save.
                if (uri != null) {
                    toast.show(
                        message = shareSaved,
                        actionLabel = shareOpen,
                        action = {
                            runCatching {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(uri, "image/*")
                                context.startActivity(intent)
                            }
                        }
                    )
                } else {
                    toast.show(shareError, type = ToastType.Image)
                }

                // close runs after either toast, inside the coroutine, so the dialog stays open
                // until the save has finished.
                close()
            }
        }
    }

    val imageSelected = remember(onPick, permissionRequest, saveImage) {
        { type: API.ImageType, ratio: ImageRatio ->
            onPick(Event.PickImage, arrayOf(TrackingParam.Ratio to ratio.value))
            permissionRequest.request { saveImage(type) }
        }
    }

    Column(
        modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Reading the state here makes the Column recompose when a continuation is stored or
        // cleared.
        val permissionRequestAction = onPendingAction.value
        if (permissionRequestAction != null) {
            Text(
                text = stringResource(R.string.gh_predictor_share_permissions_title),
                style = Theme.typography.LB
            )

            Spacer(Modifier.size(12.dp))

            Text(
                text = stringResource(R.string.gh_predictor_share_permissions_text),
                style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02)
            )

            Spacer(Modifier.size(28.dp))

            // The button runs the stored wrapper, which calls proceed and then clears the state.
            ButtonSolid(
                R.string.gh_predictor_share_permissions_button,
                onClick = permissionRequestAction
            )
        } else {
            Text(
                text = stringResource(R.string.gh_predictor_share_save_dialog),
                style = Theme.typography.LB
            )

            Row(Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weights are 16, 9 and 9 out of 34, so the landscape tile gets 16/34 of the
                // row width (minus spacing) and the other two get 9/34 each.
                Sample(16f, 16, 9, viewModel.loading) {
                    imageSelected(API.ImageType.LANDSCAPE, ImageRatio.Landscape)
                }

                Sample(9f, 9, 16, viewModel.loading) {
                    imageSelected(API.ImageType.PORTRAIT, ImageRatio.Portrait)
                }

                Sample(9f, 1, 1, viewModel.loading) {
                    imageSelected(API.ImageType.SQUARE, ImageRatio.Square)
                }
            }
        }
    }
}

@Composable
private fun RowScope.Sample(weight: Float, width: Int, height: Int, loading: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(6.dp)

    // Clipping before clickableThemed keeps the touch feedback inside the rounded corners. The
    // padding after the border insets the inner filled box by 4dp, and alpha fades the children,
    // spinner included, to 0.6 while loading.
    Box(
        modifier = Modifier
            .clip(shape)
            .clickableThemed(enabled = !loading, onClick = onClick)
            .weight(weight)
            .aspectRatio(width.toFloat() / height)
            .border(2.dp, Theme.colors.neutral.ui02, RoundedCornerShape(6.dp))
            .padding(4.dp)
            .alpha(if (loading) 0.6f else 1f),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.neutral.ui02, shape = RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text("$width:$height", style = Theme.typography.LM)
        }

        // The spinner is centred over the ratio label by the outer Box's contentAlignment.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                strokeWidth = 2.dp,
                color = Theme.colors.base.primary01,
            )
        }
    }
}
