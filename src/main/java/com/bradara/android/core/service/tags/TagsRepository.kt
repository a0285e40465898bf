/*
 * Builds tag definitions for a competition from a remotely loaded list of nodes. The list is
 * fetched by list name and language, and only nodes whose event type is SPECTATOR_TAG are kept.
 * Each node's "key:value" sub-types become one TagDefinition. Colors resolve to color resources
 * named "<theme>_<name>", trying the competition's themes in order, and icons resolve to drawables
 * named "ic_<name>". A node is dropped when its key, title or any of its three colors is missing;
 * only the icon may be absent.
 */
package com.bradara.android.core.service.tags

import android.content.Context
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.core.language.DefType
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.AttributeEvent
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.WebContainerByTagLoader
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

@Module
@InstallIn(SingletonComponent::class)
class TagsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eidosRemoteDataSource: EidosRemoteDataSource,
    private val competitionThemeMapper: CompetitionThemeMapper,
) {

    suspend fun loadTagsDefinition(listName: String, language: String, competitionId: String): List<TagDefinition> {
        val url = EidosUrlParamBuilder(
            listname = listName,
            language = language,
        ).buildUpperParam()

        // When the container loader returns null, no tags are produced rather than an error.
        val wrapper = WebContainerByTagLoader(eidosRemoteDataSource, url).load() ?: return emptyList()

        return wrapper.nodes.values.toList()
            .filter { it.attributes.event?.type == AttributeEvent.EventType.SPECTATOR_TAG }
            .mapNotNull { node ->
                val title = node.title
                // Each tag is a "key:value" string, such as "background:primary_0.5", given as
                // one of the event's sub-types (the only list the event attribute carries).
                val tags = node.attributes.event?.subTypes.orEmpty().filterNotNull()

                // Parsing "key:value"
                val tagMap = tags.mapNotNull { tag ->
                    val parts = tag.split(":")
                    // The split is on every colon, so "key:a:b" gives three parts and is skipped.
                    // With duplicate keys, toMap keeps the last pair.
                    if (parts.size == 2) parts[0] to parts[1] else null
                }.toMap()

                val key = tagMap["key"]

                // A tag without "background", "tint" or "contentColor" gets a null color here,
                // which later drops the whole node.
                val backgroundColor = resolveColorDefinition(context, tagMap["background"], competitionId)
                val tintColor = resolveColorDefinition(context, tagMap["tint"], competitionId)
                val contentDynamicColor = resolveColorDefinition(context, tagMap["contentColor"], competitionId)

                // Only a thrown exception yields null here; otherwise the identifier is kept as
                // getIdentifier returns it. For example, "Star" is looked up as "ic_star".
                val iconResId = tagMap["icon"]?.let { iconName ->
                    try {
                        val sanitizedName = "ic_${iconName.lowercase()}"
                        context.resources.getIdentifier(
                            sanitizedName,
                            DefType.DRAWABLE.literal(),
                            context.packageName,
                        )
                    } catch (e: Exception) {
                        null
                    }
                }

                // The title must be non-empty, and all three colors must have resolved before a
                // definition is built.
                if (!key.isNullOrEmpty() && title.isNotEmpty() &&
                    backgroundColor != null && tintColor != null && contentDynamicColor != null
                ) {
                    TagDefinition(
                        key = key,
                        title = title,
                        bgColor = backgroundColor,
                        tintColor = tintColor,
                        contentColor = contentDynamicColor,
                        iconResId = iconResId,
                    )
                } else {
                    null
                }
            }
    }

    private fun resolveColorDefinition(
        context: Context,
        colorString: String?,
        contextCompetitionId: String,
    ): TagDefinition.ColorDefinition? {
        // An absent tag value means there is no color, and the caller rejects the node.
        if (colorString == null) return null

        // For "primary_0.5" the name is "primary" and the alpha is "0.5". For "dark_blue_0.5" the
        // name is "dark" and "blue" is read as the alpha, which falls back to 1.0.
        val parts = colorString.split("_")
        val colorName = parts[0]
        val alphaString = parts.getOrNull(1)

        // The order of the returned themes sets priority, so the first theme that has a matching
        // resource wins.
        val themesToTry = competitionThemeMapper.getThemesForCompetitionId(contextCompetitionId, null, null)

        var colorResId: Int? = null

        for (themeName in themesToTry) {
            val resName = "${themeName}_$colorName"

            colorResId = try {
                context.resources.getIdentifier(resName, DefType.COLOR.literal(), context.packageName)
            } catch (e: Exception) {
                null
            }

            if (colorResId != null && colorResId != 0) {
                break
            }
            // Only a non-zero identifier counts as found
            colorResId = null
        }

        // A missing or unparseable alpha means fully opaque.
        val alpha = alphaString?.toFloatOrNull() ?: 1.0f

        return if (colorResId != null) {
            TagDefinition.ColorDefinition(colorResId, alpha)
        } else {
            null
        }
    }
}
