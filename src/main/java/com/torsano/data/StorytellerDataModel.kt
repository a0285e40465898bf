package com.torsano.data

import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import java.util.UUID

/**
 * What an embedded stories or clips list shows and how: its theme (null: the global one), the
 * analytics context passed on when an item opens, style, cell type, how many items from which
 * offset (a limit of 0: all), and how many tiles a row shows at once (null: as many as fit).
 */
sealed class StorytellerDataModel {
    abstract val theme: UiTheme?
    abstract val context: Map<String, String>?
    abstract val uiStyle: StorytellerListViewStyle
    abstract val displayLimit: Int
    abstract val cellType: StorytellerListViewCellType
    abstract val offset: Int
    abstract val visibleTiles: Float?

    /** Differs for every model made, so effects keyed on it restart when the model is replaced. */
    val id: String = UUID.randomUUID().toString()

    val isRound: Boolean
        get() = cellType == StorytellerListViewCellType.ROUND

    /** Whether the model names content to load; an invalid model gets no load. */
    abstract val isValid: Boolean

    /** The same for models that show the same content, so their lists share one view model. */
    abstract fun getKey(): String
}

/** A list of the clips of one collection. */
data class StorytellerClipsDataModel(
    override val theme: UiTheme? = null,
    override val context: Map<String, String>? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = 0,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
    override val offset: Int = 0,
    val collection: String = "",
    override val visibleTiles: Float? = null,
) : StorytellerDataModel() {
    override val isValid: Boolean
        get() = collection.isNotBlank()

    override fun getKey(): String = "clips:$collection"
}

/** A list of the stories of the given categories (none: the default stories). */
data class StorytellerStoriesDataModel(
    override val theme: UiTheme? = null,
    override val context: Map<String, String>? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = 0,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
    override val offset: Int = 0,
    val categories: List<String> = emptyList(),
    override val visibleTiles: Float? = null,
) : StorytellerDataModel() {
    override val isValid: Boolean
        get() = true

    override fun getKey(): String = "stories:" + categories.joinToString(",")
}
