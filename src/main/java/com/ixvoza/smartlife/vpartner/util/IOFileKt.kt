package com.ixvoza.smartlife.vpartner.util
