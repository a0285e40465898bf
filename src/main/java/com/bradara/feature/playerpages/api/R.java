package com.bradara.feature.playerpages.api;

public final class R {}
