package com.bradara.feature.menu;

public final class R {}
