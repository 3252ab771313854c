package com.brareto.sa.Base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brareto.sa.data.local.PreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of every screen. A screen names its layout through one of the five layout members and
 * builds its views in initViews() or setupViews(); both run after the content view is set.
 * Instances are also made with no context only to name a class to start, so nothing here touches
 * a context before onCreate.
 */
abstract class ParentActivity : AppCompatActivity(), View.OnClickListener {

    val preferancesHelper: PreferencesHelper by lazy { PreferencesHelper(this) }

    /**
     * Runs on the main thread and is cancelled when the screen is destroyed.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private var mParentProgressDialog: AlertDialog? = null

    ///////////////////////////LAYOUT (the first non-zero one is used)///////////////////////////
    open fun getLayoutResId(): Int = 0
    open fun layoutId(): Int = 0
    open fun getLayoutId(): Int = 0
    open val layoutResource: Int
        get() = 0
    open fun getLayoutRes(): Int = 0

    open fun initViews() {}
    open fun setupViews() {}

    ///////////////////////////FLAGS///////////////////////////
    open val isToolbarVisible: Boolean
        get() = true
    open fun isToolbarHidden(): Boolean = false
    open fun isToolbarEnabled(): Boolean = true
    open fun isFullScreen(): Boolean = false
    open fun isFullscreen(): Boolean = false
    open fun isBackEnabled(): Boolean = false
    open fun hasBackButton(): Boolean = false
    open fun isStatusBarHidden(): Boolean = false
    open fun isTransparent(): Boolean = false
    open fun isTransparentStatusBar(): Boolean = false
    open fun isDrawerEnabled(): Boolean = false
    open fun isNavigationEnabled(): Boolean = false
    open fun isSwipeEnabled(): Boolean = false
    open fun isLoadingEnabled(): Boolean = false
    open val isBottomNavigationVisible: Boolean
        get() = false
    open val isLoginRequired: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen() || isFullscreen())
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        listOf(getLayoutResId(), layoutId(), getLayoutId(), layoutResource, getLayoutRes())
            .firstOrNull { it != 0 }?.let { setContentView(it) }
        if (!isToolbarVisible || isToolbarHidden()) supportActionBar?.hide()
        if (hasBackButton() || isBackEnabled()) supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initViews()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }

    /**
     * Makes this screen the click listener of every given view; onClick tells them apart.
     */
    fun onSetActionToView(vararg views: View) {
        for (view in views) view.setOnClickListener(this)
    }

    fun showProgressDialog() {
        if (mParentProgressDialog == null)
            mParentProgressDialog = AlertDialog.Builder(this)
                .setView(ProgressBar(this))
                .setCancelable(false)
                .create()
        mParentProgressDialog?.show()
    }

    fun hideProgressDialog() {
        mParentProgressDialog?.dismiss()
    }
}
