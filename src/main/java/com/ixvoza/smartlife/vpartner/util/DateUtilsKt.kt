package com.ixvoza.smartlife.vpartner.util

internal const val DAYS_BEFORE_CERT_ROTATE = 31L
