/*
 * Returns an adapter that calls create(args) on the factory it is later invoked with.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import com.bradara.feature.eidos.selritia.SpectatorSelritiaScreenArgs

fun SpectatorSelritiaViewModelCreator(args: SpectatorSelritiaScreenArgs) = SpectatorSelritiaViewModelAdapter { create(args) }
