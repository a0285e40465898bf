package com.bradara.feature.eventcompanion.ui;

public final class R {}
