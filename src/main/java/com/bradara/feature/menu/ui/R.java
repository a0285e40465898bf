package com.bradara.feature.menu.ui;

public final class R {}
