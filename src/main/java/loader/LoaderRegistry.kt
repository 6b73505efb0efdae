/*
 * Maps each pair of model class and data class to a single Loader.
 */
package loader

// 按 (模型, 数据) 类型登记的加载器
class LoaderRegistry {
    private val loaders = HashMap<Pair<Class<*>, Class<*>>, Loader>()

    fun register(model: Class<*>, data: Class<*>, loader: Loader) {
        // Registering the same pair again replaces the earlier loader.
        loaders[model to data] = loader
    }

    /**
     * An unregistered pair throws IllegalStateException instead of returning null.
     */
    fun build(model: Class<*>, data: Class<*>): Loader =
        loaders[model to data] ?: throw IllegalStateException("no loader for $model -> $data")
}
