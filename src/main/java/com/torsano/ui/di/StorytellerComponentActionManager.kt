package com.torsano.ui.di

import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCase
import com.torsano.ui.common.ContextHolder
import com.torsano.ui.compose.components.cards.ActionManager

/**
 * The SDK graph's action manager, as the graph makes it (createActionManager): a new one on each
 * read, on the graph's context and logger, with a clip check on a repository of its own.
 */
internal val StorytellerComponent.actionManager: ActionManager
    get() = ActionManager(
        ContextHolder(context),
        loggerProvider.get(),
        HasClipContentUseCase(clipsComponent().clipRepository()),
    )
