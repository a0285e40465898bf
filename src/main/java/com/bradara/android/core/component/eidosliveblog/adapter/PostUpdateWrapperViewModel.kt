/*
 * Adds an update operation to the post wrapper; the four shared values are passed to the base
 * constructor and are also held in this class's own overriding properties.
 */
package com.bradara.android.core.component.eidosliveblog.adapter

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import java.util.Date

/**
 * The generic content type T is passed through to the base class unchanged.
 */
class PostUpdateWrapperViewModel<T>(
    override val id: String,
    override val eventTime: Date,
    override val content: T?,
    override val sponsor: Sponsor?,
    val operation: SelriTiaUpdateType,
    // Accepted for callers but not stored.
    text: String?,
) : PostWrapperViewModel<T>(id, eventTime, content, sponsor)
