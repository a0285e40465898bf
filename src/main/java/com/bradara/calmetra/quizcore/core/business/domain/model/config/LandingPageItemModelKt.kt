/*
 * Converts a domain landing page item to its data-layer entity by copying all five fields
 * unchanged; JvmName sets the Java-facing class name.
 */
@file:JvmName("LandingPageItemModelKt")

package com.bradara.calmetra.quizcore.core.business.domain.model.config

import com.bradara.calmetra.quizcore.core.data.model.config.LandingPageItemModelE

fun LandingPageItemModel.toEntity(): LandingPageItemModelE =
    LandingPageItemModelE(
        displayTitle = displayTitle,
        enabled = enabled,
        itemId = itemId,
        order = order,
        visible = visible

    )
