package com.bradara.feature.playerranking.api;

public final class R {

}
