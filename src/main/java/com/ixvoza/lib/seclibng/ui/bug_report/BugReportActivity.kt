/*
 * Runs the bug report screen, where the user writes a length-limited description, attaches images
 * picked through the system content picker, and can open a privacy policy link. onCreate gives the
 * view model an image and privacy URL held by BugReportManagerImpl and registers the picker. It
 * then binds views, observers, status bar style and custom texts, in that order. User actions go
 * to BugReportViewModel, whose observed values drive the UI back: add-image button state, size
 * error, list changes, the image edit fragment and the success dialog. Any text may be replaced by
 * a configured custom string through setTextIfCustom.
 */
package com.ixvoza.lib.seclibng.ui.bug_report

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.managers.bug_report.BugReportManagerImpl
import com.ixvoza.lib.seclibng.managers.bug_report.BugReportViewModel
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import com.ixvoza.lib.seclibng.ui.bug_report.recyclerview.RecyclerViewAdapter
import com.ixvoza.lib.seclibng.utils.CustomStrings
import com.ixvoza.lib.seclibng.utils.LocaleService
import com.ixvoza.lib.seclibng.utils.viewModelsFactory

/**
 * Activity for submitting a bug report.
 * Allows users to enter a description, add images, and submit a report.
 */
class BugReportActivity : AppCompatActivity() {
    /**
     * The manager comes from ComponentsProvider through a safe call, so the view model receives
     * null when getInstance returns null.
     */
    private val viewModel by viewModelsFactory {
        BugReportViewModel(ComponentsProvider.getInstance()?.bugReportManager)
    }

    /**
     * These lazy lookups cache the first result, so they must not be read before setContentView in
     * onCreate has inflated the layout.
     */
    private val submitButton: MaterialButton by lazy {
        findViewById(R.id.submitBtn)
    }

    private val issueMessageEditText: EditText by lazy {
        findViewById(R.id.editTextDescription)
    }
    private val addImgBtn: MaterialButton by lazy {
        findViewById(R.id.addImgBtn)
    }
    private val tvMaxImagesCount: TextView by lazy {
        findViewById(R.id.tv_label_max_images_count)
    }
    private val tvMaxImageSizeError: TextView by lazy {
        findViewById(R.id.tv_error_max_size)
    }

    private val emptyPlaceHolderGroup: Group by lazy {
        findViewById(R.id.group_placeholder)
    }

    /**
     * Dispatches row clicks by the id of the clicked child view; the adapter supplies the row
     * position, and any other id is ignored.
     */
    private val itemClickListener = fun(position: Int, view: View) {
        when (view.id) {
            R.id.removeBtn -> viewModel.removeImage(position)
            R.id.editedBtn -> viewModel.navigateToEditScreen(position)
        }
    }
    private val adapter = RecyclerViewAdapter(itemClickListener)
    /**
     * Stays null until onCreate registers the contract, and addImages uses a safe call on it, so a
     * launch before that does nothing.
     */
    private var contractLauncher: ActivityResultLauncher<String>? = null
    private val contract = ActivityResultContracts.GetContent()
    /**
     * When the picker is cancelled the uri is null: imageSize returns null, which becomes 0L, and
     * getBitmap returns null. The view model then receives (null, 0) and decides what to do with
     * it.
     */
    private val callback =
        ActivityResultCallback<Uri?> { uri ->
            val imageSize = imageSize(uri) ?: 0L
            viewModel.addImage(getBitmap(contentResolver, uri), imageSize)
        }

    /**
     * Wraps the base context before super so resources, and therefore every getString on this
     * screen, resolve in the locale LocaleService picks.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = LocaleService.updateBaseContextLocale(newBase)
        super.attachBaseContext(context)
    }

    /**
     * Lint suppression for the description's touch listener, which never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smapi_bug_report_layout)

        // pass an image from bitmap if exist
        val privacyPolicyUrl = BugReportManagerImpl.privacyPolicyUrl
        // An image already held by the manager is added as the first attachment with a size of 0,
        // once: a re-created activity keeps its view model's images.
        val bitmap = BugReportManagerImpl.bitmap
        if (bitmap != null && savedInstanceState == null) {
            viewModel.addImage(bitmap, 0)
        }
        viewModel.setPrivacyPolicyUrl(privacyPolicyUrl)

        // registerForActivityResult must run before the activity is started, which is why it sits
        // in onCreate rather than in the click handler.
        contractLauncher = registerForActivityResult(contract, callback)
        bindViews()
        setUpObservers()
        setLightStatusBar()
        // Must follow bindViews: bindViews sets the default formatted texts, and this call
        // overwrites them with custom strings where configured; reversing the order would lose the
        // custom texts.
        setCustomTexts()
        setClickListeners()
    }

    private fun bindViews() {
        // The single limit used by the input filter, the initial counter text and the
        // remaining-count calculation.
        val maxMessageCharacters = viewModel.maxMessageCharacters

        tvMaxImagesCount.text =
            getString(
                R.string.smapi_bug_report_images_max_count, viewModel.maxImagesCount
            )
        tvMaxImageSizeError.text =
            getString(
                R.string.smapi_bug_report_images_max_size, viewModel.maxImageSize
            )

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter

        val characterCounterTextView = findViewById<TextView>(R.id.textViewMaxCharacters)
        characterCounterTextView.text =
            getString(R.string.smapi_bug_report_description_characters, maxMessageCharacters)
        // Truncates input beyond the limit, so for typed text the remaining count below never
        // drops under zero.
        issueMessageEditText.filters = arrayOf(InputFilter.LengthFilter(maxMessageCharacters))

        // While the description is touched, the parent is told not to intercept, so the field
        // scrolls its own text instead of the surrounding layout; ACTION_UP hands control back.
        // Returning false lets the EditText still handle the event for focus and cursor.
        issueMessageEditText.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.editTextDescription) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        issueMessageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Shows remaining characters, e.g. a limit of 500 with 120 typed gives 380. The
                // default text is set first and the custom string, if any, then overrides it.
                characterCounterTextView.text = getString(
                    R.string.smapi_bug_report_description_characters,
                    maxMessageCharacters - length
                )
                characterCounterTextView.setTextIfCustom(
                    R.string.smapi_bug_report_description_characters,
                    maxMessageCharacters - length
                )
                // Re-checks on every change so the submit button follows the current text.
                checkSubmitButtonShouldBeEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.privacyLink).setOnClickListener {
            openPrivacyPolicyLink()
        }
    }

    private fun addImages() {
        // The MIME filter limits the GetContent picker to images; its result arrives in callback.
        contractLauncher?.launch("image/*")
    }

    /**
     * Does nothing when the view model has no URL. A missing browser or handler is swallowed, so
     * the tap then has no effect.
     */
    private fun openPrivacyPolicyLink() {
        try {
            viewModel.getPrivacyPolicyUrl()?.let { url ->
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.intent.data = Uri.parse(url)
                startActivity(customTabsIntent.intent)
            }
        } catch (e: NullPointerException) {
        } catch (e: ActivityNotFoundException) {
        }
    }

    @Suppress("SameParameterValue", "MagicNumber")
    private fun imageSize(uri: Uri?): Long? {
        if (uri == null) return null

        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            return if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        }
        return null
    }

    /**
     * A null uri makes the non-null assertion throw, and that exception is caught together with
     * any decoding failure, so every failure yields a null bitmap.
     */
    private fun getBitmap(contentResolver: ContentResolver, fileUri: Uri?): Bitmap? {

        var bitmap: Bitmap? = null
        try {
            val source = ImageDecoder.createSource(contentResolver, fileUri!!)
            bitmap = ImageDecoder.decodeBitmap(source)
        } catch (e: Exception) {
// no need to handle
        }

        return bitmap
    }

    private fun setClickListeners() {
        addImgBtn.setOnClickListener {
            addImages()
        }

        submitButton.setOnClickListener {
            // Sends the raw text as typed; the button is enabled only while this text is
            // non-empty.
            viewModel.submitReport(issueMessageEditText.text.toString())
        }

    }

    /**
     * The activity is the lifecycle owner, so these observers are tied to its lifecycle and no
     * longer update after it is destroyed.
     */
    private fun setUpObservers() {
        viewModel.enableAddImage.observe(this) { enable ->
            addImgBtn.isEnabled = enable
        }

        viewModel.showMaxSizeError.observes(this) { show ->
            tvMaxImageSizeError.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.showSuccessDialog.observes(this) { show ->
            if (show) {
                showSuccessDialog()
            }

        }
        viewModel.navigateToEditScreen.observes(this) {
            navigateToEditFragment()
        }

        // Rebuilds the whole list, wrapping each bitmap in ImageItemViewModel, and shows the
        // placeholder when no images remain.
        viewModel.imagesBitmap.observe(this) { data ->
            emptyPlaceHolderGroup.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            val items = data.map { bitmap ->
                ImageItemViewModel(bitmap)
            }
            adapter.updateItems(items)
        }
        // Refreshes one row, e.g. after the image at that index was edited, using the bitmap
        // currently stored at the index.
        viewModel.notifyAdapterItemUpdated.observes(this) { index ->
            viewModel.imagesBitmap.value?.get(index)?.let { bitmap ->
                adapter.updateItem(index, ImageItemViewModel(bitmap))
            }
        }
        viewModel.showEmptyPlaceHolder.observes(this) { show ->
            emptyPlaceHolderGroup.visibility = if (show) View.VISIBLE else View.GONE
        }

        // Removals are applied by index; the placeholder is toggled separately by
        // showEmptyPlaceHolder.
        viewModel.notifyAdapterItemDeleted.observes(this) { index ->
            adapter.removeItem(index)
        }

    }

    /**
     * Hides the soft keyboard only when a view has focus, using that view's window token.
     */
    private fun closeKeyboard() {
        currentFocus?.let { view ->
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Adds the editor on top of the form rather than replacing it, and puts it on the back stack
     * so Back removes it and returns to the form; the tag is the class's simple name.
     */
    private fun navigateToEditFragment() {
        closeKeyboard()
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.fragment_container,
                EditImageFragment(),
                EditImageFragment::class.java.simpleName
            )
            .commit()
    }

    /**
     * The isTablet resource chooses a centred alert dialog on tablets and a bottom sheet
     * otherwise.
     */
    private fun showSuccessDialog() {
        closeKeyboard()
        val isTablet = resources.getBoolean(R.bool.isTablet)

        if (isTablet) {
            showSuccessAlertDialog()
        } else if (!isTablet) {
            showSuccessBottomSheetDialog()
        }
    }

    private fun showSuccessBottomSheetDialog() {
        val dialog = SuccessBottomSheetDialog()
        dialog.show(supportFragmentManager, SuccessBottomSheetDialog::class.java.simpleName)
    }

    /**
     * Reuses the bottom sheet's success layout inside an AlertDialog. Any dismissal, by the close
     * button or otherwise, finishes the activity. Custom texts are applied after show on the
     * already inflated view.
     */
    private fun showSuccessAlertDialog() {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.smapi_bottom_sheet_report_success, null)
        builder.setView(view)
        builder.setOnDismissListener {
            finish()
        }
        val dialog = builder.show()

        view.findViewById<Button>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.btn_close)
            .setTextIfCustom(R.string.smapi_bug_report_success_close)
        view.findViewById<TextView>(R.id.tv_success_title)
            .setTextIfCustom(R.string.smapi_bug_report_success_title)
        view.findViewById<TextView>(R.id.tv_success_message)
            .setTextIfCustom(R.string.smapi_bug_report_success_message)
    }

    /**
     * Called on each description change; enabled whenever any character is present, including only
     * whitespace.
     */
    fun checkSubmitButtonShouldBeEnabled() {
        val description = issueMessageEditText.text

        submitButton.isEnabled = description.isNotEmpty()
    }

    /**
     * Replaces layout defaults with custom strings where configured. The toolbar title and the
     * description hint are not plain TextView text, so they use applyIfCustomString directly.
     */
    private fun setCustomTexts() {
        CustomStrings.applyIfCustomString(R.string.smapi_bug_report_send) { customText ->
            findViewById<MaterialToolbar>(R.id.materialToolbar).title = customText
        }
        findViewById<TextView>(R.id.submitBtn)
            .setTextIfCustom(R.string.smapi_bug_report_send)
        findViewById<TextView>(R.id.textViewDescriptionTitle)
            .setTextIfCustom(R.string.smapi_bug_report_description_title)
        findViewById<TextView>(R.id.textViewRequired)
            .setTextIfCustom(R.string.smapi_bug_report_description_required)
        findViewById<TextView>(R.id.textViewMaxCharacters)
            .setTextIfCustom(
                R.string.smapi_bug_report_description_characters,
                viewModel.maxMessageCharacters
            )
        CustomStrings.applyIfCustomString(R.string.smapi_bug_report_description_hint) { customText ->
            findViewById<TextView>(R.id.editTextDescription).hint = customText
        }
        findViewById<TextView>(R.id.textViewImagePlaceholder)
            .setTextIfCustom(R.string.smapi_bug_report_images_placeholder)
        findViewById<TextView>(R.id.tv_attachments)
            .setTextIfCustom(R.string.smapi_bug_report_images_title)
        findViewById<TextView>(R.id.addImgBtn)
            .setTextIfCustom(R.string.smapi_bug_report_images_add)
        tvMaxImagesCount.setTextIfCustom(
            R.string.smapi_bug_report_images_max_count, viewModel.maxImagesCount
        )
        tvMaxImageSizeError.setTextIfCustom(
            R.string.smapi_bug_report_images_max_size, viewModel.maxImageSize
        )
        findViewById<TextView>(R.id.privacyStatement)
            .setTextIfCustom(R.string.smapi_bug_report_privacy_statement)
        findViewById<TextView>(R.id.privacyLink)
            .setTextIfCustom(R.string.smapi_bug_report_privacy_link)
    }

    /**
     * On API 30 and above, only the light status bar appearance bit is set through the insets
     * controller. Older versions assign systemUiVisibility, which requests light status and
     * navigation bars and replaces any other flags set there.
     */
    private fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }
}

/** Replaces the text only when a custom string is configured for [resourceId]. */
fun TextView.setTextIfCustom(
    @StringRes resourceId: Int,
    vararg arguments: Int,
) {
    // The int varargs are spread on, so callers pass the same numbers as the default getString,
    // such as the remaining character count.
    CustomStrings.applyIfCustomString(resourceId, *arguments) {
        text = it
    }
}
