package com.bradara.features.stats.competition;

public final class BuildConfig {
}
