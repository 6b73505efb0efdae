/*
 * Supplies a device identifier string from one of three sources, chosen by the integer mode given
 * at construction: a bound system service, a content provider with a time-limited cache, or a
 * reflectively found method. The same mode also selects which collection construct() returns and
 * which JCA engine getCryptoInstance() creates; most other interface overrides are fixed or empty.
 * The companion object keeps process-wide state. getInstance() creates a singleton, starts a
 * worker HandlerThread with its handler and reads a system property flag. dispatchRequest() posts
 * work to that handler and waits on a shared lock, so getInstance() must have run before it. The
 * companion also contains standalone helpers: a binary search over newline-separated rule bytes
 * and length-prefixed encoding of OkHttp protocol names.
 */
package app.identifier

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.manager.j_2
import com.bumptech.glide.manager.n_2
import com.bumptech.glide.manager.o
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import crypto.EngineFactory

import image.LoadDetails

import imaging.BitmapCallback

import insets.PaddingApplier

import loader.Loader
import loader.LoaderFactory
import loader.LoaderModel
import loader.LoaderRegistry
import loader.WrappingLoader

import meizu.MeizuIdHelper

import model.Item

import provider.IdProvider

import reflection.IdReflector

import request.RequestManager

import result.ResultConsumer
import result.ResultHolder

import samsung.DeviceIdService
import samsung.DeviceIdServiceStub

import service.BinderConnection

import thread.ActivityThreadHelper

import validation.ValueValidator

import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap

import javax.crypto.KeyAgreement

import okhttp3.Protocol

import okio.Buffer

/**
 * Implements many unrelated interfaces in one class; only queryDeviceId, construct and
 * getCryptoInstance branch on mode, and isValidValue tests mode but both of its branches accept
 * the same values.
 */
class IdentifierHelper : ValueValidator, OnApplyWindowInsetsListener, n_2, ObjectConstructor<Any>, ResultHolder, EngineFactory,
    BitmapCallback, ResultConsumer, PaddingApplier, LoaderFactory, RequestManager, IdProvider {

    /**
     * Fixed at construction. 21 and 20 pick the service and provider ID paths and any other value
     * uses reflection; 8, 9 and 10 pick the container; 26 and 27 pick the crypto engine.
     */
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Both arguments are ignored and mode is fixed at 6, so every mode switch takes its default
     * branch.
     */
    constructor(
        sheetController: j_2,
        manager: FragmentManager,
    ) {
        this.mode = 6
    }

    /**
     * Every mode returns null when no ID can be obtained, but mode 21 dereferences context with
     * !!, so a null context throws there instead of returning null.
     */
    override fun queryDeviceId(context: Context?): String? {

        when (mode) {
            21 -> {
                val connection = BinderConnection(1)
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )

                // If bindService returns false, the method returns null without calling getId or
                // unbindService.
                return if (context!!.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        (DeviceIdServiceStub.asInterface(connection.getBinder()) as DeviceIdService).getId()
                    } catch (e: Exception) {
                        null
                    } finally {
                        // Runs in finally, so the binding is released whether getId returns or
                        // throws.
                        context.unbindService(connection)
                    }
                } else null
            }

            20 -> {
                if (context == null) {
                    return null
                }

                var currentApp: Context?
                try {
                    // The reflected Method is cached in a shared static field, so the class and
                    // method lookup happens only on the first call in the process.
                    if (ActivityThreadHelper.currentApplication == null) {
                        ActivityThreadHelper.currentApplication =
                            Class.forName("android.app.ActivityThread").getMethod(
                                "currentApplication",
                                *arrayOfNulls<Class<*>>(
                                    0
                                )
                            )
                        ActivityThreadHelper.currentApplication!!.setAccessible(true)
                    }
                    // The receiver is null because currentApplication is static; any reflection
                    // failure leaves currentApp null, and the method then returns null.
                    currentApp = ActivityThreadHelper.currentApplication!!.invoke(null, *arrayOfNulls<Any>(0)) as Context?
                } catch (e: Exception) {
                    currentApp = null
                }
                if (currentApp == null) {
                    return null
                }

                // This first check uses the process's current application with the false flag; the
                // cache and the forced check further down use the caller's application context.
                if (!MeizuIdHelper.getInstance().isSupported(currentApp, false)) {
                    return null
                }

                val helper = MeizuIdHelper.getInstance()
                val applicationContext = context.applicationContext
                val cache = helper.cache

                // A cached value is returned while its expiry lies in the future, e.g. expiryTime
                // = now + 5000 returns cache.value with no query; null can be served this way too.
                if (cache.expiryTime > System.currentTimeMillis()) {
                    return cache.value
                } else if (!helper.isSupported(applicationContext, true)) {

                    return null
                } else {
                    var id: String? = null
                    var cursor: Cursor? = null
                    val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                    try {
                        // Projection, selection and sort order are null; cache.selectionArg is the
                        // only selection argument.
                        cursor = applicationContext.contentResolver.query(
                            uri,
                            null,
                            null,
                            arrayOf(
                                cache.selectionArg
                            ),
                            null
                        )
                        if (cursor != null) {
                            val result = MeizuIdHelper.parseCursor(cursor)

                            // Value and expiry are written to the cache before result.code is
                            // checked, so a non-1000 result is also cached until its expiry.
                            id = result.value as String?
                            cache.value = id
                            cache.expiryTime = result.expiryTime

                            // For any code other than 1000, support is refreshed and rechecked;
                            // the concatenated strings are discarded, so only the isSupported
                            // calls have any effect.
                            if (result.code != 1000) {
                                helper.updateSupport(applicationContext)
                                if (!helper.isSupported(applicationContext, false)) {
                                    // The message is built but never used; only the support check runs.
                                    "not support, forceQuery isSupported: " + helper.isSupported(
                                        applicationContext,
                                        true
                                    )
                                }
                            }
                        } else if (helper.isSupported(applicationContext, false)) {
                            "forceQuery isSupported : " + helper.isSupported(applicationContext, true)
                        }
                    } catch (e: Exception) {
                    } finally {
                        // Closed in finally so the cursor is released on success, on a null-safe
                        // miss and when parsing throws; the empty catch turns any exception into a
                        // null id.
                        if (cursor != null) {
                            cursor.close()
                        }
                    }

                    return id
                }
            }

            else -> {
                if (context == null) {
                    return null
                }

                // IdReflector's fields are filled outside this class; the class, the instance and
                // the method must all be present, otherwise null is returned.
                if (!(IdReflector.idClass != null && IdReflector.instance != null)) {
                    return null
                }

                val instance: Any? = IdReflector.instance
                if (instance == null) {
                    return null
                }
                val method: Method? = IdReflector.idMethod
                if (method == null) {
                    return null
                }

                try {
                    // The context is the only argument; a non-String result causes a
                    // ClassCastException, which the empty catch absorbs, so null is returned.
                    val result = method.invoke(instance, context)
                    if (result != null) {
                        return result as String
                    }
                } catch (e: Exception) {
                }

                return null
            }
        }
    }

    /**
     * Both branches accept exactly String or null, so mode does not change the result.
     */
    override fun isValidValue(value: Any?): Boolean {
        return when (mode) {
            14 ->
                value is String || value == null
            else ->
                value is String || value == null
        }
    }

    /**
     * No-op, as are onBitmapLoaded and reset below.
     */
    override fun consume(result: Any?) {

    }

    /**
     * Returns a new Item on every call.
     */
    override fun create(): Any? {
        return Item()
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, details: LoadDetails?) {
    }

    override fun createLoader(registry: LoaderRegistry?): Loader? {
        // The registry must be non-null; builds a loader from LoaderModel to InputStream and wraps
        // it with the argument 1.
        return WrappingLoader<LoaderModel, InputStream>(registry!!.build(LoaderModel::class.java, InputStream::class.java), 1)
    }

    override fun construct(): Any {
        // Returns a new empty container on every call: 8 gives a TreeMap (keys must be mutually
        // comparable), 9 a LinkedTreeMap, 10 an insertion-ordered LinkedHashSet, and any other
        // mode an ArrayList.
        return when (mode) {
            8 ->
                TreeMap<Any, Any>()
            9 ->
                LinkedTreeMap<Any, Any>()
            10 ->
                LinkedHashSet<Any>()
            else ->
                arrayListOf<Any>()
        }
    }

    override fun reset() {
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Returns the insets unchanged and consumes none of them.
        return insets
    }

    override fun applyPadding(view: View?, initialPadding: Insets?) {
        // Both arguments must be non-null; this replaces the view's current padding with all four
        // inset values.
        view!!.setPadding(initialPadding!!.left, initialPadding.top, initialPadding.right, initialPadding.bottom)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getCryptoInstance(name: String?, provider: Provider?): Any? {
        // With a null provider the default provider lookup is used; otherwise only the given
        // provider is asked. An unknown algorithm name throws NoSuchAlgorithmException.
        when (mode) {
            26 -> {
                if (provider == null) {
                    return KeyAgreement.getInstance(name)
                } else {
                    return KeyAgreement.getInstance(name, provider)
                }
            }
            27 -> {
                if (provider == null) {
                    return KeyPairGenerator.getInstance(name)
                } else {
                    return KeyPairGenerator.getInstance(name, provider)
                }
            }
            else -> {
                if (provider == null) {
                    return MessageDigest.getInstance(name)
                } else {
                    return MessageDigest.getInstance(name, provider)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile so the unlocked null check in getInstance sees a fully published instance.
         */
        @Volatile
        var instance: IdentifierHelper? = null

        @Volatile
        var requestManager: o? = null

        var defaultInstance: IdentifierHelper? = null

        /**
         * Uses two independent double-checked blocks on the same class lock: one creates a mode-0
         * instance, which uses the reflection path in queryDeviceId, and one sets up the worker.
         * Either block can run without the other.
         */
        fun getInstance(context: Context) :IdentifierHelper? {
            if (instance == null) {
                synchronized(IdentifierHelper::class.java) {
                    // Another thread created the instance between the unlocked check and acquiring
                    // the lock, so this leaves only the synchronized block.
                    if (instance != null) return@synchronized
                    this.appContext = context.applicationContext
                    instance = IdentifierHelper(0)
                }
            }
            if (this.requestManager == null) {
                synchronized(IdentifierHelper::class.java) {
                    if (this.requestManager != null) return@synchronized
                    this.appContext = context.applicationContext
                    this.workThread = HandlerThread("SqlWorkThread")
                    // The thread must be started before its looper is read, because
                    // HandlerThread.getLooper returns null for a thread that is not alive.
                    this.workThread!!.start()
                    this.workHandler = WorkHandler(
                        this.workThread!!.looper,
                        0
                    )
                    // Configured before being stored in the volatile field, so a non-null
                    // requestManager is seen only after appContext has been set on it.
                    val requestManager = o(2)
                    requestManager.r = appContext
                    this.requestManager = requestManager
                    // Runs only in the call that performs the worker setup, so later calls do not
                    // reread the property.
                    this.readIdentifierSupport()
                }
            }

            return instance
        }

        var appContext: Context? = null
        /**
         * True only when the property reads exactly "1"; a missing property gives "unknown" and a
         * reflection failure leaves "0", so both give false.
         */
        var identifierIdSupported = false

        var cachedId: String? = null

        var workThread: HandlerThread? = null
        var workHandler: WorkHandler? = null

        /**
         * Read and cleared by dispatchRequest after an answered request; for type 0 it is moved
         * into cachedId.
         */
        var pendingId: String? = null

        fun readIdentifierSupport() {
            var value: String? = "0"
            try {
                // The inner catch prints and ignores Exceptions, and the outer catch silently
                // absorbs any other Throwable, so this method never throws.
                try {
                    val propertiesClass = Class.forName("android.os.SystemProperties")
                    value = propertiesClass.getMethod(
                        "get", *arrayOf<Class<*>>(
                            String::class.java,
                            String::class.java
                        )
                    ).invoke(
                        propertiesClass, *arrayOf("persist.sys.identifierid.supported", "unknown")
                    ) as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (ignore: Throwable) {
            }

            identifierIdSupported = "1" == value
        }

        // Binary search over newline-separated rules for the one matching the labels from labelIndex on.
        fun lookupDomainRule(rules: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Searches bytes, not rule indexes. Every rule, including the last, must end with byte
            // 10, otherwise the forward scan runs past the array.
            var high = rules.size
            var low = 0
            while (low < high) {
                var mid = (low + high) / 2
                // Steps back to the previous newline, or to -1, so start becomes the first byte of
                // the rule that contains mid; if mid is itself a newline, the following rule is
                // used.
                while (mid > -1 && rules[mid] != 10.toByte()) {
                    --mid
                }

                val start = mid + 1
                var offset = 1
                var end = 0
                while (true) {
                    // offset starts at 1, so each rule is assumed to be at least one byte long.
                    end = start + offset
                    if (rules[end] == 10.toByte()) {
                        break
                    }
                    ++offset
                }

                val ruleLength = end - start

                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult = 0
                // Compares the labels from labelIndex on, joined by byte 46 (ASCII '.'), against
                // the rule as unsigned bytes. It stops on a mismatch, at the end of the rule or at
                // the end of the last label.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        val value = labels[currentLabel][labelByteIndex]
                        labelByte = value.toInt() and 0xff
                    }

                    val ruleByte = rules[start + ruleByteIndex]
                    compareResult = labelByte - (ruleByte.toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }

                    ++ruleByteIndex
                    ++labelByteIndex
                    if (ruleByteIndex == ruleLength) {
                        break
                    }

                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }

                    ++currentLabel
                    expectDot = true
                    // -1 because the next pass emits the separator and then increments, so the new
                    // label is read from index 0.
                    labelByteIndex = -1
                }

                // A positive difference moves the search right past this rule, and a negative one
                // moves high to mid. On an equal prefix the remaining lengths decide. Example:
                // labels [a,b] with rules "a.b\nc\n" first reject "c" and then match "a.b" with 0
                // bytes left on both sides, so "a.b" is returned.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }

                    val ruleBytesLeft = ruleLength - ruleByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (index in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[index].size
                    }

                    // Separator bytes are not counted on the label side. Longer labels sort after
                    // the rule, shorter ones before it, and only equal remainders return the rule
                    // text.
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            return String(rules, start, ruleLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }

            return null
        }

        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            // Writes each protocol name as one length byte followed by its UTF-8 bytes; e.g.
            // [HTTP_2, HTTP_1_1] gives 2,"h2",8,"http/1.1", which is 12 bytes.
            val buffer = Buffer()
            val iterator = toProtocolStrings(protocols).iterator()

            while (iterator.hasNext()) {
                val protocol = iterator.next()
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }

            return buffer.readByteArray()
        }

        // Posts the request to the work thread and waits up to two seconds for it to answer on the lock.
        fun dispatchRequest(type: Int) {
            // Must hold lock's monitor to call wait; wait releases the monitor while sleeping so
            // that another thread can notify. workHandler must already exist, meaning getInstance
            // has run.
            synchronized(lock) {
                val message = IdentifierHelper.workHandler!!.obtainMessage()
                message.what = 11
                val bundle = Bundle()
                bundle.putInt("type", type)
                if (type == 1 || type == 2) {
                    // Only types 1 and 2 carry an "appid" key, and it is always null.
                    bundle.putString("appid", null)
                }

                message.data = bundle
                IdentifierHelper.workHandler!!.sendMessage(message)
                val start = SystemClock.uptimeMillis()

                try {
                    lock.wait(2000L)
                } catch (e: InterruptedException) {
                    // After an interrupt the elapsed-time check below still decides whether the
                    // answer is used.
                    e.printStackTrace()
                }

                // Waking before the 2000 ms timeout counts as answered; on timeout, cachedId and
                // pendingId are left unchanged.
                if (SystemClock.uptimeMillis() - start < 2000L) {
                    when (type) {
                        // Type 0 moves pendingId into cachedId; types 1, 2 and 4 only clear
                        // pendingId; any other type changes nothing.
                        0 -> {
                            cachedId = pendingId
                            pendingId = null
                        }
                        1 -> if (pendingId != null) {
                            pendingId = null
                        }
                        2 -> {
                            if (pendingId != null) {
                                pendingId = null
                            }
                            pendingId = null
                        }
                        4 -> pendingId = null
                    }
                }
            }
        }

        var deviceIdCache: DeviceIdCache? = null

        fun toProtocolStrings(protocols: List<Protocol>): ArrayList<String> {
            // Drops every HTTP_1_0 entry and keeps the remaining protocols in order, duplicates
            // included.
            val filtered = ArrayList<Protocol>()
            val iterator = protocols.iterator()

            while (iterator.hasNext()) {
                val protocol = iterator.next()
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }

            val result = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                result.add(protocol.toString())
            }

            return result
        }

        fun isDalvik(): Boolean {
            // False on a VM that reports any other name or no java.vm.name property.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * A java.lang.Object because Kotlin's Any does not expose wait and notify; it is shared by
         * all dispatchRequest callers.
         */
        val lock = java.lang.Object()

    }

}
