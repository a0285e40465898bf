package com.torsano.domain.entities

import android.os.Parcelable
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The action of a page, clip, category or empty state. The first seven parameters are passed by
 * position, so their order is fixed; the rest describe a category's call to action,
 * clipId names the clip whose button was tapped, the ids name what the action opens, and
 * isPrimaryButtonClicked tells a clip's primary button from its secondary one.
 */
@Parcelize
@Serializable
data class Action(
    val type: ActionType,
    val title: String? = null,
    val url: String? = null,
    val label: String? = null,
    val sourceLocation: String? = null,
    val sheetHeight: SheetHeight? = null,
    val socialSharing: String? = null,
    val text: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val iconUrl: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val iconColor: String? = null,
    val ctaLabel: String? = null,
    val deepLink: String? = null,
    val clipId: String? = null,
    val storyId: String? = null,
    val categoryId: String? = null,
    val clipCollectionId: String? = null,
    val appId: String? = null,
    val id: String? = null,
    val isPrimaryButtonClicked: Boolean = false,
) : Parcelable
