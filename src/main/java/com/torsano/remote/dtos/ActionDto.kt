package com.torsano.remote.dtos

import com.torsano.domain.entities.Action
import com.torsano.domain.settings.entities.ActionType.Companion.getActionType
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.serialization.Serializable

/**
 * An action as the API sends it for a page, clip or followable category. Every key may be absent.
 */
@Serializable
data class ActionDto(
    val type: ActionTypeDto? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val text: String? = null,
    val url: String? = null,
    val label: String? = null,
    val buttonText: String? = null,
    val iconUrl: String? = null,
    val sheetHeight: Int? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val iconColor: String? = null,
    val ctaLabel: String? = null,
    val deepLink: String? = null,
    val storyId: String? = null,
    val categoryId: String? = null,
    val clipCollectionId: String? = null,
    val appId: String? = null,
    val id: String? = null,
) {
    /**
     * The domain action, or null when the type is missing or NONE. isPrimary becomes the
     * action's isPrimaryButtonClicked.
     */
    fun toAction(isPrimary: Boolean): Action? = toDomain(isPrimary).takeIf { type != null && type != ActionTypeDto.NONE }

    /** The domain action; a missing type becomes NONE. isPrimary maps as toAction's does. */
    fun toDomain(isPrimary: Boolean = false): Action = Action(
        type = type.getActionType(),
        title = title,
        url = url,
        label = label,
        sheetHeight = SheetHeight.fromValue(sheetHeight),
        text = text,
        subtitle = subtitle,
        buttonText = buttonText,
        iconUrl = iconUrl,
        backgroundColor = backgroundColor,
        textColor = textColor,
        iconColor = iconColor,
        ctaLabel = ctaLabel,
        deepLink = deepLink,
        storyId = storyId,
        categoryId = categoryId,
        clipCollectionId = clipCollectionId,
        appId = appId,
        id = id,
        isPrimaryButtonClicked = isPrimary,
    )
}
