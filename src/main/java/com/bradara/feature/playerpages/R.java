package com.bradara.feature.playerpages;

public final class R {}
