package com.dalrotix.viewx.storage

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData

import com.garvevia.base.util.SwitchingSupplier

class SpMutableLiveData<T> : MutableLiveData<T>() {
    companion object {
        @JvmField val preferencesLazy = lazy(SwitchingSupplier(12))
    }

    override fun setValue(value: T?) {
        // 值未变化时不存储也不通知
        if (super.getValue() == value) return

        super.setValue(value)
        (preferencesLazy.value as SharedPreferences).edit { putString(null, value as String?) }
    }
}
