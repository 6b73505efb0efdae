package com.garvevia.base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the pages written as fragments (the page/ *Activity fragments, WebDocFragment): extra [FRAGMENT] names the
 *  fragment class, the other extras are its arguments. */
@AndroidEntryPoint
class FragmentAttachActivity : Hilt_FragmentAttachActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself; replacing again would
        // create a second one.
        if (savedInstanceState == null) {
            // Fails without the FRAGMENT extra, which start always sets.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
            // All extras, FRAGMENT included, become the fragment's arguments.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val FRAGMENT = "fragment"

        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle) {
            context.startActivity(
                Intent(context, FragmentAttachActivity::class.java).putExtras(args).putExtra(FRAGMENT, fragment.name)
            )
        }
    }
}
