package com.bradara.feature.teams.presentation;

public final class BuildConfig {}
