package com.bradara.feature.draw.ui

/**
 * The text a draw card shows: fixed text (DrawText) or the prefix of a countdown (CountdownText).
 */
sealed class DrawTextType
