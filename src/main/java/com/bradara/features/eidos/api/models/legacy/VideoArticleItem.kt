/*
 * Holds a video block of an article: a required video id and preview image url, plus optional
 * credits, caption, subtype, publication date, duration, width and height. equals checks all nine
 * fields in this order and returns false at the first mismatch. hashCode folds the same nine
 * fields by factor 31 and counts each null as 0, so items that are equal always hash alike.
 * toString lists the fields in declaration order.
 */
package com.bradara.features.eidos.api.models.legacy

import java.util.Date

class VideoArticleItem(
    val videoId: String,
    val previewImageUrl: String,
    val credits: String?,
    val caption: String?,
    val subtype: String?,
    val publicationDate: Date?,
    val duration: String?,
    val width: Double?,
    val height: Double?
) : ArticleItem(Type.VIDEO) {

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + previewImageUrl.hashCode()
        result = 31 * result + (credits?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        // Date hashing derives from its millisecond time, in step with Date.equals.
        result = 31 * result + (publicationDate?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        // Double.hashCode uses the value's bits. So 0.0 and -0.0 hash differently, which agrees
        // with the object comparison in equals.
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoArticleItem(videoId=$videoId, previewImageUrl=$previewImageUrl, credits=$credits, caption=$caption, subtype=$subtype, publicationDate=$publicationDate, duration=$duration, width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoArticleItem) return false
        if (videoId != other.videoId) return false
        if (previewImageUrl != other.previewImageUrl) return false
        if (credits != other.credits) return false
        if (caption != other.caption) return false
        if (subtype != other.subtype) return false
        // Date equality compares millisecond instants. Two separate Date objects for the same
        // moment match.
        if (publicationDate != other.publicationDate) return false
        if (duration != other.duration) return false
        // Compared as objects, not by IEEE 754 rules
        if ((width as Any?) != (other.width as Any?)) return false
        if ((height as Any?) != (other.height as Any?)) return false
        return true
    }
}
