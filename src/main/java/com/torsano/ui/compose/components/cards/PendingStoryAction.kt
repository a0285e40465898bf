/*
 * Parcelable record of a story action to run later, holding story, category, clip ids, open
 * reason, analytics context and action type. @Parcelize generates the parcel code, so an instance
 * can be stored in a Bundle.
 */
package com.torsano.ui.compose.components.cards

import android.os.Parcelable
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.settings.entities.ActionType
import kotlinx.parcelize.Parcelize
import java.util.HashMap

@Parcelize
internal data class PendingStoryAction(
    val storyId: String?,
    val category: String?,
    val clipId: String?,
    val clipCollectionId: String?,
    val openedReason: OpenedReason,
    val analyticsContext: HashMap<String, String>?,
    val actionType: ActionType
) : Parcelable {

    /**
     * Constructor for actions tied only to a story; clipId and clipCollectionId are set to null.
     */
    constructor(
        storyId: String?,
        category: String?,
        openedReason: OpenedReason,
        analyticsContext: HashMap<String, String>?,
        actionType: ActionType
    ) : this(
        storyId,
        category,
        null,
        null,
        openedReason,
        analyticsContext,
        actionType,
    )

    companion object
}
