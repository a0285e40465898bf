package com.bradara.feature.playerpages.ui;

public final class R {}
