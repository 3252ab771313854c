package com.brareto.sa.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brareto.sa.data.local.PreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of every page. The layout of getLayoutId() is inflated; setupViews(view) and
 * initViews(view) run once the view exists.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {

    val preferancesHelper: PreferencesHelper by lazy { PreferencesHelper(requireContext()) }

    val viewModel = UserViewModel()

    // Shadows the app-wide scope the pages import: what they start ends with their view.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun getLayoutId(): Int = 0

    open fun setupViews(view: View) {}
    open fun initViews(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        initViews(view)
    }

    override fun onDestroyView() {
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Makes this page the click listener of every given view; onClick tells them apart.
     */
    fun onSetActionToView(vararg views: View) {
        for (view in views) view.setOnClickListener(this)
    }

    // The progress shows in the hosting screen's dialog when the host is a ParentActivity.
    fun showProgress() {
        (activity as? ParentActivity)?.showProgressDialog()
    }

    fun hideProgress() {
        (activity as? ParentActivity)?.hideProgressDialog()
    }

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()
}
