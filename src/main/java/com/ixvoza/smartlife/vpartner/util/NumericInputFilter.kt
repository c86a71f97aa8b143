package com.ixvoza.smartlife.vpartner.util

import android.text.InputFilter
import android.text.Spanned

class NumericInputFilter : InputFilter {
    /**
     * Keeps only the digits of the inserted range. For example, pasting "12a3" inserts "123", and
     * returning null accepts all-digit input unchanged.
     */
    override fun filter(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Construct a string from the valid characters
        val valid = StringBuilder()

        // Char.isDigit accepts Unicode decimal digits, so digits from other scripts pass as well
        // as 0–9.
        for (i in start until end) {
            // Accept only digits 0-9
            if (charSequence[i].isDigit()) {
                valid.append(charSequence[i])
            }
        }

        // Return null to accept the original input if no changes
        if (valid.length == end - start) return null

        // A plain String is returned, so any spans on the source text are dropped.
        return valid.toString()
    }
}
