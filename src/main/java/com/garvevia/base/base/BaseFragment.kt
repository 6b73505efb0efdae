/*
 * Gives fragments two helpers. showTipDialog runs a suspend action under a loading tip dialog.
 * onViewCreated turns a toolbar found in the fragment's view into the host activity's action bar,
 * with navigation that finishes the activity. When a toolbar is present, the host must be an
 * AppCompatActivity because of the cast.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.ToolbarFinder

abstract class BaseFragment : Fragment() {
    fun showTipDialog(tipWord: String, action:suspend CoroutineScope.()->Unit) {
        val dialog =
            QMUITipDialog.Builder(requireContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipWord)
                .create(true)
        dialog.show()

        //click dialog and cancel job
        val job = dialog.lifecycleScope.launch{
            try {
                action()
            }finally {
                dialog.dismiss()
            }
        }
        // Cancelling the dialog cancels the job, which still passes through the finally dismiss.
        dialog.setOnCancelListener {
            job.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var t = view.findViewById<Toolbar>(R.id.toolbar)
        if (t == null){
            t = ToolbarFinder.findToolbar(view)
        }
        if (t != null){
            val ctx = requireActivity() as AppCompatActivity
            ctx.setSupportActionBar(t)
            ctx.supportActionBar?.setDisplayShowTitleEnabled(true)
            t.setNavigationOnClickListener { ctx.finish() }
        }
    }
}
