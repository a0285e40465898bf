package com.bradara.feature.playerranking;

public final class R {}
