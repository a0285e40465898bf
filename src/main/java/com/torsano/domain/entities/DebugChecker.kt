package com.torsano.domain.entities

import android.content.pm.ApplicationInfo
import com.torsano.Storyteller
import com.torsano.ui.di.StorytellerComponentHolder

/**
 * The SDK's debug mode: on while the host app is built debuggable. In it, read and seen state is
 * neither kept nor reported, so the same content can be viewed again.
 */
fun Storyteller.Companion.isDebugEnabled(): Boolean =
    StorytellerComponentHolder.component.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
