/*
 * Holds the three display strings shown for one safe-zone row.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

data class ZonaSegura(
    val nombre: String,
    val direccion: String,
    val radio: String
)
