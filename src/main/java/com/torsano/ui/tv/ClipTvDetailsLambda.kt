/*
 * Wraps the clip TV screen as a composable lambda. It captures the screen's arguments and, when
 * invoked with a composer, calls ClipTvHelpers.ClipTvScreen with them and with the stored changed
 * flags, lowest bit set, passed through updateChangedFlags; its own integer argument is ignored.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import java.util.HashMap

class ClipTvDetailsLambda(
    private val modifier: Modifier,
    private val feedTitle: String,
    private val description: String,
    private val clipKey: ClipKey,
    private val analyticsProps: HashMap<String, Any>,
    private val actions: (ClipModel) -> Unit,
    val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ClipTvHelpers.ClipTvScreen(
            modifier,
            feedTitle,
            description,
            clipKey,
            analyticsProps,
            actions,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
