package com.torsano.domain.usecases.interactions

/**
 * The clips controller's use case for a clip the user has seen. Its one caller,
 * StorytellerClipsControllerProvider, only takes it in; no member of it is called yet.
 */
class MarkClipAsViewedUseCase
