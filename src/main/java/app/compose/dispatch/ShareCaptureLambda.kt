/*
 * Zero-argument callback whose six untyped slots are read in the way kind selects. Kind 0 builds
 * the lineup composable from the competition theme, lineup data, status and view model. It mounts
 * that composable in an invisible ComposeView on the activity's decor view and attaches a global
 * layout listener, which receives the view, context, theme, a capture callback and the root. Any
 * other kind forwards all six slots to onPlayAgainClick in order and returns its result.
 */
package app.compose.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import app.ui.compose.ComposeScreenLambda
import com.bradara.android.core.component.ui.compose.ComposeContentWrapper
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.lineups.components.share.CaptureComposableListener
import com.bradara.feature.lineups.components.share.ShareLineupConfig
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenContractor
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.onPlayAgainClick

public class ShareCaptureLambda(public val first: Any?, public val second: Any?, public val third: Any?, public val fourth: Any?, public val fifth: Any?, public val sixth: Any?, public val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // For kind 0, first is the Activity, second a Context, third the CompetitionTheme,
            // fourth the LineupDataModel, fifth the LineUpStatus and sixth the LineUpViewModel;
            // any mismatch throws at its cast.
            val composable = ComposeScreenLambda(1, third as CompetitionTheme, fourth as LineupDataModel, fifth as LineUpStatus, sixth as LineUpViewModel)
            val content = ComposableLambdaImpl(1148784832, composable, true)
            // The DispatchingLambda built from the status, view model and context is the callback
            // that CaptureComposableListener receives.
            val captureCallback = DispatchingLambda(0, fifth as LineUpStatus, sixth as LineUpViewModel, second as Context)
            val config = ShareLineupConfig()
            // Rendered off-screen (invisible) so the lineup can be captured as an image
            val lineupView = ComposeView(first as Activity).apply {
                alpha = 0.0f
                visibility = View.INVISIBLE
                setContent(ComposableLambdaImpl(67501071, ComposeContentWrapper(content, 10), true) as @Composable () -> Unit)
            }
            // first.window compiles because the cast to Activity just above smart-casts first, and
            // the same root is handed to the listener below.
            val root = first.window.decorView as ViewGroup
            // The fixed 1080 by 2480 pixel layout params set the size the lineup is laid out at,
            // whatever the screen size.
            root.addView(lineupView, ViewGroup.LayoutParams(1080, 2480))
            lineupView.viewTreeObserver.addOnGlobalLayoutListener(CaptureComposableListener(lineupView, second as Context, third as CompetitionTheme, captureCallback, root))
        }
        else -> onPlayAgainClick(first as Track, second as TypeTrackingKey, third as Bundle, fourth as Function1<String?, Unit>, fifth as String, sixth as MOLResultScreenContractor.State)
    }
}
