/*
 * Holds one list response with items of type T plus version, count and total-post figures. equals,
 * hashCode and toString all cover the same four fields, so two responses are equal exactly when
 * all four match, and hashCode stays consistent with equals.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelriTiaListResponse<T>(
    val version: String,
    val count: Int,
    val totalPosts: Int,
    val result: List<T>
) {
    override fun hashCode(): Int {
        var hash = result.hashCode()
        hash = 31 * hash + count.hashCode()
        hash = 31 * hash + version.hashCode()
        hash = 31 * hash + totalPosts.hashCode()
        return hash
    }

    override fun toString(): String {
        return "SelriTiaListResponse(result=$result, count=$count, version=$version, totalPosts=$totalPosts)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaListResponse<*>) return false

        if (result != other.result) return false
        if (count != other.count) return false
        if (version != other.version) return false

        return totalPosts == other.totalPosts
    }
}
