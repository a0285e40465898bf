package com.bradara.feature.core.utils

import android.content.Context
import android.content.res.Configuration

/** A copy of the context's configuration as it stands now (theme, locale, font scale). */
fun Context.currentContextState(): Configuration = Configuration(resources.configuration)

/** Whether the context shows the light theme: any night mode but "yes" counts as light. */
fun isLightMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
