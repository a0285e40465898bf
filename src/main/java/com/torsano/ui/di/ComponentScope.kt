package com.torsano.ui.di

/**
 * What a screen builds its component from: the SDK's application graph. The decompiled
 * DaggerStorytellerComponent implements it under this name; in source it is [StorytellerComponent].
 */
internal typealias ComponentScope = StorytellerComponent
