/*
 * A LiveData kept in shared preferences under key: it loads the stored value once when built and
 * writes each change back, using one lazy preferences object shared by all instances.
 */
package com.dalrotix.viewx.storage

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData

import com.garvevia.base.util.SwitchingSupplier

class SpMutableLiveData<T>(private val key: String) : MutableLiveData<T>() {
    companion object {
        @JvmField val preferencesLazy = lazy(SwitchingSupplier(12))
    }

    init {
        // 读回上次存储的值
        val sp = preferencesLazy.value as SharedPreferences
        @Suppress("UNCHECKED_CAST")
        if (sp.contains(key)) super.setValue(sp.all[key] as T?)
    }

    override fun setValue(value: T?) {
        // 值未变化时不存储也不通知
        if (super.getValue() == value) return

        super.setValue(value)
        (preferencesLazy.value as SharedPreferences).edit {
            // Int, Long, Float and Boolean get typed puts; anything else is written as a String,
            // and null clears the key.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value as String?)
            }
        }
    }
}
