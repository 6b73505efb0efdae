package app.identifier

// 已取得的设备标识
class DeviceIdCache(@JvmField val id: String?)
