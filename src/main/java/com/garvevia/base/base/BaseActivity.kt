/*
 * Wires up a toolbar whenever content is set. Both setContentView overrides look under the content
 * root for a Toolbar with R.id.toolbar and fall back to ToolbarFinder. A toolbar that is found
 * becomes the action bar, with an up arrow that finishes the activity. The title is shown only
 * when the toolbar already has non-empty title text.
 */
package com.garvevia.base.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garvevia.base.R
import util.ToolbarFinder

abstract class BaseActivity : AppCompatActivity() {

    fun setupToolbar(bar: Toolbar) {
        setSupportActionBar(bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(!bar.title.isNullOrEmpty())
        bar.setNavigationOnClickListener { finish() }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val root = this.findViewById<View>(android.R.id.content)
        var bar = root.findViewById<Toolbar>(R.id.toolbar)
        if (bar == null) {
            bar = ToolbarFinder.findToolbar(root)
        }
        if (bar != null) {
            setupToolbar(bar)
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        val root = this.findViewById<View>(android.R.id.content)
        var bar = root.findViewById<Toolbar>(R.id.toolbar)
        if (bar == null) {
            bar = ToolbarFinder.findToolbar(root)
        }
        if (bar != null) {
            setupToolbar(bar)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
