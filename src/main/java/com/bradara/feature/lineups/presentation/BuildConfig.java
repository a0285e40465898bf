package com.bradara.feature.lineups.presentation;

public final class BuildConfig {
}
