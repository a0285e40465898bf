package com.bradara.features.datacard.data.data;

public final class R {}
