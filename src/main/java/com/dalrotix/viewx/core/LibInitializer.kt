/*
 * Hands the application context to AppContext at app startup through androidx.startup, and the
 * getAndSet flag lets only the first create call store it.
 */
package com.dalrotix.viewx.core

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import app.AppContext

class LibInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // 将全局 App 上下文交予 AppContext
        if (!AppContext.initialized.getAndSet(true)) {
            AppContext.application = context.applicationContext as Application
        }
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
