/*
 * Tests IdentifierHelper's static helpers and instances built with a numeric mode: rule lookup
 * over newline-separated bytes, ALPN protocol encoding, crypto engines, default collections, a
 * null check, and a device ID query made without its provider.
 */
package app

import app.identifier.IdentifierHelper
import com.google.gson.internal.LinkedTreeMap
import java.security.MessageDigest
import java.util.TreeMap
import javax.crypto.KeyAgreement
import okhttp3.Protocol
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdentifierHelperTest {
    /**
     * Rules are kept in byte order, one per line, and each line ends in a newline.
     */
    private val rules = "*.ck\nco.uk\ncom\nuk\n".toByteArray()
    private fun labels(domain: String) = domain.split('.').map { it.toByteArray() }.toTypedArray()

    @Test fun findsThePublicSuffixRule() {
        // The third argument is the first label of the candidate. From label 2 of
        // shop.example.co.uk the candidate is co.uk, which is listed; from label 0 of
        // example.co.uk it is the whole name, which is not.
        assertEquals("co.uk", IdentifierHelper.lookupDomainRule(rules, labels("shop.example.co.uk"), 2))
        assertEquals("uk", IdentifierHelper.lookupDomainRule(rules, labels("example.uk"), 1))
        assertNull(IdentifierHelper.lookupDomainRule(rules, labels("example.org"), 1))
        assertNull(IdentifierHelper.lookupDomainRule(rules, labels("example.co.uk"), 0))
    }

    @Test fun encodesAlpnProtocolsWithoutHttp10() {
        val bytes = IdentifierHelper.encodeProtocols(listOf(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2))
        // Each name is prefixed by its length, 8 for http/1.1 and 2 for h2, and HTTP_1_0 is left
        // out.
        assertArrayEquals(byteArrayOf(8) + "http/1.1".toByteArray() + byteArrayOf(2) + "h2".toByteArray(), bytes)
    }

    @Test fun createsCryptoEnginesAndDefaultCollectionsByMode() {
        val digest = IdentifierHelper(0).getCryptoInstance("SHA-256", null) as MessageDigest
        // ba7816bf is the start of the standard SHA-256 digest of abc.
        assertEquals("ba7816bf", digest.digest("abc".toByteArray()).take(4).joinToString("") { "%02x".format(it) })
        assertTrue(IdentifierHelper(26).getCryptoInstance("DH", null) is KeyAgreement)
        assertTrue(IdentifierHelper(8).construct() is TreeMap<*, *>)
        assertTrue(IdentifierHelper(9).construct() is LinkedTreeMap<*, *>)
        assertTrue(IdentifierHelper(1).construct() is ArrayList<*>)
        assertTrue(IdentifierHelper(14).isValidValue(null) && !IdentifierHelper(14).isValidValue(3))
    }

    @Test fun xiaomiIdIsNullWithoutTheVendorProvider() {
        assertNull(IdentifierHelper(0).queryDeviceId(org.robolectric.RuntimeEnvironment.getApplication()))
    }
}
