/*
 * Turns request results, list updates and page events into UI work, with the behaviour chosen by
 * kind. Kinds 0, 2, 3 and 5 take a BaseBean<DocDetail>: on success they pass the editor URL to the
 * target callback, and otherwise they toast the response message using the owner view model's
 * application. Kinds 1 and 4 push a list into an adapter and switch the owner fragment's
 * emptyView. Kind 6 reacts to a MineUserLayout event, and any other kind shows page-level ads.
 * Every branch casts target, owner and value without checks, so each caller must pair a kind with
 * objects of the matching types.
 */
package com.evrorex.wosjwd.module.doc

import ads.AdLauncher
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.ad.loadNativeAd
import com.garvevia.base.ad.SplashAdManager
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.ClickListenerWrapper
import com.garvevia.base.data.bean.BaseBean
import com.garvevia.base.di.AppComponent
import com.garvevia.base.util.LifecycleContextResolver
import com.garvevia.base.util.UserSessionState
import com.garvevia.base.widget.view.MineUserLayout
import com.evrorex.wosjwd.data.bean.DocDetail
import com.evrorex.wosjwd.data.bean.UserDoc
import com.evrorex.wosjwd.module.home.HomeEditorCallback
import com.evrorex.wosjwd.module.home.HomeViewModel
import com.evrorex.wosjwd.module.template.TemplateEditorCallback
import com.evrorex.wosjwd.module.template.TemplateListFragment
import com.evrorex.wosjwd.module.template.TemplateListViewModel
import util.DependencyLocator
import util.ToastUtil

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [owner]
 * hold the objects the selected branch works on.
 */
class DocActionCallback(
    private val kind: Int,
    private val target: Any,
    private val owner: Any,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as BaseBean<DocDetail>
                if (response.isSuccess()) {
                    (target as ClickListenerWrapper).invoke(response.data!!.editorUrl)
                } else {
                    ToastUtil.show((owner as DocViewModel).application, response.message)
                }
            }

            // The list is filtered by the fragment's current type on every emission. For example,
            // docs with fileType word, excel and word and a type of "word" give two items, so
            // emptyView is hidden.
            1 -> {
                val list = value as List<UserDoc>
                val fragment = owner as FileListFragment
                val adapter = target as BaseAdapter<UserDoc>
                val filteredList = ArrayList<UserDoc>()
                list.forEach {
                    if (it.fileType == fragment.type) {
                        filteredList.add(it)
                    }
                }
                // submitList replaces the adapter's contents with only the filtered items, not the
                // whole list.
                adapter.submitList(filteredList)
                fragment.binding.apply {
                    emptyView.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            2 -> {
                val response = value as BaseBean<DocDetail>
                if (response.isSuccess()) {
                    (target as HomeEditorCallback).invoke(response.data!!.editorUrl)
                } else {
                    ToastUtil.show((owner as HomeViewModel).application, response.message)
                }
            }

            // Same handling as kind 2. Both expect a HomeEditorCallback target and a HomeViewModel
            // owner.
            3 -> {
                val response = value as BaseBean<DocDetail>
                if (response.isSuccess()) {
                    (target as HomeEditorCallback).invoke(response.data!!.editorUrl)
                } else {
                    ToastUtil.show((owner as HomeViewModel).application, response.message)
                }
            }

            // A null list is allowed here: the adapter gets null and, since isNullOrEmpty is true,
            // emptyView becomes visible.
            4 -> {
                val templates = value as List<Any>?
                val adapter = target as BaseAdapter<Any>
                adapter.submitList(templates)
                val fragment = owner as TemplateListFragment
                fragment.binding.apply {
                    emptyView.visibility = if (!templates.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            5 -> {
                val response = value as BaseBean<DocDetail>
                if (response.isSuccess()) {
                    (target as TemplateEditorCallback).invoke(response.data!!.editorUrl)
                } else {
                    ToastUtil.show((owner as TemplateListViewModel).application, response.message)
                }
            }

            // The value is ignored, and nothing happens when a user is logged in. The activity is
            // started only when the layout is attached to a view tree with a lifecycle owner.
            6 -> {
                if (!UserSessionState.isLoggedIn()) {
                    val layout = target as MineUserLayout
                    val layoutOwner = layout.findViewTreeLifecycleOwner()
                    if (layoutOwner != null) {
                        // The component is built from the owner Context and the class name the
                        // layout supplies.
                        val intent = Intent().setComponent(ComponentName((owner as Context), layout.activityClassName))
                        LifecycleContextResolver.startActivity(layoutOwner, intent, null)
                    }
                }
            }

            else -> {
                // Here the value is the page itself, and both maps are keyed by the page's runtime
                // Class. A page with no entry in either map gets no ad.
                val lifecycleOwner = value as LifecycleOwner
                val interAdMap = target as Map<*, *>
                val pageClass = lifecycleOwner.javaClass
                // An entry in the target map triggers an immediate AdLauncher.show call for this
                // page with that key.
                val interAdKey = interAdMap[pageClass] as String?
                if (interAdKey != null) {
                    AdLauncher.show(lifecycleOwner, interAdKey)
                }
                val nativeAdMap = owner as Map<*, *>
                val nativeAdKey = nativeAdMap[pageClass] as String?
                if (nativeAdKey != null && SplashAdManager
                        .isSwitchEnabled(nativeAdKey)
                ) {
                    // The application context, not the page, is used to look up AppComponent.
                    val applicationContext = LifecycleContextResolver.getContext(lifecycleOwner).applicationContext
                    val appComponent =
                        DependencyLocator.get(applicationContext, AppComponent::class.java)
                    // launchWhenResumed holds the load until the page is resumed.
                    lifecycleOwner.lifecycleScope.launchWhenResumed {
                        lifecycleOwner.loadNativeAd(
                            null,
                            "YOUR_AD_CODE_ID",
                            appComponent
                        )
                    }
                }
            }
        }
    }
}
