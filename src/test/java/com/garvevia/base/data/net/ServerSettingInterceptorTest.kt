/*
 * Builds a Retrofit DocApi on the OkHttpClient from SwitchingSupplier(11) with a fixed base host,
 * and checks that the calls are answered by StandInServer: the editor URL returned starts with the
 * server's own address and carries the created file id.
 */
package com.garvevia.base.data.net

import android.app.Application
import com.evrorex.wosjwd.data.net.DocApi
import com.garvevia.base.util.SwitchingSupplier
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSettingInterceptorTest {

    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun appClientSendsFixedHostRequestsToTheStandInServer() = runBlocking {
        val server = StandInServer.start()
        val api = Retrofit.Builder().baseUrl("http://203.0.113.10:3001/")
            .client(SwitchingSupplier(11).invoke() as OkHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DocApi::class.java)

        val created = api.createDoc("周报", "word", "U7")

        assertTrue(created.data.editorUrl.startsWith("$server/wps/editor?fileId=${created.data.fileId}"))
        assertEquals("周报.docx", created.data.fileName)
        assertEquals(listOf("周报"), api.getDocList("U7").data.map { it.name })
        // A different user opening the created doc is answered 403.
        assertEquals(403, api.openDoc(created.data.fileId.toLong(), "U8").code)
    }
}
