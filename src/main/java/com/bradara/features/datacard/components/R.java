package com.bradara.features.datacard.components;

public final class R {}
