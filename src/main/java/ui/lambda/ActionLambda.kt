/*
 * Dispatches one Function1 to one of seven actions chosen by kind, casting the untyped
 * onClickIndex, item and argument to whatever that kind expects. Kinds 0 and 1 forward a photo
 * position, the gallery photos and the sponsor to a three-argument callback. Kind 2 returns a
 * Modifier with a moving gradient background, and 3 and 4 show a copy dialog from the debug menu.
 * Kind 5 and the rest pass a match item or id to a one-argument callback. Only kind 2 returns
 * something other than Unit.
 */
package ui.lambda

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.IntSize
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.alviro.front.component.animation.gradientColors
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.ucl.ui.drawer.DebugMenuItems

class ActionLambda(
    val kind: Int,
    val onClickIndex: Any?,
    val item: Any?
) : Function1<Any?, Any?> {
    /**
     * If kind does not match the runtime types of the stored values or the argument, the cast
     * throws ClassCastException. The constructor checks nothing.
     */
    override fun invoke(position: Any?): Any? {
        when (kind) {
            0 -> {
                val item = item as UiGalleryData
                (onClickIndex as Function3<Any?, Any?, Any?, Any?>).invoke(
                    position as Int,
                    item.photos,
                    item.sponsor
                )
            }
            1 -> {
                // The item must be a GalleryBoldHeaderData, because the second cast fails for any
                // other BoldHeader.
                val item = item as MatchEventComponentData.BoldHeader
                (onClickIndex as Function3<Any?, Any?, Any?, Any?>).invoke(
                    position as Int,
                    (item as MatchEventComponentData.GalleryBoldHeaderData).galleryData.photos,
                    item.galleryData.sponsor
                )
            }
            2 -> {
                // horizontal gradient shifted by the animated offset and spanning the measured size
                val frontShowSubmitButton = (item as State<Float>).value
                val textureSize = (onClickIndex as MutableState<IntSize>).value

                // With an offset of 30 and a size of 200×100, the gradient runs from (30, 0) to
                // (230, 100). As the offset changes, the whole gradient slides sideways.
                return (position as Modifier).background(Brush.linearGradient(gradientColors, Offset(frontShowSubmitButton, 0.0f), Offset(frontShowSubmitButton + textureSize.width, textureSize.height.toFloat())))
            }
            3 -> {
                // Reading result needs a task that has already completed successfully; otherwise
                // getResult throws instead of waiting.
                val installationToken = (item as Task<InstallationTokenResult>).result.token
                (onClickIndex as DebugMenuItems).showCopyDialog(position as AppCompatActivity, "Firebase Token", installationToken)
            }
            // The item string is shown as given, with no lookup.
            4 -> {
                (onClickIndex as DebugMenuItems).showCopyDialog(position as AppCompatActivity, "Pushwoosh HWID", item as String)
            }
            5 -> {
                val matchItem = (item as HospitalityMatchItem).matchItem
                (onClickIndex as Function1<Any?, Any?>)(matchItem)
            }
            else -> {
                // Only the id is forwarded, whereas kind 5 forwards the nested matchItem object.
                val matchId = (item as MatchUnitUiModel).matchId
                (onClickIndex as Function1<Any?, Any?>)(matchId)
            }
        }
        // Every kind except 2 ends here.
        return Unit
    }
}
