/*
 * An empty view interface that gives the presenter its view type.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_dongle

interface NoDongleView
