package com.bradara.feature.uefatv.presentation;

public final class R {

}
