package com.example.android.uamp.common
