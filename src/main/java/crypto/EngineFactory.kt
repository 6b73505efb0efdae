/*
 * Declares one factory method that returns an untyped crypto engine for a name and an optional
 * provider.
 */
package crypto

import java.security.Provider

// 按名称（及可选 Provider）创建加密引擎实例
interface EngineFactory {
    fun getCryptoInstance(name: String?, provider: Provider?): Any?
}
