package com.bradara.feature.simulator.components;

public final class R {}
