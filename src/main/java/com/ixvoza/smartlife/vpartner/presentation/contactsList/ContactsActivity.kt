package com.ixvoza.smartlife.vpartner.presentation.contactsList

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import com.ixvoza.smartlife.vpartner.R
import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity
import com.ixvoza.smartlife.vpartner.presentation.contactsList.adapter.ContactInfoModel
import com.ixvoza.smartlife.vpartner.util.Const

class ContactsActivity : BaseActivity() {

    /**
     * Function that handles contact selection action.
     *
     * When a contact is picked it is passed to [baseActivityViewModel] for validation,
     * when the picker is cancelled the contact handler is run. The activity finishes afterwards.
     *
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Const.CONTACTS_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A successful result with no contact Uri returns here, before finish(),
                        // so the activity stays open.
                        val contactData = data?.data ?: return

                        // The column order fixes the indexes 0, 1 and 2 read from the cursor
                        // below.
                        val projection = arrayOf(
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )

                        val cursor = contentResolver.query(contactData, projection, null, null, null)

                        // Only the first row is read. An empty result skips validation but the
                        // activity still finishes.
                        if (cursor!!.moveToFirst()) {
                            val contactInfo = ContactInfoModel(
                                contactId = cursor.getString(0),
                                displayName = cursor.getString(1),
                                phoneNumber = cursor.getString(2)
                            )

                            Log.d("Selected contact: ", contactInfo.toString())
                            baseActivityViewModel.validadeContactSelection(contactInfo)
                        }
                        cursor.close()
                    }
                    RESULT_CANCELED -> {
                        baseActivityViewModel.runContactHandler()
                    }
                }
                // Runs for every result of the contacts request, including codes other than OK and
                // CANCELED.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)

        // The openOrCloseContactList observer registered in setupObservers is what launches the
        // picker.
        baseActivityViewModel.showContactList(true)

        setupObservers()
    }

    override fun setupButtons() {
        //Methods with no implementation, specific to this activity
    }

    override fun setupUI() {
        //Methods with no implementation, specific to this activity
    }

    override fun setupStrings() {
        //Methods with no implementation, specific to this activity
    }

    override fun setupObservers() {
        baseActivityViewModel.openPopUpPermissions.observe(this) { popupRequest ->
            popupRequest?.let {
                addPopupOverlay(parameters = it)
            }
        }
        baseActivityViewModel.openOrCloseContactList.observe(this) { shouldOpenContactList ->
            if (shouldOpenContactList) {
                val contactIntent = Intent(Intent.ACTION_PICK)
                contactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(
                    contactIntent,
                    Const.CONTACTS_REQUEST_CODE
                )
            } else {
                // A false value closes this activity and any open popup instead of picking.
                finish()
                closePopUp()
            }
        }
    }
}
