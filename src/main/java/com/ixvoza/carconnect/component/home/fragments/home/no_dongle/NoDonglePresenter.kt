/*
 * A presenter with no behaviour beyond what BasePresenter provides.
 */
package com.ixvoza.carconnect.component.home.fragments.home.no_dongle

import com.ixvoza.carconnect.component.base.BasePresenter

class NoDonglePresenter(
    view: NoDongleView,
) : BasePresenter<NoDongleView>(view)
