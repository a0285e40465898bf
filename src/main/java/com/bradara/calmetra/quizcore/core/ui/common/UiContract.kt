package com.bradara.calmetra.quizcore.core.ui.common

/** The state a screen shows; a BaseViewModel holds one and replaces it through setState. */
interface UiState

/** Something the user did on a screen, handed to BaseViewModel.handleEvent in order. */
interface UiEvent

/** A one-off action for the screen (navigate, show a toast), delivered once. */
interface UiEffect
