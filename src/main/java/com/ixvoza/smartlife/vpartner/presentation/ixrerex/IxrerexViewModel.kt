/*
 * Keeps a history of opened fragments and publishes the newest one through openFragment, so an
 * observer can display it.
 */
package com.ixvoza.smartlife.vpartner.presentation.ixrerex

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IxrerexViewModel: ViewModel() {

    /**
     * Entries are only added, never removed, so a fragment opened twice appears twice.
     */
    private val fragmentStepList: MutableList<Fragment> = mutableListOf()

    private var _openFragment: MutableLiveData<Fragment> = MutableLiveData()
    val openFragment: LiveData<Fragment>
        get() = _openFragment

    fun openFragment(fragment: Fragment) {
        fragmentStepList.add(fragment)
        _openFragment.value = fragmentStepList.last()
    }
}
