/*
 * Places the shared banner component, feeding it the banners held by the given database.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.ui.shared.components.Banner as SharedBanner
import com.bradara.calmetra.ui.shared.model.Banner

/**
 * Callers that pass only db get 24dp of top padding, with no other padding, and the TOP position
 * type.
 */
@Composable
internal fun Banner(db: DB, padding: PaddingValues = PaddingValues(top = 24.dp), type: Banner.PositionType = Banner.PositionType.TOP) =
    SharedBanner(db.banners(), Modifier.padding(padding), type)
