/*
 * Drives use cases through their real repositories, data sources and a Retrofit ApiService aimed
 * at an in-process HTTP server, then checks the recorded requests. It also checks how each status
 * and body become a result or an AppException message. The server's handler records every request
 * in calls and answers with the current status and reply. A test therefore sets those two fields
 * before the call that should see them, and they stay set for later calls. failure runs a block
 * and returns the AppException's message, failing the test when none is thrown.
 */
package usecases

import ads.data.AdsRepositoryImpl
import app.ads.AdVisibilityRepositoryImpl
import app.api2.ApiService
import app.error.AppException
import app.formdata.RequestAdFieldFormsRemoteDataSourceImpl
import app.reportform.ReportFormRepositoryImpl
import app.requestedfields.AdFieldsRemoteDataSource
import app.requestedfields.RequestedAdFieldsStore
import blockeddata.BlockedUsersRepositoryImpl
import blockedremote.BlockedUsersRemoteDataSourceImpl
import com.google.gson.Gson
import com.renvarix.encuentra24.data.model.forms.mappers.FormMapper
import com.renvarix.encuentra24.data.model.relatedAds.mappers.RelatedAdsMapper
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.JsonRequestedAdFieldsEncoder
import com.sun.net.httpserver.HttpServer
import com.zenmeren.commons.PreferencesManager
import contactdata.ContactMessagesRepositoryImpl
import contactremote.ContactMessagesRemoteDataSourceImpl
import fieldsdata.RequestedAdFieldsRepositoryImpl
import formsdata.RequestAdFieldFormsRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relateddata.RelatedAdsRepositoryImpl
import relatedremote.RelatedAdsRemoteDataSourceImpl
import reportsdata.UserReportsRepositoryImpl
import retrofit2.Retrofit
import storage.LocalStorageImpl
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** The use cases with rules, through the real repositories and Retrofit, against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UseCasesOverHttpTest {

    /**
     * query is the URI's decoded query, null when the request has none; body is the request body
     * read as text.
     */
    private class Call(val method: String, val path: String, val query: String?, val body: String)

    private val calls = mutableListOf<Call>()
    /**
     * Status and reply persist across calls within a test, so a test resets them after an error
     * case.
     */
    private var status = 200
    private var reply = """{"status":"ok"}"""
    /**
     * Port 0 has the system pick a free loopback port; each test instance gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            calls += Call(exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.query,
                exchange.requestBody.readBytes().decodeToString())
            val bytes = reply.toByteArray()
            // The byte count, not the string length, sets the response length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * The base URL ends in a slash, so the interface's relative paths resolve under /api.php/v1/,
     * as the path assertions show.
     */
    private val api: ApiService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/api.php/v1/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build().create(ApiService::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun blockUserPostsTheUserAndFailsWithTheServersMessage(): Unit = runBlocking {
        val useCase = BlockedUsersUseCase(BlockedUsersRepositoryImpl(BlockedUsersRemoteDataSourceImpl(api)))
        useCase.blockUser("77")
        assertEquals("POST /api.php/v1/user/block", "${calls[0].method} ${calls[0].path}")
        assertEquals("77", JSONObject(calls[0].body).getString("userid"))

        // A 403 surfaces the body's message; a 200 whose status is "error" must still fail, though
        // its message is not checked.
        status = 403; reply = """{"message":"You cannot block this user"}"""
        assertEquals("You cannot block this user", failure { useCase.blockUser("77") })
        status = 200; reply = """{"status":"error"}"""
        failure { useCase.blockUser("77") }
    }

    @Test
    fun reportUserLoadsTheFormInFieldOrderAndSendsTheValuesWithTheUser(): Unit = runBlocking {
        val repository = UserReportsRepositoryImpl(ReportFormRepositoryImpl(FormMapper(), api))
        // The fields arrive as reason, photo, email, name. The test expects them back as name,
        // email, reason, with the file-type photo field dropped.
        reply = """{"form":{"reason":{"required":true,"options":{"spam":"Spam","fraud":"Fraud"},"value":null,"label":"Reason","type":"dropdown"},
            "photo":{"required":false,"options":null,"value":null,"label":"Photo","type":"file"},
            "email":{"required":true,"options":null,"value":"a@b.example","label":"E-mail","type":"text"},
            "name":{"required":false,"options":null,"value":null,"label":"Name","type":"text"}}}"""
        val form = UserReportsUseCase(repository).reportUser("12")
        assertEquals("GET /api.php/v1/user/flag userid=12", "${calls[0].method} ${calls[0].path} ${calls[0].query}")
        assertEquals(listOf("name", "email", "reason"), form.fields.map { it.key })
        // Index 1 is email in that order, and it keeps the value the server filled in.
        assertEquals("a@b.example", form.fields[1].value)

        reply = """{"status":"ok"}"""
        // The submit is the second recorded call; its JSON body carries the user id and each form
        // value.
        UserReportsSubmitUseCase(repository).submitUserReport("12", mapOf("reason" to "spam"))
        val sent = JSONObject(calls[1].body)
        assertEquals("POST /api.php/v1/user/flag", "${calls[1].method} ${calls[1].path}")
        assertEquals("12", sent.getString("userid"))
        assertEquals("spam", sent.getString("reason"))

        // With an errors map, the failure's message is the error text given for the field.
        status = 500; reply = """{"errors":{"reason":"Choose a reason"}}"""
        assertEquals("Choose a reason", failure { UserReportsSubmitUseCase(repository).submitUserReport("12", emptyMap()) })
    }

    @Test
    fun quickMessageRequestsTheFieldAndRemembersItOnlyWhenSent(): Unit = runBlocking {
        val storage = LocalStorageImpl(object : PreferencesManager(RuntimeEnvironment.getApplication()) {})
        val repository = RequestedAdFieldsRepositoryImpl(AdFieldsRemoteDataSource(api), RequestedAdFieldsStore(JsonRequestedAdFieldsEncoder(Gson()), storage))

        // With no extra values, field and ad id travel in the query string; the split into a set
        // ignores their order.
        RequestAdFieldUseCase(repository).requestAdField(5, "phone", null)
        assertEquals("POST /api.php/v1/ad/quickmessage", "${calls[0].method} ${calls[0].path}")
        assertEquals(setOf("field=phone", "adid=5"), calls[0].query!!.split("&").toSet())
        // With extra values, everything moves to the JSON body, the ad id as text: 5 arrives as
        // "5".
        RequestAdFieldUseCase(repository).requestAdField(5, "email", mapOf("name" to "Ana"))
        val sent = JSONObject(calls[1].body)
        assertEquals(listOf("email", "5", "Ana"), listOf(sent.getString("field"), sent.getString("adid"), sent.getString("name")))
        // Both successful requests are remembered under ad 5, keyed by a Long.
        assertEquals(mapOf(5L to setOf("phone", "email")), GetRequestedAdFieldsUseCase(repository).getRequestedAdFields())

        status = 409; reply = """{"message":"Already requested"}"""
        assertEquals("Already requested", failure { RequestAdFieldUseCase(repository).requestAdField(6, "phone", null) })
        // The 409 request for ad 6 is not remembered, so ad 5 is still the only key.
        assertEquals(setOf(5L), GetRequestedAdFieldsUseCase(repository).getRequestedAdFields()!!.keys)

        ClearRequestedAdFieldsUseCase(repository).clearRequestedAdFields()
        // After clearing, the result is null rather than an empty map.
        assertEquals(null, GetRequestedAdFieldsUseCase(repository).getRequestedAdFields())

        val forms = RequestAdFieldFormsUseCase(RequestAdFieldFormsRepositoryImpl(RequestAdFieldFormsRemoteDataSourceImpl(FormMapper(), api)))
        // The status must go back to 200, or the 409 set above would still apply.
        status = 200; reply = """{"form":{"email":{"required":true,"options":null,"value":null,"label":"E-mail","type":"text"}}}"""
        assertEquals(listOf("email"), forms.requestAdFieldForm(7, "phone")!!.fields.map { it.key })
        assertEquals("GET /api.php/v1/ad/quickmessage", "${calls.last().method} ${calls.last().path}")
        reply = """{"form":null}"""
        // A null form in the reply gives a null result, not an empty form.
        assertEquals(null, forms.requestAdFieldForm(7, "phone"))
    }

    @Test
    fun replicateMessageSendsTheTargetsUnderTheMessageId(): Unit = runBlocking {
        // The ads object is keyed by id text; "101" becomes the Long 101.
        reply = """{"status":"ok","ads":{"101":{"title":"Flat","price":"$ 900","img":"http://img.example/or_fh_s/1.jpg","userid":4}}}"""
        val targets = RelatedAdsUseCase(RelatedAdsRepositoryImpl(RelatedAdsRemoteDataSourceImpl(RelatedAdsMapper(Gson()), api))).fetchRelatedAds(9)
        assertEquals("GET /api.php/v1/ad/replicatemessage id=9", "${calls[0].method} ${calls[0].path} ${calls[0].query}")
        assertEquals(listOf(101L to "Flat"), targets.map { it.id to it.title })
        // Clearing the calls lets the next request be read as calls[0].
        calls.clear(); reply = """{"status":"ok"}"""

        val useCase = ContactMessagesUseCase(ContactMessagesRepositoryImpl(ContactMessagesRemoteDataSourceImpl(api)))
        useCase.sendContactMessages(9, listOf(101L, 102L))
        assertEquals("POST /api.php/v1/ad/replicatemessage id=9", "${calls[0].method} ${calls[0].path} ${calls[0].query}")
        // The target ids go as a JSON array of numbers in the body, with the message id in the
        // query.
        assertEquals("[101,102]", JSONObject(calls[0].body).getJSONArray("targets").toString())

        status = 404; reply = ""
        // A 404 with an empty body still raises AppException, but its message is null.
        assertEquals(null, failure { useCase.sendContactMessages(9, listOf(101L)) })
    }

    @Test
    fun hideAdPostsTheAdAndShowingItAgainDeletesTheHiding(): Unit = runBlocking {
        val repository = AdsRepositoryImpl(AdVisibilityRepositoryImpl(api))
        HideAdUseCase(repository).hideAd(3)
        assertEquals("POST /api.php/v1/ad/hidden", "${calls[0].method} ${calls[0].path}")
        // The ad id is sent as a JSON number in the body; unhiding puts it in the DELETE's query
        // instead.
        assertEquals(3, JSONObject(calls[0].body).getInt("adid"))
        UnHideAdUseCase(repository).unhideAd(3)
        assertEquals("DELETE /api.php/v1/ad/hidden adid=3", "${calls[1].method} ${calls[1].path} ${calls[1].query}")

        reply = """{"status":"error"}"""
        // A 200 whose status is "error" must still raise AppException.
        failure { HideAdUseCase(repository).hideAd(3) }
    }

    /**
     * Only AppException is caught; any other exception escapes and fails the test. fail throws, so
     * the null return only satisfies the String? result type.
     */
    private suspend fun failure(block: suspend () -> Unit): String? {
        try {
            block()
        } catch (e: AppException) {
            return e.message
        }
        fail("no AppException")
        return null
    }
}
