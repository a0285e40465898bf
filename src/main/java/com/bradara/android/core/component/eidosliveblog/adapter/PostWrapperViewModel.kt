/*
 * Holds an id, an event time, nullable generic content and a nullable sponsor; every property is
 * open so subclasses can override it.
 */
package com.bradara.android.core.component.eidosliveblog.adapter

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.features.eidos.api.models.legacy.datamodel.Identifiable
import java.util.Date

open class PostWrapperViewModel<T>(
    open val id: String,
    open val eventTime: Date,
    open val content: T?,
    open val sponsor: Sponsor?,
) : Identifiable
