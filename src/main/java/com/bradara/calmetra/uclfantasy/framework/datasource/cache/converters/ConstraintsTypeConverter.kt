/*
 * Keeps the constraint feed's recommendations, matchday numbers and price filters in Room as JSON
 * text, with one string column per value. Each writer hands its value to the injected
 * DataSerializer. Each reader parses the text back, using a TypeToken for generic lists and a
 * plain Class for NewPriceFilterE. Because of @ProvidedTypeConverter, the instance has to be
 * supplied to the Room builder.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.PriceFilterEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@ProvidedTypeConverter
class ConstraintsTypeConverter(private val dataSerializer: DataSerializer) {

    @TypeConverter
    fun fromRecommendationToString(recommendationEntity: List<RecommendationEntity>?): String = dataSerializer.toJson(recommendationEntity)

    @TypeConverter
    fun fromStringToRecommendations(json: String?): List<RecommendationEntity>? {
        val listType = object : TypeToken<List<RecommendationEntity>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    @TypeConverter
    fun fromMatchDayListToString(matchDays: List<Int>?) : String = dataSerializer.toJson(matchDays)

    @TypeConverter
    fun fromStringToMatchDayList(json: String?): List<Int>? {
        // The token keeps Int as the element type, so stored text such as [1, 2, 3] is read with
        // the element type known.
        val listType = object : TypeToken<List<Int>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    @TypeConverter
    fun fromNewPriceFiltersToString(priceFilterNew: NewPriceFilterE?): String = dataSerializer.toJson(priceFilterNew)

    /**
     * The return type is non-null, and null or empty text is not checked before parsing.
     */
    @TypeConverter
    fun fromStringToNewPriceFilters(json: String?): NewPriceFilterE = dataSerializer.fromJson(json, NewPriceFilterE::class.java)

    @TypeConverter
    fun fromPriceFiltersToString(priceFilterNew: List<PriceFilterEntity>?): String = dataSerializer.toJson(priceFilterNew)

    @TypeConverter
    fun fromStringToPriceFilters(json: String?): List<PriceFilterEntity>? {
        val listType = object : TypeToken<List<PriceFilterEntity>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }
}
