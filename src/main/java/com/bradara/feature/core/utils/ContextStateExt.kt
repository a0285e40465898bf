package com.bradara.feature.core.utils

import android.content.Context
import android.content.res.Configuration

/** A copy of the context's configuration as it stands now (theme, locale, font scale). */
fun Context.currentContextState(): Configuration = Configuration(resources.configuration)
