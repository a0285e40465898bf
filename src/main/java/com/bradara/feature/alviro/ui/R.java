package com.bradara.feature.alviro.ui;

public final class R {}
