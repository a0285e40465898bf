package com.bradara.feature.map.data.routes

/**
 * The map's route service, created by MapAPIModule from the @MapRetrofit builder. No file in the tree
 * calls an endpoint of it, so it declares none.
 */
interface RoutesRetrofit
