/*
 * Declares one call that returns a device id string, or null.
 */
package samsung

// 三星设备标识服务
interface DeviceIdService {
    fun getId(): String?
}
