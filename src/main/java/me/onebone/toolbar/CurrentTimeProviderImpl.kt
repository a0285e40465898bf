package me.onebone.toolbar

/**
 * The clock that a RelativeVelocityTracker is made with; the tracker reads SystemClock itself,
 * so this holds nothing.
 */
internal class CurrentTimeProviderImpl
