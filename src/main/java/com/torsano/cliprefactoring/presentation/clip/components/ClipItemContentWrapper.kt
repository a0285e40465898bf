/*
 * Restart-style lambda for ClipSeekBar. It captures every argument of one call and replays that
 * call with a supplied composer, so the composable can run again with the same inputs.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * All constructor values reach ClipSeekBar unchanged and in the same order; only changedFlags is
 * altered before the call.
 */
internal class ClipItemContentWrapper(
    private val clip: ClipModel,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val isSelected: Boolean,
    private val onClick: (Long) -> Unit,
    private val onToggle: (Long) -> Unit,
    private val itemContent: ((Long, Long, Long) -> Unit)?,
    private val onValueChange: (Long) -> Unit,
    private val modifier: Modifier,
    private val theme: UiTheme.Theme,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit marks the call as forced, so flags 6 become 7 before
        // updateChangedFlags adjusts them for the new call.
        val changed = updateChangedFlags(changedFlags or 1)
        ClipSeekBar(
            clip,
            textColor,
            backgroundColor,
            isSelected,
            onClick,
            onToggle,
            itemContent,
            onValueChange,
            modifier,
            theme,
            composer,
            changed,
        )
    }
}
