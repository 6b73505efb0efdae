/*
 * Keeps the editor URL as LiveData backed by the SavedStateHandle key EDITOR_URL, defaulting to an
 * empty string, so WebDocFragment reads it after recreation too.
 */
package com.evrorex.wosjwd.module.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class WebDocViewModel @Inject constructor(savedStateHandle: SavedStateHandle, app: Application) : MyBaseViewModel(app) {
    /**
     * Values set on this LiveData are written back into the handle.
     */
    val editorUrl: MutableLiveData<String> = savedStateHandle.getLiveData("EDITOR_URL", "")
}
