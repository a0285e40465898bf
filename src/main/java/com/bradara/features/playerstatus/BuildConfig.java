package com.bradara.features.playerstatus;

public final class BuildConfig {}
