/*
 * Resolves the class, an instance of it and its getOAID(Context) method by reflection, once, when
 * the object initializes. A failure at any step leaves that field and the later ones null, so
 * callers must check each one before use.
 */
package reflection

import android.content.Context

import java.lang.reflect.Method

// 小米 OAID：反射 com.android.id.impl.IdProviderImpl.getOAID(Context)
object IdReflector {
    @JvmField
    var idClass: Class<*>? = null

    @JvmField
    var instance: Any? = null

    @JvmField
    var idMethod: Method? = null

    init {
        try {
            idClass = Class.forName("com.android.id.impl.IdProviderImpl")
            instance = idClass!!.newInstance()
            idMethod = idClass!!.getMethod("getOAID", Context::class.java)
        } catch (e: Exception) {
        }
    }
}
