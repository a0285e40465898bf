package com.bradara.feature.storyteller.api.data

import android.content.Context
import com.bradara.feature.core.network.misc.Environment

/**
 * Holds the context used to read manifest meta-data, plus the network environment.
 */
internal class StorytellerConstants(
    internal val context: Context,
    internal val env: Environment,
)
