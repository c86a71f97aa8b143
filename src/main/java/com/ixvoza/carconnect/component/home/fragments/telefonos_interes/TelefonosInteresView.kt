/*
 * Empty view contract, because the phone screen needs no presenter callbacks.
 */
package com.ixvoza.carconnect.component.home.fragments.telefonos_interes

interface TelefonosInteresView {
}
