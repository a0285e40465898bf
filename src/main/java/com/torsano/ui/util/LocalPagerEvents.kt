package com.torsano.ui.util

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** What the screen around a clip pager asks of it: scrollToTop brings the list back to its first clip. */
class PagerEvents(val scrollToTop: Flow<Unit> = emptyFlow())

/** The pager events of the screen that holds the clip list; none where no screen provides them. */
val LocalPagerEvents = staticCompositionLocalOf { PagerEvents() }
