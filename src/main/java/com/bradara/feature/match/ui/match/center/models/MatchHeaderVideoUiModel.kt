package com.bradara.feature.match.ui.match.center.models

/**
 * Base UI model for video content in the match header.
 */
abstract class MatchHeaderVideoUiModel
