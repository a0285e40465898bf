package com.bradara.feature.landeLia;

public final class R {

}
