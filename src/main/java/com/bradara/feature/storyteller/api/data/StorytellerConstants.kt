/*
 * Bundles the application context and environment for injection, so the remote data source can
 * read manifest metadata.
 */
package com.bradara.feature.storyteller.api.data

import android.content.Context
import com.bradara.feature.core.network.misc.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class StorytellerConstants @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val env: Environment,
)
