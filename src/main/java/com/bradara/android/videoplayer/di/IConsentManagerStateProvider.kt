package com.bradara.android.videoplayer.di

/**
 * Declares no members, so any class can implement it without adding code.
 */
interface IConsentManagerStateProvider {
}
