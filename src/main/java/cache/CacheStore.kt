/*
 * Objects are stored as Gson JSON in a private preferences file, one entry per class keyed by its
 * full name. Saving a second value of the same class overwrites the first, and get returns null
 * when nothing was saved.
 */
package cache

import android.content.Context
import app.AppContext
import com.google.gson.Gson

/**
 * 按类型缓存对象（登录信息、授权信息），重启后可读回
 */
object CacheStore {
    private val gson = Gson()

    private val prefs get() = AppContext.get().getSharedPreferences("cache_store", Context.MODE_PRIVATE)

    fun <T> save(clazz: Class<T>, value: T) {
        prefs.edit().putString(clazz.name, gson.toJson(value)).apply()
    }

    fun <T> get(clazz: Class<T>): T? = prefs.getString(clazz.name, null)?.let { gson.fromJson(it, clazz) }

    fun delete(clazz: Class<*>) {
        prefs.edit().remove(clazz.name).apply()
    }
}
