package com.bradara.feature.teams.components;

public final class BuildConfig {
}
