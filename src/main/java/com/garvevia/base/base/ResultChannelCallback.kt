/*
 * Turns activity and fragment results into values on a ProducerScope. Each callback sends one
 * value, blocking while the channel is full, then closes the channel so the awaiting producer can
 * finish.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.garvevia.base.util.UserSessionState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ResultChannelCallback(val scope: ProducerScope<Any?>) : FragmentResultListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val isLoggedIn = UserSessionState.isLoggedIn()
        // Sends the login state as read when the result arrives.
        scope.trySendBlocking(isLoggedIn)
        scope.close()
    }

    override fun onFragmentResult(s: String, b: Bundle) {
        // The fragment result's key and bundle are ignored; 1 only signals that the dialog
        // finished.
        scope.trySendBlocking(1)
        scope.close()
    }
}
