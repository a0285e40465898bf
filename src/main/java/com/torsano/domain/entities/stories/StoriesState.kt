package com.torsano.domain.entities.stories

/**
 * The stories of the last load, ad stories included, with the auto-reload setting that came with
 * them.
 */
data class StoriesState(
    val stories: List<Story>,
    val autoReload: AutoReloadConfig,
) {
    companion object {
        /** Nothing loaded yet. */
        val EMPTY = StoriesState(emptyList(), AutoReloadConfig.DEFAULT)
    }
}
