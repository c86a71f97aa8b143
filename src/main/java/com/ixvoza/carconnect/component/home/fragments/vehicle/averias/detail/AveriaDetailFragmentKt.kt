package com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail
