package com.brareto.sa.Utils.Extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brareto.sa.Base.App
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.PhotoViewActivity
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.data.local.PreferencesHelper
import com.squareup.picasso.Picasso

// The top-level forms of runLayoutAnimation, setVisibility and onStartActivity are in
// TopLevelForms.kt: here they would have the same JVM signatures as these extensions.

/**
 * The app's stored settings, read from the running application.
 */
val userSettting: PreferencesHelper
    get() = PreferencesHelper(App.instance)

fun ImageView.loadImageFromUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    Picasso.get().load(url).placeholder(R.drawable.logo).into(this)
}

fun ImageView.loadImageFullFromUrl(url: String?) = loadImageFromUrl(url)

fun View.setVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Fades the rows in the next time the list lays them out.
 */
fun RecyclerView.runLayoutAnimation() {
    val fade = AlphaAnimation(0f, 1f)
    fade.duration = 300
    layoutAnimation = LayoutAnimationController(fade)
    scheduleLayoutAnimation()
}

/**
 * Shows string followed by posttext, with posttext in grey.
 */
fun TextView.onSetTextGray(string: String, posttext: String) {
    val spannable = SpannableString(string + posttext)
    spannable.setSpan(ForegroundColorSpan(Color.GRAY), string.length, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    text = spannable
}

/**
 * Shows the first part, a new line, then the second part in grey.
 */
fun TextView.onSetTextMixed(first: String?, second: String?) {
    val head = first.orEmpty() + "\n"
    val spannable = SpannableString(head + second.orEmpty())
    spannable.setSpan(ForegroundColorSpan(Color.GRAY), head.length, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    text = spannable
}

/**
 * Starts the class of the given instance; the bundle becomes the intent's extras.
 */
fun Context?.onStartActivity(activity: Activity, bundle: Bundle? = null) {
    if (this == null) return
    val intent = Intent(this, activity.javaClass)
    if (bundle != null) intent.putExtras(bundle)
    this.startActivity(intent)
}

/**
 * Starts the class of the given instance as the only screen of a new task.
 */
fun Context.startBaseActivity(activity: Activity) {
    val intent = Intent(this, activity.javaClass)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun onStartPhotoViewActivity(context: Context, url: String?) {
    val intent = Intent(context, PhotoViewActivity::class.java)
    intent.putExtra(Constant.PassingKeys.MODEL, url)
    context.startActivity(intent)
}

fun Context.showErrorToast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showErrorToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun onPrintLog(o: Any?) {
    Log.e("LOG", o.toString())
}
