/*
 * Lists the map feature's translatable texts as enum entries; each one satisfies HLSTranslation by
 * overriding stringId with its own key, and every key starts with ec_map_.
 */
package com.bradara.feature.map

import com.bradara.feature.hls.HLSTranslation

enum class MapTranslations(override val stringId: String) : HLSTranslation {

    FEATURED_PLACES_TITLE("ec_map_featured_places_title"),
    DIRECTIONS_TITLE("ec_map_directions_title"),
    RECENTS_TITLE("ec_map_recents_title"),
    SEARCH_TITLE("ec_map_search_title"),
    CANCEL_BUTTON("ec_map_cancel_button"),
    MAP_DETAILS_TITLE("ec_map_map_details_title"),
    ROAD_CLOSURES_TITLE("ec_map_road_closures_title"),
    WALKING_ROUTES_TITLE("ec_map_walking_routes_title"),
    MAP_CITY_TITLE("ec_map_city_title"),
    ALVIRO_BUTTON("ec_map_open_alviro_button"),
    ;
}
