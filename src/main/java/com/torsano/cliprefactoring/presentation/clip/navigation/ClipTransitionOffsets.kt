package com.torsano.cliprefactoring.presentation.clip.navigation

/** A clip list opens sliding in a full width from the right. */
internal val ClipEnterOffset: (Int) -> Int = { it }

/** The list shown again on back comes in a full width from the right, as the lists move left. */
internal val NavEnterOffset: (Int) -> Int = { it }

/** The list that leaves slides out a full width to the left. */
internal val NavExitOffset: (Int) -> Int = { -it }
