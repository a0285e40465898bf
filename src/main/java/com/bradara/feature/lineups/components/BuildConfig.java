package com.bradara.feature.lineups.components;

public final class BuildConfig {}
