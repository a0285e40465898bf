/*
 * Sealed root of the player overview entry models, enabling exhaustive when checks.
 */
package com.bradara.feature.playerpages.ui.overview.model

internal sealed class PlayerDetailsOverviewUiModel
