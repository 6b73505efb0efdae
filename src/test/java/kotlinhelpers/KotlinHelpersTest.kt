/*
 * Checks top-level functions of kotlin.collections and kotlin.text, called by name, against fixed
 * inputs and expected outputs. It also checks that the standard facade classes still hold their
 * usual methods and that CollectionsKt has none named k. Last, it captures standard output to
 * check what Diagnostics prints and throws.
 */
package kotlinhelpers

import com.evrorex.wosjwd.diagnostics.Diagnostics
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KotlinHelpersTest {
    @Test fun helpersReturnWhatTheirBodiesCompute() {
        val ints = intArrayOf(3, 1, 2)
        kotlin.collections.u(ints, 3)
        assertArrayEquals(intArrayOf(3, 2, 1), ints)
        val dest = IntArray(4)
        kotlin.collections.f(1, 0, intArrayOf(7, 8), dest, 8)
        assertArrayEquals(intArrayOf(0, 7, 8, 0), dest)
        assertEquals("1, 2", kotlin.collections.p(arrayOf(1, 2)))
        val sb = StringBuilder()
        kotlin.collections.o(arrayOf<Any?>("a", "b"), sb, null)
        assertEquals("<a, b>", sb.toString())
        assertEquals("[1;2]", kotlin.collections.k(listOf(1, 2), ";", "[", "]", null, 8 or 16))
        assertEquals("[1;2]", kotlin.collections.k(listOf(1, 2), ";", "[", "]", null, 0))
        assertEquals(listOf(1, 2), kotlin.collections.f(listOf(1, 2, 3)))
        assertEquals("txt", kotlin.text.H("a.b.txt"))
        assertEquals(4, kotlin.text.k("abcad", 'd', 1, 2))
        assertEquals(listOf("a", "b"), kotlin.text.z("a,b", charArrayOf(',')))
    }

    @Test fun standardLibraryFacadesStayTheStandardOnes() {
        assertEquals(listOf(1, 2), arrayOf(1, 2).toList())
        assertEquals("1-2", listOf(1, 2).joinToString("-"))
        assertEquals("b", "a.b".substringAfterLast('.'))
        // Looked up by reflection, so the check is on the compiled facade class and its exact
        // parameter type rather than on whatever call the compiler would pick.
        assertNotNull(Class.forName("kotlin.collections.ArraysKt").getMethod("toList", Array<Any>::class.java))
        assertNotNull(Class.forName("kotlin.text.StringsKt").getMethod("trim", CharSequence::class.java))
        // Class.methods lists every public method, so none may be named k; the k called above must
        // then come from another class of the package.
        assertTrue(Class.forName("kotlin.collections.CollectionsKt").methods.none { it.name == "k" })
    }

    @Test fun diagnosticsPrintAndFail() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // Swapped for a buffer and restored in finally, so a failing call still leaves the real
        // stream for later tests.
        System.setOut(PrintStream(out))
        try {
            Diagnostics.printHelloTwice(arrayOf())
            Diagnostics().checkTimeFlow()
        } finally {
            System.setOut(old)
        }
        assertTrue(out.toString().startsWith("Hello\n"))
        assertNotNull(Diagnostics().makeDate())
        // runCatching keeps the thrown exception as a value; the message checked is its cause's.
        val failure = runCatching { Diagnostics().throwFailure() }.exceptionOrNull()
        assertEquals("Failed", failure?.cause?.message)
    }
}
