/*
 * Lets the user type a numeric product ID and enables submit only once the text reaches the
 * maximum ID length. On submit it stores the ID and input method in the shared base view model,
 * opens the general web view activity and logs an event. onViewCreated wires things in order: the
 * text watcher and focus, the translated strings, the keyboard observer, then input limits and
 * click handlers. Tapping the root layout asks the activity-scoped EnterIdViewModel to close the
 * keyboard, and this fragment observes that request and hides the keyboard.
 */
package com.ixvoza.smartlife.vpartner.presentation.enterID

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.smartlife.vpartner.databinding.FragmentEnterIdManuallyBinding
import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment
import com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral.WebViewGeneralActivity
import com.ixvoza.smartlife.vpartner.util.NumericInputFilter
import com.ixvoza.smartlife.vpartner.util.setOnSingleClickListener
import java.util.HashMap

class EnterIdManuallyFragment : BaseFragment() {

    private var _binding: FragmentEnterIdManuallyBinding? = null
    /**
     * Non-null accessor; it throws if used before onCreateView or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives every fragment of the same activity one shared instance.
     */
    private val enterIdViewModel: EnterIdViewModel by activityViewModels()

    private fun updateButtonEnableAccordingTextLength() {
        binding.editTextEnterProductIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The length filter caps input at the maximum, so in practice the button turns on
                // only at exactly that length, e.g. with a maximum of 10, nine digits keep it
                // disabled and ten enable it.
                binding.productIdFormSubmitButton.isEnabled =
                    s.toString().length >= getMaxProductIdLength(requireContext())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentEnterIdManuallyBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupStrings()
        setupObservers()
        setupButtons()
    }

    override fun setupButtons() {


        baseActivityViewModel.storeShowLoginInfo(false)
        // The maximum is read again here for the counter and the filter, and in setupStrings for
        // the description.
        binding.editTextEnterProductId.counterMaxLength = getMaxProductIdLength(requireContext())
        //  Limit the input length to the maximum product ID length and ensure only numeric input
        binding.editTextEnterProductIdInput.filters = arrayOf(
            InputFilter.LengthFilter(getMaxProductIdLength(requireContext())),
            NumericInputFilter()
        )
        // A null transformation shows the characters as typed rather than masked.
        binding.editTextEnterProductIdInput.transformationMethod = null


        binding.productIdFormSubmitButton.setOnSingleClickListener {

            baseActivityViewModel.storeDeviceIdInputMethod("INPUT")
            // The stored text has already passed the numeric and length filters.
            baseActivityViewModel.storeProductID(binding.editTextEnterProductIdInput.text.toString())


            val intent = Intent(requireContext(), WebViewGeneralActivity::class.java)
            intent.putExtra("hasImei", true)
            startActivity(intent)

            val extraKeyValueMap = HashMap<String, String>()
            extraKeyValueMap["customerId"] = "NA"
            extraKeyValueMap["screenName"] = "start_onboarding"
            SecLib.getInstance().logCustomEvent(
                "start_onboarding",
                "NA",
                "EnterIdManuallyFragment",
                "NA",
                extraKeyValueMap
            )
        }

        binding.clEnterIdManually.setOnClickListener {
            enterIdViewModel.closeKeyboard()
        }

    }

    override fun setupObservers() {

        // Observe closeKeyboard LiveData and close the keyboard when triggered
        enterIdViewModel.closeKeyboard.observe(viewLifecycleOwner) {
            // Guards against a null view, so the keyboard is closed only while a view exists.
            val mView = view
            if (mView != null) {
                closeKeyboard(mView)
            }
        }
    }


    override fun setupStrings() {
        binding.productIdFormSubmitButton.text =
            getTranslationsByKey(
                requireContext(),
                "product_id_form_primary_button"
            )

        // The translated description holds the placeholder token, which is swapped for the maximum
        // length, e.g. "Enter <number> digits" becomes "Enter 10 digits".
        binding.productIdFormDescription.text =
            getTranslationsByKey(
                requireContext(),
                "product_id_form_description"
            ).replace(
                product_id_input_length,
                getMaxProductIdLength(requireContext()).toString()
            )


        binding.editTextEnterProductId.hint =
            getTranslationsByKey(requireContext(), "product_id_form_floating_input")
    }

    override fun setupUI() {



        updateButtonEnableAccordingTextLength()
        binding.editTextEnterProductIdInput.requestFocus()

    }


    companion object {

        /**
         * Literal token searched for in the translated description text.
         */
        const val product_id_input_length = "<number>"
    }
}
