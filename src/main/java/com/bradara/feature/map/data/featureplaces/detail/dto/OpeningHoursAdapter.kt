package com.bradara.feature.map.data.featureplaces.detail.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The adapter that MapRetrofitModule adds to the map's Moshi. No opening-hours model of the feature
 * places stands in the tree, so it adapts no type and Moshi's own adapters answer.
 */
class OpeningHoursAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
