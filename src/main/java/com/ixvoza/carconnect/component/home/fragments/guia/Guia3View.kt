/*
 * Empty view contract that Guia3Fragment implements for its presenter.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

interface Guia3View {
}
