package com.bradara.feature.map.data.footprints

/**
 * The map's footprint service, created by MapAPIModule from the @MapRetrofit builder. No file in the tree
 * calls an endpoint of it, so it declares none.
 */
interface FootprintRetrofit
