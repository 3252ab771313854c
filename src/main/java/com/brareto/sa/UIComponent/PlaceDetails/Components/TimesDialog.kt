/*
 * Builds the view in onCreateView and writes the hours into tv_opening_hours there, so the text is
 * in place before the dialog appears.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.brareto.sa.R

// Shows the opening hours it is given, one per line.
class TimesDialog(val openingHours: List<String>?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_times, container, false)
        // A null list shows an empty text; ["9-5", "Closed"] shows two lines.
        view.findViewById<TextView>(R.id.tv_opening_hours).text = openingHours?.joinToString("\n") ?: ""
        return view
    }
}
