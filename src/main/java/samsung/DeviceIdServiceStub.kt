/*
 * Turns a binder into a DeviceIdService and returns null for a null binder.
 */
package samsung

import android.os.IBinder
import android.os.Parcel

// 把服务的 IBinder 转成 DeviceIdService：同进程直接取，跨进程按 AIDL 约定调用 getID (code 1)
object DeviceIdServiceStub {
    private const val DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService"

    @JvmStatic
    fun asInterface(binder: IBinder?): DeviceIdService? {
        if (binder == null) return null
        val local = binder.queryLocalInterface(DESCRIPTOR)
        // A binder in the same process that already implements the interface is returned as is,
        // with no parceling.
        if (local is DeviceIdService) return local
        return object : DeviceIdService {
            override fun getId(): String? {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // Follows the AIDL call order: the interface token, then transaction 1, then
                    // readException rethrows any remote exception before the string reply is read.
                    data.writeInterfaceToken(DESCRIPTOR)
                    binder.transact(1, data, reply, 0)
                    reply.readException()
                    return reply.readString()
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }
}
