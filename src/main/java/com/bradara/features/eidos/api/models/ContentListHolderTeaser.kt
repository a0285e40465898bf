/*
 * Wraps one ContentListModel under a "model" key for ContentListHolderTeaserJsonAdapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentListHolderTeaser(
  val model: ContentListModel,
)
