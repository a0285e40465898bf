package com.bradara.feature.map.data.pois

/**
 * The map's points-of-interest service, created by MapAPIModule from the @MapRetrofit builder. No file in the tree
 * calls an endpoint of it, so it declares none.
 */
interface POISRetrofit
