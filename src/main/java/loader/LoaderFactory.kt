/*
 * Declares one method that builds a possibly null Loader from a possibly null registry.
 */
package loader

// 从登记表创建加载器
interface LoaderFactory {
    fun createLoader(registry: LoaderRegistry?): Loader?
}
