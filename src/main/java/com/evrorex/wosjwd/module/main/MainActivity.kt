/*
 * Bottom tab host. A checked radio id's position in tabIds is the tab index. showTab hides every
 * fragment, then shows the fragment tagged "tab_<index>" or adds a new one from
 * SwitchingSupplier(6 + index). Each tab fragment is therefore created once and then reused by
 * tag.
 */
package com.evrorex.wosjwd.module.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.databinding.ActivityMainBinding
import com.garvevia.base.util.SwitchingSupplier
import dagger.hilt.android.AndroidEntryPoint

/**
 * 主页：底部 首页 / 模板 / 文档 / 我的 四个标签，标签页由 SwitchingSupplier(6..9) 创建
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    private val tabIds = listOf(R.id.rb_home, R.id.rb_template, R.id.rb_doc, R.id.rb_mine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val radioGroup = (binding as ActivityMainBinding).radioGroup
        // Example: checking rb_doc gives index 2, so the tag is "tab_2" and a new page comes from
        // SwitchingSupplier(8).
        radioGroup.setOnCheckedChangeListener { _, checkedId -> showTab(tabIds.indexOf(checkedId)) }
        // The home tab is checked only on first creation. After recreation, the restored fragments
        // stay as they were.
        if (savedInstanceState == null) {
            radioGroup.check(R.id.rb_home)
        }
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // The target fragment is also hidden here; show() later in the same transaction makes it
        // visible again.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val tag = "tab_$index"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.attach_layout, SwitchingSupplier(6 + index).invoke() as Fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // commitNow applies the change synchronously, so the next showTab finds the added fragment
        // by its tag.
        transaction.commitNow()
    }
}
