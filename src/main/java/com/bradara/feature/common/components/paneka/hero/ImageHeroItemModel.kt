/*
 * Describes a hero item shown as an image: on top of the fields every HeroItem carries, it adds an
 * image url and its own isAnimated flag. equals and hashCode read the same nine properties, so any
 * two models that are equal also hash alike, and they can be compared or deduplicated in lists and
 * state.
 */
package com.bradara.feature.common.components.paneka.hero

import com.bradara.feature.common.components.ComposeStringBuilder

class ImageHeroItemModel(
    override val id: String,
    override val isLive: Boolean,
    override val sponsorImageUrl: String?,
    override val titleImageUrl: String?,
    override val title: String?,
    override val description: ComposeStringBuilder?,
    override val actions: List<HeroItemAction>,
    val url: String?,
    val isAnimated: Boolean
) : HeroItem(
    id = id,
    isLive = isLive,
    sponsorImageUrl = sponsorImageUrl,
    titleImageUrl = titleImageUrl,
    title = title,
    description = description,
    actions = actions
) {

    /**
     * Equality needs other to be an ImageHeroItemModel and all nine properties to match, so a
     * plain HeroItem with the same base fields is never equal to one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageHeroItemModel) return false

        if (id != other.id) return false
        if (isLive != other.isLive) return false
        if (sponsorImageUrl != other.sponsorImageUrl) return false
        if (titleImageUrl != other.titleImageUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // actions is compared as a List, so the same actions in a different order make the models
        // unequal.
        if (actions != other.actions) return false

        if (url != other.url) return false
        if (isAnimated != other.isAnimated) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, with null counting as 0, in
     * the same order in which equals checks them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + isLive.hashCode()
        result = result * 31 + (sponsorImageUrl?.hashCode() ?: 0)
        result = result * 31 + (titleImageUrl?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + actions.hashCode()
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + isAnimated.hashCode()
        return result
    }

    /**
     * Prints every property, and the nullable ones appear as null.
     */
    override fun toString(): String {
        return "ImageHeroItemModel(id=$id, isLive=$isLive, sponsorImageUrl=$sponsorImageUrl, titleImageUrl=$titleImageUrl, title=$title, description=$description, actions=$actions, url=$url, isAnimated=$isAnimated)"
    }
}
