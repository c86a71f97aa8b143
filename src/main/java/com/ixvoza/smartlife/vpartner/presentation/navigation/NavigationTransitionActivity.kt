package com.ixvoza.smartlife.vpartner.presentation.navigation

import android.os.Bundle
import com.ixvoza.smartlife.vpartner.databinding.ActivityIdtmTransitionBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.util.NetworkUtils

/**
 * NavigationTransitionActivity
 * ------
 * This class is responsible for launching the navigation flow.
 * It stores the entry data and requests all partner configurations
 * through the BaseActivityViewModel.
 */
class NavigationTransitionActivity : BaseActivity() {
    private lateinit var binding: ActivityIdtmTransitionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            //check if SDK has Internet
            !statusInternetConnection() -> {
                baseActivityViewModel.showInternetFragment.value = false
                return
            }

            //close activity when requested through the "close" extra
            intent.extras?.getBoolean("close") == true -> {
                NetworkUtils.closeInternetFragment(supportFragmentManager)
                finish()
                changeLoadingState(false)
                return
            }

            // basic configurations
            else -> {
                baseActivityViewModel.setSdkLanguage(this)
                baseActivityViewModel.storeEntryPoint(intent.extras?.getString("entryPoint").toString())
                baseActivityViewModel.storeDeviceIdInputMethod(intent.extras?.getString("inputMethod").toString())
            }
        }
        //launch progress bar
        binding = ActivityIdtmTransitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeLoadingState(true)
        //get feature and configuration flags
       baseActivityViewModel.getAllPartnerConfigurations(this)
    }



    override fun onPause() {
        super.onPause()
        //disable the transition animation
        overridePendingTransition(0, 0)
        changeLoadingState(false)
    }

    override fun setupUI() {}

    override fun setupStrings() {}

    override fun setupButtons() {}

    override fun setupObservers() {}

}
