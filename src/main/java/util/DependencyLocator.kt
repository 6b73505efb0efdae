package util

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

// Reaches an entry point of the singleton component from any context
object DependencyLocator {
    /**
     * Any context works because the lookup goes through its application context.
     */
    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)
}
