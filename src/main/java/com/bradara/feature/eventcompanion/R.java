package com.bradara.feature.eventcompanion;

public final class R {}
