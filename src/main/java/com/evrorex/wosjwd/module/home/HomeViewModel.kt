package com.evrorex.wosjwd.module.home

import android.app.Application
import com.evrorex.wosjwd.data.net.DocApi
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds no state. It exposes docApi so request bodies such as HomeInputRequest can call it.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(app: Application, val docApi: DocApi) : MyBaseViewModel(app)
