package com.bradara.calmetra.bracket.core.ui

/**
 * The trophy as a small (S) icon beside the final, or big (B) on the home screen.
 */
enum class TrophySize { S, B }
