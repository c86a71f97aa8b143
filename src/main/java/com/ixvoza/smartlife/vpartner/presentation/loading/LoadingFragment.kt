/*
 * Displays a loading layout and has no behaviour of its own. onCreateView inflates the view
 * binding and calls setupUI, and all four setup overrides are empty, so the fragment shows only
 * what the layout contains.
 */
package com.ixvoza.smartlife.vpartner.presentation.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvoza.smartlife.vpartner.databinding.FragmentLoadingBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: FragmentLoadingBinding

    companion object {
        @JvmStatic
        fun newInstance(): LoadingFragment
        {
            return LoadingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    override fun setupObservers() {
    }

    override fun setupButtons() {
    }

    override fun setupUI() {
    }

    override fun setupStrings() {
    }
}
