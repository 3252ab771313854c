package com.brareto.sa.Utils.Extentions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Receiver-less forms of extensions in Extentions.kt, kept in their own file (own JVM class).

fun runLayoutAnimation(recyclerView: RecyclerView) {
    recyclerView.runLayoutAnimation()
}

fun setVisibility(view: View, isVisible: Boolean) {
    view.setVisibility(isVisible)
}

fun onStartActivity(context: Context?, activity: Activity, bundle: Bundle?) {
    context.onStartActivity(activity, bundle)
}
