package com.bradara.feature.eidos.ui

/**
 * The eidos screens' settings that the app fills in: the related match of an article, when a
 * video may be played, and the header image of a themed article.
 */
interface EidosSettings {
    val matchConfiguration: EidosMatchConfiguration

    /**
     * Tells from a video's subtype and publication date whether it may be played.
     */
    val videosOpener: IEidosConfiguration

    /**
     * The header image resource for the themes named by themeIdentifiers.
     */
    fun getThemeColor(themeIdentifiers: List<String>): Int
}
