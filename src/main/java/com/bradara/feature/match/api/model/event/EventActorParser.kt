package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonQualifier

/** Marks an event actor that EventActorJsonAdapter reads (its person's class depends on its type). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class EventActorParser
