/*
 * Starts system intents from a given context. It can open a URL for viewing, offer a share chooser
 * for plain text, or open this app's package page through a market: URI.
 */
package com.brareto.sa.Utils.Utilities

import android.content.Context
import android.content.Intent
import android.net.Uri

object Util {

    fun onOpenBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun ShareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun RateApp(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }
}
