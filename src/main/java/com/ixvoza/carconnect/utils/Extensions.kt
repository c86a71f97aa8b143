package com.ixvoza.carconnect.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ixvoza.carconnect.R

import java.time.LocalDate
import java.util.Calendar

fun Activity.checkPermission(permission: String) = ContextCompat.checkSelfPermission(this, permission)
fun Activity.shouldShowRationale(permission: String) = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/**
 * Changes the visibility of the View: if it's VISIBLE it becomes GONE, otherwise it becomes VISIBLE
 * @param this the View this function is applied to
 */
fun View.alternateVisibility() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * Sets the adapter of this [AutoCompleteTextView] to an [ArrayAdapter] that uses [R.layout.dropdown_list_item]
 * as the item layout and optionally takes a list of strings to fill the adapter
 * @param this the AutoCompleteTextView this function is applied to
 * @param items list of strings to use to fill the adapter. If omitted the adapter will be empty
 */
fun AutoCompleteTextView.adapter(items: List<String> = emptyList()) {
    this.setAdapter(ArrayAdapter(this.context, R.layout.dropdown_list_item, items))
}
/**
 * Sets the action to take when the OnItemClick event occurs
 * @param this the AutoCompleteTextView this function is applied to
 * @param action the action to take when that occurs
 */
fun AutoCompleteTextView.onItemClick(action: (text: String) -> Unit) {
    this.setOnItemClickListener { _, view, _, _ ->
        action((view as MaterialTextView).text.toString())
    }
}

fun EditText.onFocusLost(action: () -> Unit) {
    setOnFocusChangeListener { _, focus ->
        if (!focus)
            action()
    }
}

/**
 * Shows a [DatePickerDialog] when pressed.
 * @param this the TextInputEditText this function is applied to
 * @param onDateSelected The action to perform when a date is selected. If omitted, does nothing
 */
fun TextInputEditText.showDatePickerOnClick(onDateSelected: (date: LocalDate) -> Unit = {}, setMaxDateToday: Boolean = false) {
    setOnClickListener { view ->
        val widget = view as EditText

        // Empty text opens the picker on today. Other text must be dd/MM/yyyy, or parsing throws
        // inside the click handler.
        val htLoadedDate: LocalDate =
            if (widget.text.isEmpty())
                LocalDate.now()
            else
                NewUtils.stringToLocalDate(widget.text)

        val dialog = DatePickerDialog(
            widget.context, { _, year, month, dayOfMonth ->
                val newDate = NewUtils.dayMonthAndYearToLocalDate(dayOfMonth, month, year)
                widget.setText(NewUtils.localDateToString(newDate))
                onDateSelected(newDate)
            }, htLoadedDate.year, htLoadedDate.month.ordinal, htLoadedDate.dayOfMonth
        )

        if (setMaxDateToday)
            // Uses the current time, so today is the latest date that can be picked.
            dialog.datePicker.maxDate =
                Calendar.getInstance().timeInMillis

        dialog.show()
    }
}

fun TabLayout.onTabSelected(listener: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            listener(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Not used
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Not used
        }
    })
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or activity is null.
    view?.let { activity?.hideKeyboard(it) }
}
fun AppCompatActivity.hideKeyboard() {
    // With nothing focused, a new View stands in; it is not attached to any window.
    hideKeyboard(currentFocus ?: View(this))
}
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}


fun TextView.setClickableLink(
    text: String,
    clickableText: String,
    isFirstOccurence: Boolean = true,
    action: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            action()
        }
    }

    // clickableText must occur in text; otherwise the index is -1 and setSpan throws.
    val startIndex =
        if (isFirstOccurence)
            text.indexOf(clickableText)
        else
            text.lastIndexOf(clickableText)
    val endIndex = startIndex + clickableText.length

    val spannableString = SpannableString(text)
    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableString
    this.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight stops the link showing a colored background when tapped.
    this.highlightColor = Color.TRANSPARENT
}

fun TextView.setTwoClickableLinks(
    text: String,
    firstClickableText: String,
    firstTextAction: () -> Unit,
    secondClickableText: String,
    secondTextAction: () -> Unit
) {
    val firstClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            firstTextAction()
        }
    }

    val secondClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            secondTextAction()
        }
    }

    val spannableString = SpannableString(text)

    // Only the first occurrence of each text is linked, and both texts must occur in text or
    // setSpan throws.
    val firstStartIndex = text.indexOf(firstClickableText)
    val firstEndIndex = firstStartIndex + firstClickableText.length
    spannableString.setSpan(
        firstClickableSpan,
        firstStartIndex,
        firstEndIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val secondStartIndex = text.indexOf(secondClickableText)
    val secondEndIndex = secondStartIndex + secondClickableText.length
    spannableString.setSpan(
        secondClickableSpan,
        secondStartIndex,
        secondEndIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = spannableString
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}

/**
 * Only exactly 1 is true; 0, 2 and -1 are all false.
 */
fun Int.toBoolean(): Boolean =
    this == 1
