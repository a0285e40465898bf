/*
 * Holds the analytics parameter keys. ScreenProperty lists the parameters of a screen view, and
 * each carries the string it is sent under, which equals its constant name in lower case.
 */
package com.bradara.feature.core.tracking

/**
 * The keys of the analytics parameters.
 */
object TrackingKey {

    /**
     * The parameters of a screen view; each is sent under its [parameterKey], the name in lower
     * case.
     */
    enum class ScreenProperty(val parameterKey: String) {
        /**
         * parameterKey, not the constant's name, is what gets sent: renaming a constant keeps the
         * reported key, while editing the string changes it.
         */
        SCREEN_NAME("screen_name"),
        PAGE_NAME("page_name"),
        PAGE_TYPE("page_type"),
        PAGE_SUB_TYPE("page_sub_type"),
        PAGE_LANGUAGE("page_language"),
        /**
         * Three content section levels, each sent as its own parameter.
         */
        CONTENT_SECTION_1("content_section_1"),
        CONTENT_SECTION_2("content_section_2"),
        CONTENT_SECTION_3("content_section_3"),
        COMPETITION("competition"),
        /**
         * The competition's id, then the ids of its draw and of its tickets, each under a separate
         * key.
         */
        COMPETITION_ID("competition_id"),
        COMPETITION_ID_DRAW("competition_id_draw"),
        COMPETITION_ID_TICKETS("competition_id_tickets"),
        COMPETITION_DATE("competition_date"),
        MIXED_COMPETITIONS("mixed_competitions"),
        TEAM_ID("team_id"),
        MATCH_ID("match_id"),
        MATCH_NAME("match_name"),
        MATCH_STATUS("match_status"),
        DRAW_ID("draw_id"),
        DRAW_NAME("draw_name"),
        DRAW_STATUS("draw_status"),
        AUDIO_SHOW_ID("audio_show_id"),
        ARTICLE_MASTER_ID("article_master_id"),
        ARTICLE_CHILD_ID("article_child_id"),
        ARTICLE_CHILD_TITLE("article_child_title"),
        ARTICLE_TYPE("article_type"),
        PUBLICATION_DATE("publication_date"),
        CONTENT_SCORING("content_scoring"),
        PARTNERS("partners"),
    }
}
