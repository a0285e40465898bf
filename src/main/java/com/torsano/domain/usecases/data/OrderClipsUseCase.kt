package com.torsano.domain.usecases.data

/**
 * The clips controller's ordering use case. The decompiled graph makes it from an object factory,
 * with no inputs; its one caller, StorytellerClipsControllerProvider, only takes it in.
 */
class OrderClipsUseCase
