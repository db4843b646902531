/*
 * Drives every public call of ReversoRestClient against one MockWebServer. The server is started
 * once for the class, and its URL is put in the ws.server system property before any client is
 * built. Each test queues a canned JSON answer, then builds and starts a client through started().
 * It makes the call, either with an Answer callback or as a synchronous Call, and then takes the
 * recorded request to check its method, its path with query, its headers and its body. The
 * server's queues are first in, first out, so answers and takeRequest calls must pair up in the
 * order the requests are sent; a leftover request or answer could shift later tests.
 */
package com.midalio.reverso.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midalio.reverso.context.model.CTXDeleteResponseHistory;
import com.midalio.reverso.context.model.CTXHistoryBatchBean;
import com.midalio.reverso.context.model.CTXSearchBean;
import com.midalio.reverso.context.model.CTXSearchDeleteModelBean;
import com.midalio.reverso.context.model.CTXSearchResultBean;
import com.midalio.reverso.models.BSTUserInfo;
import com.midalio.reverso.ws.models.*;
import com.midalio.reverso.ws.models.conjugator.BSTConjugatorResponse;
import com.midalio.reverso.ws.models.synonym.BSTSynonymResponse;
import com.midalio.reverso.ws.models.translate.BSTOneTranslateRequest;
import com.midalio.reverso.ws.models.translate.BSTOneTranslateResponse;
import com.midalio.reverso.ws.utils.CustomCallback;
import com.midalio.reverso.ws.utils.FlashcardsCallback;
import com.midalio.reverso.ws.utils.SynonymHeaderInteceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each public method of the client, through a client built and started as the app does it,
 * against a MockWebServer that ws.server points the client at.
 */
public class ReversoRestClientTest {

    /**
     * Static and shared by every test, so each test must take exactly the requests that it
     * triggers.
     */
    private static final MockWebServer server = new MockWebServer();

    /** Waits for what a call hands its callback. */
    static class Answer<T> extends CustomCallback<T> {
        /**
         * Receives either the Response or the Throwable from the callback thread. The blocking
         * queue lets the test thread wait for an asynchronous enqueue.
         */
        private final BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            outcome.add(response);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            outcome.add(t);
        }

        @SuppressWarnings("unchecked")
        T body() throws InterruptedException {
            // Waits up to five seconds. A timeout yields null and a failed call yields the
            // Throwable, and the AssertionError message shows either one. Only a successful
            // response returns its body, which is null for an empty Void answer.
            Object result = outcome.poll(5, TimeUnit.SECONDS);
            if (!(result instanceof Response)) {
                throw new AssertionError("no response: " + result);
            }
            assertTrue(((Response<T>) result).isSuccessful());
            return ((Response<T>) result).body();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // Set after start so that the URL carries the port that was picked, and cleared in
        // stopServer so the property does not outlive this class in the JVM.
        System.setProperty("ws.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("ws.server");
        server.shutdown();
    }

    /**
     * Sets the user agent before initRestClient, the order the app follows;
     * initWithVersionInterceptor shows that getOkHttpClient stays null until an init runs.
     */
    private static ReversoRestClient started(ReversoRestClient client) {
        client.setUserAgent("ContextApp/7.2");
        client.initRestClient();
        return client;
    }

    /**
     * Shorthand for a started client on the given endpoint code.
     */
    private static ReversoRestClient client(int endpoint) {
        return started(new ReversoRestClient(endpoint));
    }

    /**
     * Queues one answer with status 200 and this body; each call made afterwards consumes the next
     * queued answer.
     */
    private static void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /**
     * Compares the full path including the encoded query string, so the order and the encoding of
     * the parameters are part of every check.
     */
    private static RecordedRequest taken(String method, String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        return request;
    }

    /**
     * Arguments come in name and value pairs. A null value asserts that the header is absent,
     * because getHeader then returns null, and the header name serves as the failure message.
     */
    private static void assertHeaders(RecordedRequest request, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            assertEquals(namesAndValues[i], namesAndValues[i + 1], request.getHeader(namesAndValues[i]));
        }
    }

    /**
     * A favourite with every field set and mode 3; each favourite test shows which of these fields
     * its call actually sends.
     */
    private static BSTSaveFavoriteToWeb favourite() {
        BSTSaveFavoriteToWeb favourite = new BSTSaveFavoriteToWeb();
        favourite.setMode(3);
        favourite.setSourceText("chat");
        favourite.setTargetText("cat");
        favourite.setSourceContext("le chat");
        favourite.setTargetContext("the cat");
        favourite.setSourceLang("fr");
        favourite.setTargetLang("en");
        favourite.setComment("pet");
        favourite.setEditedTranslation("kitty");
        return favourite;
    }

    /**
     * The six query parameters shared by save and delete. Spaces are encoded as %20, not +.
     */
    private static final String FAVOURITE_QUERY = "source_text=chat&target_text=cat&source_context=le%20chat"
            + "&target_context=the%20cat&source_lang=fr&target_lang=en";

    // The client: its constructors, init variants and task time

    @Test
    public void gsonAndJacksonClientsParseTheSameAnswer() throws Exception {
        // getInstance returns the same object on each call. The loop then runs the shared instance
        // and a client from the boolean constructor on the same request, and both must write
        // identical JSON, key order included, and parse the same answer.
        assertSame(ReversoRestClient.getInstance(), ReversoRestClient.getInstance());
        for (ReversoRestClient client : Arrays.asList(ReversoRestClient.getInstance(), new ReversoRestClient(true))) {
            started(client);
            BSTTranslatorRequest request = new BSTTranslatorRequest();
            request.setText("chat");
            request.setFrom("fr");
            request.setTo("en");
            answer("{\"result\":\"cat\"}");
            Answer<BSTTranslatorResult> result = new Answer<>();

            client.tranlatorSearch(request, result);

            assertEquals("cat", result.body().getResult());
            RecordedRequest sent = taken("POST", "/WebReferences/WSAJAXInterface.asmx/TranslateWS");
            // The key order text, from, to is compared as text, so a converter that orders fields
            // differently fails here.
            assertEquals("{\"text\":\"chat\",\"from\":\"fr\",\"to\":\"en\"}", sent.getBody().readUtf8());
            assertHeaders(sent, "Accept", "application/json", "Content-Type", "application/json");
        }
    }

    @Test
    public void eachEndpointCodeBuildsItsServiceAnd13StaysApartFrom14() throws Exception {
        // Sixteen endpoint codes, each on its own fresh client; the same doTranslate call must
        // reach the server for every one of them.
        for (int endpoint : new int[] {1, 2, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 100, 101, 102, 103}) {
            answer("{\"translation\":\"cat\"}");
            Answer<BSTOneTranslateResponse> result = new Answer<>();

            client(endpoint).doTranslate(new BSTOneTranslateRequest(), result);

            assertEquals("cat", result.body().getTranslation());
            // Code 13 alone puts a prefix segment in front of /translate/v1/translation, so codes
            // 13 and 14 must not end up sharing a base path.
            taken("POST", (endpoint == 13 ? "/bst-web-user-5.23.0-SNAPSHOT" : "") + "/translate/v1/translation");
        }
    }

    @Test(expected = NullPointerException.class)
    public void unknownEndpointCodeLeavesTheClientUnbuilt() {
        // For code 3 the test expects initRestClient to throw NullPointerException, since no
        // service is built for that code.
        new ReversoRestClient(3).initRestClient();
    }

    @Test
    public void initWithVersionInterceptorSendsUserAgentAndVersion() throws Exception {
        ReversoRestClient client = new ReversoRestClient(6);
        assertNull(client.getOkHttpClient());
        client.setUserAgent("ContextApp/7.2");
        // The extra interceptor handed to initRestClient runs together with the user-agent
        // handling, so both headers arrive on the same request.
        client.initRestClient(chain -> chain.proceed(chain.request().newBuilder().header("X-App-Version", "7.2").build()));
        assertNotNull(client.getOkHttpClient());
        answer("{\"search.enabled\":\"true\"}");
        Answer<BSTApplicationConfig> result = new Answer<>();

        client.getAppConfig(result);

        // The config is looked up by its top-level JSON key.
        assertEquals("true", result.body().get("search.enabled"));
        assertHeaders(taken("GET", "/appconfig.json"), "User-Agent", "ContextApp/7.2", "X-App-Version", "7.2");
    }

    @Test
    public void initWithAuthSendsBasicCredentialsAndTheSynonymHeader() throws Exception {
        ReversoRestClient client = new ReversoRestClient(9);
        client.setUserAgent("ContextApp/7.2");
        // Basic credentials plus a caller-supplied header interceptor; the request must carry
        // both, and still the user agent set in started().
        client.initRestClientWithAuth("app", "secret", new SynonymHeaderInteceptor("X-Synonym-Key", "k1"));
        answer("{\"synonyms\":[]}");
        Answer<BSTSynonymResponse> result = new Answer<>();

        // The booleans true, false and true become rude, abc and merge in that order, and the
        // limit passes through as the string 10.
        client.getSynonyms("en", "happy", "10", true, false, true, result);

        result.body();
        assertHeaders(taken("GET", "/api/v2/search/en/happy?limit=10&rude=true&abc=false&merge=true"),
                "Authorization", Credentials.basic("app", "secret"), "X-Synonym-Key", "k1", "User-Agent", "ContextApp/7.2");
    }

    @Test
    public void withoutAUserAgentOkHttpsOwnIsSent() throws Exception {
        ReversoRestClient client = new ReversoRestClient(5);
        // Init runs with no setUserAgent call, so the header starts with okhttp/, the default that
        // OkHttp sends itself.
        client.initRestClient();
        answer("{\"results\":[]}");

        // syncSearchHistory returns a Call that is run synchronously with execute(). The null user
        // agent, cookie and list are accepted, and 1 and 0 become length and start.
        client.syncSearchHistory("t", "Android", null, null, null, 1, 0).execute();

        assertTrue(taken("GET", "/bst-web-user/user/history?length=1&start=0").getHeader("User-Agent").startsWith("okhttp/"));
    }

    @Test
    public void remembersTheTaskTime() {
        // No init is needed: the task time is stored on the client and read back unchanged.
        ReversoRestClient client = new ReversoRestClient();
        client.setTaskTime(1234L);
        assertEquals(1234L, client.getTaskTime());
    }

    // The web services

    @Test
    public void appConfig() throws Exception {
        answer("{\"min_version\":\"7.0\"}");
        Answer<BSTApplicationConfig> result = new Answer<>();

        client(6).getAppConfig(result);

        assertEquals("7.0", result.body().get("min_version"));
        assertHeaders(taken("GET", "/appconfig.json"), "User-Agent", "ContextApp/7.2");
    }

    @Test
    public void offlineFlashcards() throws Exception {
        answer("[{\"text\":\"chat\",\"translations\":[\"cat\"],\"examples\":[{\"source\":\"le chat\",\"target\":\"the cat\"}]}]");
        Answer<ArrayList<BSTContextTranslationResult>> result = new Answer<>();

        // getFlashcardsForOffline takes a FlashcardsCallback, not a CustomCallback, so this
        // adapter forwards both outcomes into the Answer's queue.
        client(5).getFlashcardsForOffline("fr-en", new FlashcardsCallback<ArrayList<BSTContextTranslationResult>>() {
            @Override
            public void onResponse(Call<ArrayList<BSTContextTranslationResult>> call, Response<ArrayList<BSTContextTranslationResult>> response) {
                result.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<BSTContextTranslationResult>> call, Throwable t) {
                result.onFailure(call, t);
            }
        });

        BSTContextTranslationResult card = result.body().get(0);
        assertEquals("chat", card.getText());
        assertEquals(Collections.singletonList("cat"), card.getTranslations());
        assertEquals("the cat", card.getExamples().get(0).getTarget());
        // The language pair fr-en becomes the file name under /json/flashcards/.
        taken("GET", "/json/flashcards/fr-en.json");
    }

    @Test
    public void offlineDictionaryBytes() throws Exception {
        answer("SQLite fr-en");
        Answer<ResponseBody> result = new Answer<>();

        // The dictionary comes back as a raw ResponseBody, so its bytes pass through unparsed; the
        // Accept header still asks for JSON in utf-8.
        client(5).getDictionaryForOffline("fr-en", result);

        assertEquals("SQLite fr-en", result.body().string());
        assertHeaders(taken("GET", "/json/fr-en.db"), "Accept", "application/json;charset=utf-8");
    }

    @Test
    public void searchAnonymous() throws Exception {
        answer("{\"text\":\"chat\",\"translations\":[\"cat\"],\"examples\":[{\"source\":\"le chat\",\"target\":\"the cat\"}]}");
        Answer<BSTContextTranslationResult> result = new Answer<>();

        // The flag before the token is false here, so the call is a POST with no Authorization
        // header and no device parameter, although 99 is passed. The true expression-suggestion
        // flag becomes expr_sug=1, and the empty target text still appears as target_text=.
        started(new ReversoRestClient()).search("7.2", "chat", "", "fr", "en", 1, 20, true, 1, 99, false, null, null, 0, result);

        assertEquals("le chat", result.body().getExamples().get(0).getSource());
        RecordedRequest sent = taken("POST", "/bst-query-service?source_text=chat&target_text=&source_lang=fr&target_lang=en"
                + "&npage=1&nrows=20&expr_sug=1&json=1&dym_apply=true&pos_reorder=0");
        assertNull(sent.getHeader("Authorization"));
    }

    @Test
    public void searchLoggedInSendsTokenVersionAndTimestampAndTheHistoryFlag() throws Exception {
        // Each row holds the json flag, the string argument passed just before 1 and the result,
        // and the expected dym_apply. dym_apply is true only when json is 1 and that string is
        // null; json 0, or the non-null [], gives false.
        Object[][] cases = {{1, null, "true"}, {0, null, "false"}, {1, "[]", "false"}};
        for (Object[] flag : cases) {
            answer("{\"text\":\"chat\"}");
            Answer<BSTContextTranslationResult> result = new Answer<>();

            // With the flag before the token true, the call becomes a GET carrying device=99, a
            // lowercase bearer token, an OS header built from the version, and an origin header.
            client(5).search("7.2", "chat", "", "fr", "en", 2, 20, false, (int) flag[0], 99, true, "tok", (String) flag[1], 1, result);

            assertEquals("chat", result.body().getText());
            RecordedRequest sent = taken("GET", "/bst-query-service?source_text=chat&target_text=&source_lang=fr&target_lang=en"
                    + "&npage=2&nrows=20&expr_sug=0&json=" + flag[0] + "&device=99&dym_apply=" + flag[2] + "&pos_reorder=1");
            assertHeaders(sent, "Authorization", "bearer tok", "OS", "Android 7.2", "origin", "contextappandroid");
        }
    }

    @Test
    public void saveFavourite() throws Exception {
        answer("{\"mode\":0,\"sourceText\":\"chat\"}");
        Answer<BSTSaveFavoriteToWeb> result = new Answer<>();

        // Sends mode=0 and source=1 whatever the favourite's own mode 3 is, then the six shared
        // parameters, the comment, and the edited translation as target_edit. This call uses
        // Bearer with a capital B.
        client(1).saveFavoriteToWeb("tok", favourite(), result);

        assertEquals("chat", result.body().getSourceText());
        RecordedRequest sent = taken("GET", "/user-profile/user-favourites?mode=0&source=1&" + FAVOURITE_QUERY + "&comment=pet&target_edit=kitty");
        assertHeaders(sent, "Authorization", "Bearer tok");
    }

    @Test
    public void saveMachineTranslationFavourite() throws Exception {
        answer("{\"mode\":0,\"targetText\":\"cat\"}");
        Answer<BSTSaveFavoriteToWeb> result = new Answer<>();

        // This variant sends empty contexts although the favourite has them, leaves out the
        // comment, and adds options=0 and favtype=mt.
        client(1).saveFavoriteMtToWeb("tok", favourite(), result);

        assertEquals("cat", result.body().getTargetText());
        RecordedRequest sent = taken("GET", "/user-profile/user-favourites?mode=0&source=1&source_text=chat&target_text=cat"
                + "&source_context=&target_context=&source_lang=fr&target_lang=en&options=0&favtype=mt");
        assertHeaders(sent, "Authorization", "Bearer tok");
    }

    @Test
    public void deleteFavourite() throws Exception {
        answer("{\"mode\":3}");
        Answer<BSTSaveFavoriteToWeb> result = new Answer<>();

        // Deletion is a POST that passes the favourite's own mode 3 and only the six shared
        // parameters.
        client(1).deleteFavoriteFromWeb("tok", favourite(), result);

        assertEquals(3, result.body().getMode());
        assertHeaders(taken("POST", "/user-profile/user-favourites?mode=3&" + FAVOURITE_QUERY), "Authorization", "Bearer tok");
    }

    @Test
    public void deleteAllFavourites() throws Exception {
        // An empty body paired with a Void answer, so body() yields null once the response has
        // succeeded.
        answer("");
        Answer<Void> result = new Answer<>();

        // The int argument becomes the mode parameter, here 2.
        client(1).deleteAllFavorites("tok", 2, result);

        assertNull(result.body());
        assertHeaders(taken("POST", "/user-profile/user-favourites?mode=2"), "Authorization", "Bearer tok");
    }

    @Test
    public void saveFavouritesInBulk() throws Exception {
        BSTBulkSaveFavoritesRequest request = new BSTBulkSaveFavoritesRequest();
        request.setFavorites(Collections.singletonList(favourite()));
        answer("{\"saved\":1}");
        Answer<BSTFavoriteFromWebResponse> result = new Answer<>();

        // The bulk save puts the bare token in Authorization with no Bearer prefix, and sends the
        // favourites as a JSON body in field order.
        client(1).saveBulkFavoritesToWeb("tok", request, result);

        assertEquals(1, result.body().getSaved());
        RecordedRequest sent = taken("POST", "/user-profile/user-favourites");
        assertHeaders(sent, "Authorization", "tok");
        assertEquals("{\"favorites\":[{\"mode\":3,\"sourceText\":\"chat\",\"targetText\":\"cat\",\"sourceContext\":\"le chat\","
                + "\"targetContext\":\"the cat\",\"sourceLang\":\"fr\",\"targetLang\":\"en\",\"comment\":\"pet\",\"editedTranslation\":\"kitty\"}]}",
                sent.getBody().readUtf8());
    }

    @Test
    public void listFavouritesPageByPage() throws Exception {
        answer("[{\"mode\":2,\"sourceText\":\"chat\"}]");
        Answer<List<BSTFavoriteFromWeb>> result = new Answer<>();

        // The arguments 40, 20 and 2 map to start, length and mode, yet the query puts mode first;
        // the token again goes without a prefix.
        client(1).getFavoritesFromWeb("tok", 40, 20, 2, result);

        assertEquals("chat", result.body().get(0).getSourceText());
        assertHeaders(taken("POST", "/user-profile/user-favourites?mode=2&start=40&length=20"), "Authorization", "tok");
    }

    @Test
    public void context() throws Exception {
        answer("{\"source\":\"le chat dort\",\"target\":\"the cat sleeps\"}");
        Answer<BSTContext> result = new Answer<>();

        // Built with the no-argument constructor, as the suggestion, translator, vote, Chinese and
        // history tests also are; size 3 and json=1 appear in the query.
        started(new ReversoRestClient()).getContext("chat", "fr", "en", 3, result);

        assertEquals("the cat sleeps", result.body().getTarget());
        taken("GET", "/bst-context-service?id=chat&source_lang=fr&target_lang=en&size=3&json=1");
    }

    @Test
    public void searchSuggestions() throws Exception {
        answer("{\"suggestions\":[\"chat\",\"chaton\"]}");
        Answer<BSTSuggestionResponse> result = new Answer<>();

        started(new ReversoRestClient()).getSearchSuggestions("cha", "fr", "en", result);

        assertEquals(Arrays.asList("chat", "chaton"), result.body().getSuggestions());
        taken("GET", "/bst-suggest-service?search=cha&source_lang=fr&target_lang=en");
    }

    @Test
    public void userInfoWithOrWithoutPictures() throws Exception {
        answer("{\"username\":\"ana\",\"smallPicture\":\"s.png\"}");
        Answer<BSTUserInfo> result = new Answer<>();

        // The two booleans become includeSmallPicture and includeLargePicture, and the empty
        // request model is sent as {}.
        client(1).getUserInfo("tok", "7.2", true, false, new BSTGetUserInfoRequestModel(), result);

        BSTUserInfo info = result.body();
        assertEquals("ana", info.getUsername());
        assertEquals("s.png", info.getSmallPicture());
        RecordedRequest sent = taken("POST", "/api/v1/user/get?includeSmallPicture=true&includeLargePicture=false");
        assertHeaders(sent, "Authorization", "bearer tok", "OS", "Android 7.2", "origin", "contextappandroid");
        assertEquals("{}", sent.getBody().readUtf8());
    }

    @Test
    public void login() throws Exception {
        BSTReversoLoginRequest request = new BSTReversoLoginRequest();
        request.setUsername("ana");
        request.setPassword("pw");
        answer("{\"accessToken\":\"a1\",\"refreshToken\":\"r1\"}");
        Answer<BSTLogin> result = new Answer<>();

        // Login sends no Authorization header; the device id travels in a deviceId header and the
        // credentials in the JSON body.
        client(1).login("7.2", "device-1", request, result);

        assertEquals("r1", result.body().getRefreshToken());
        RecordedRequest sent = taken("POST", "/api/v1/account/Login");
        assertHeaders(sent, "OS", "Android 7.2", "deviceId", "device-1", "Content-Type", "application/json");
        assertEquals("{\"username\":\"ana\",\"password\":\"pw\"}", sent.getBody().readUtf8());
    }

    @Test
    public void loginWithSocialNetwork() throws Exception {
        BSTSocialLogin request = new BSTSocialLogin();
        request.setProvider("facebook");
        request.setAccessToken("fb");
        answer("{\"accessToken\":\"a2\",\"refreshToken\":\"r2\"}");
        Answer<BSTLogin> result = new Answer<>();

        // Uses the same headers as login, with the provider and the access token in the body.
        client(1).loginWithSocial("7.2", "device-1", request, result);

        assertEquals("a2", result.body().getAccessToken());
        RecordedRequest sent = taken("POST", "/api/v1/account/socialLogin");
        assertHeaders(sent, "OS", "Android 7.2", "deviceId", "device-1");
        assertEquals("{\"provider\":\"facebook\",\"accessToken\":\"fb\"}", sent.getBody().readUtf8());
    }

    @Test
    public void updateUserInfoWithAndWithoutUsername() throws Exception {
        BSTUpdateUserInfoRequest withName = new BSTUpdateUserInfoRequest();
        withName.setUsername("ana");
        withName.setFirstName("Ana");
        BSTUpdateUserInfoRequestWithoutUsername withoutName = new BSTUpdateUserInfoRequestWithoutUsername();
        withoutName.setLastName("Lopez");
        ReversoRestClient client = client(1);
        // Both answers are queued before the two calls on one client. The first recorded request
        // must be the one with a username and the second the one without, and only the fields that
        // were set are serialised.
        answer("");
        answer("");
        Answer<Void> first = new Answer<>();
        Answer<Void> second = new Answer<>();

        client.updateUserinfo("tok", "7.2", withName, first);
        first.body();
        client.updateUserinfoWithoutUsername("tok", "7.2", withoutName, second);
        second.body();

        RecordedRequest sent = taken("POST", "/api/v1/user/update");
        assertHeaders(sent, "Authorization", "Bearer tok", "OS", "Android 7.2");
        assertEquals("{\"username\":\"ana\",\"firstName\":\"Ana\"}", sent.getBody().readUtf8());
        assertEquals("{\"lastName\":\"Lopez\"}", taken("POST", "/api/v1/user/update").getBody().readUtf8());
    }

    @Test
    public void logOut() throws Exception {
        BSTRefreshToken token = new BSTRefreshToken();
        token.setRefreshToken("r1");
        answer("");
        Answer<Void> result = new Answer<>();

        // Uses lowercase bearer with the access token, and sends the refresh token in the body.
        client(1).logOut("a1", "7.2", "device-1", token, result);

        result.body();
        RecordedRequest sent = taken("POST", "/api/v1/user/Logout");
        assertHeaders(sent, "Authorization", "bearer a1", "OS", "Android 7.2", "deviceId", "device-1");
        assertEquals("{\"refreshToken\":\"r1\"}", sent.getBody().readUtf8());
    }

    @Test
    public void refreshTokenEnqueuedAndAsACall() throws Exception {
        BSTRefreshToken token = new BSTRefreshToken();
        token.setRefreshToken("r1");
        ReversoRestClient client = client(1);
        answer("{\"accessToken\":\"a2\"}");
        answer("{\"accessToken\":\"a3\"}");
        Answer<BSTLogin> result = new Answer<>();

        // The enqueued call and then the synchronous call take the two answers in order, a2 then
        // a3. The loop checks that both requests send no Authorization header and carry the same
        // body.
        client.refreshToken("7.2", token, "device-1", result);

        assertEquals("a2", result.body().getAccessToken());
        assertEquals("a3", client.callSynchronousRefreshToken("7.2", token, "device-1").execute().body().getAccessToken());
        for (int i = 0; i < 2; i++) {
            RecordedRequest sent = taken("POST", "/api/v1/account/AccessToken");
            assertHeaders(sent, "OS", "Android 7.2", "deviceId", "device-1", "Authorization", null);
            assertEquals("{\"refreshToken\":\"r1\"}", sent.getBody().readUtf8());
        }
    }

    @Test
    public void forgottenPassword() throws Exception {
        BSTResetPassword request = new BSTResetPassword();
        request.setEmail("ana@example.org");
        answer("{\"message\":\"sent\"}");
        Answer<BSTMessage> result = new Answer<>();

        // The last string argument before the callback travels in the UI-language header.
        client(1).forgetPassword("7.2", "device-1", request, "fr", result);

        assertEquals("sent", result.body().getMessage());
        RecordedRequest sent = taken("POST", "/api/v1/account/resetPassword");
        assertHeaders(sent, "OS", "Android 7.2", "deviceId", "device-1", "X-Reverso-UI-Lang", "fr");
        assertEquals("{\"email\":\"ana@example.org\"}", sent.getBody().readUtf8());
    }

    @Test
    public void register() throws Exception {
        BSTRegister request = new BSTRegister();
        request.setUsername("ana");
        request.setEmail("ana@example.org");
        request.setPassword("pw");
        answer("{\"message\":\"welcome\"}");
        Answer<BSTMessage> result = new Answer<>();

        // register puts its fourth argument in the same UI-language header as forgetPassword,
        // whatever string it is.
        client(1).register("7.2", "device-1", request, "Europe/Paris", result);

        assertEquals("welcome", result.body().getMessage());
        RecordedRequest sent = taken("POST", "/api/v1/account/register");
        assertHeaders(sent, "OS", "Android 7.2", "deviceId", "device-1", "X-Reverso-UI-Lang", "Europe/Paris");
        assertEquals("{\"username\":\"ana\",\"email\":\"ana@example.org\",\"password\":\"pw\"}", sent.getBody().readUtf8());
    }

    @Test
    public void shortUrl() throws Exception {
        answer("{\"shortUrl\":\"http://s.example/1\"}");
        Answer<BSTShorUrl> result = new Answer<>();

        // The long URL is percent-encoded in the query, and queryParameter must decode it back to
        // the original; format, action and signature are filled in by the client.
        client(2).getShortUrl("http://long.example/a?b=c", result);

        assertEquals("http://s.example/1", result.body().getShortUrl());
        RecordedRequest sent = taken("POST", "/yourls-api.php?url=http%3A%2F%2Flong.example%2Fa%3Fb%3Dc&format=json&action=action"
                + "&signature=SHORT_URL_KEY_PLACEHOLDER");
        assertEquals("http://long.example/a?b=c", sent.getRequestUrl().queryParameter("url"));
    }

    @Test
    public void translator() throws Exception {
        BSTTranslatorRequest request = new BSTTranslatorRequest();
        request.setText("bonjour");
        request.setFrom("fr");
        request.setTo("en");
        answer("{\"result\":\"hello\"}");
        Answer<BSTTranslatorResult> result = new Answer<>();

        // The body carries text, from and to, in that order.
        started(new ReversoRestClient()).tranlatorSearch(request, result);

        assertEquals("hello", result.body().getResult());
        assertEquals("{\"text\":\"bonjour\",\"from\":\"fr\",\"to\":\"en\"}",
                taken("POST", "/WebReferences/WSAJAXInterface.asmx/TranslateWS").getBody().readUtf8());
    }

    @Test
    public void voteWithAndWithoutAToken() throws Exception {
        BSTVoteRequest vote = new BSTVoteRequest();
        vote.setSource("le chat");
        vote.setTarget("the cat");
        vote.setVote(1);
        ReversoRestClient client = started(new ReversoRestClient());
        // The tokens tok, null and empty: tok gives bearer tok, null sends no header, and the
        // empty token sends the bare word bearer, because trim drops the trailing space.
        for (String token : new String[] {"tok", null, ""}) {
            answer("{\"success\":true}");
            Answer<BSTVoteResult> result = new Answer<>();

            client.vote(token, vote, result);

            assertTrue(result.body().isSuccess());
            RecordedRequest sent = taken("POST", "/bst-ring/bst-vote-entry-service");
            assertHeaders(sent, "Authorization", token == null ? null : ("bearer " + token).trim());
            assertEquals("{\"source\":\"le chat\",\"target\":\"the cat\",\"vote\":1}", sent.getBody().readUtf8());
        }
    }

    @Test
    public void hebrewVocalisation() throws Exception {
        answer("{\"nikkud\":\"שָׁלוֹם\",\"transliteration\":\"shalom\"}");
        Answer<BSTTransliterationHebrew> result = new Answer<>();

        // The text is percent-encoded as UTF-8 in the query, and queryParameter must give the
        // original back; the boolean becomes includeTransliteration.
        client(7).transliterationHebrew("שלום", true, result);

        BSTTransliterationHebrew hebrew = result.body();
        assertEquals("שָׁלוֹם", hebrew.getNikkud());
        assertEquals("shalom", hebrew.getTransliteration());
        RecordedRequest sent = taken("GET", "/api/Nikkudator/GetNikkud?text=%D7%A9%D7%9C%D7%95%D7%9D&includeTransliteration=true");
        assertEquals("שלום", sent.getRequestUrl().queryParameter("text"));
    }

    @Test
    public void chinesePinyin() throws Exception {
        answer("{\"pinyin\":\"nǐ hǎo\"}");
        Answer<BSTTransliterationChinese> result = new Answer<>();

        // The text goes as a UTF-8 percent-encoded parameter, next to the fixed model zh-pinyin.
        started(new ReversoRestClient()).transliterationChinese("你好", result);

        assertEquals("nǐ hǎo", result.body().getPinyin());
        RecordedRequest sent = taken("GET", "/bst-web-language/transliteration?model=zh-pinyin&text=%E4%BD%A0%E5%A5%BD");
        assertEquals("你好", sent.getRequestUrl().queryParameter("text"));
    }

    @Test
    public void conjugateAVerb() throws Exception {
        answer("{\"verb\":\"être\",\"tenses\":{\"présent\":[\"suis\",\"es\",\"est\"]}}");
        Answer<BSTConjugatorResponse> result = new Answer<>();

        // The verb becomes a UTF-8 percent-encoded path segment, and this service is asked with
        // the Accept value gzip, deflate.
        client(8).getConjugation("être", "fr", result);

        BSTConjugatorResponse conjugation = result.body();
        assertEquals("être", conjugation.getVerb());
        assertEquals(Arrays.asList("suis", "es", "est"), conjugation.getTenses().get("présent"));
        assertHeaders(taken("GET", "/api/conjugator/fr/%C3%AAtre"), "Accept", "gzip, deflate");
    }

    @Test
    public void synonyms() throws Exception {
        answer("{\"synonyms\":[\"glad\",\"joyful\"]}");
        Answer<BSTSynonymResponse> result = new Answer<>();

        // The same service as the auth test but without credentials; here false, true and false
        // map to rude, abc and merge.
        client(9).getSynonyms("en", "happy", "20", false, true, false, result);

        assertEquals(Arrays.asList("glad", "joyful"), result.body().getSynonyms());
        taken("GET", "/api/v2/search/en/happy?limit=20&rude=false&abc=true&merge=false");
    }

    @Test
    public void oneTranslation() throws Exception {
        BSTOneTranslateRequest request = new BSTOneTranslateRequest();
        request.setInput("bonjour");
        request.setFrom("fr");
        request.setTo("en");
        answer("{\"translation\":\"hello\"}");
        Answer<BSTOneTranslateResponse> result = new Answer<>();

        // The named endpoint constant selects the one-translation service, and the request fields
        // are serialised as input, from and to.
        client(ReversoRestClient.ENDPOINT_TRANSLATOR_ONE_MTE).doTranslate(request, result);

        assertEquals("hello", result.body().getTranslation());
        assertEquals("{\"input\":\"bonjour\",\"from\":\"fr\",\"to\":\"en\"}", taken("POST", "/translate/v1/translation").getBody().readUtf8());
    }

    @Test
    public void readSearchHistoryWithTheUserAgentGivenPerCall() throws Exception {
        answer("{\"results\":[{\"id\":5,\"srcText\":\"chat\",\"srcLang\":\"fr\",\"trgLang\":\"en\"}]}");

        // The per-call user agent user-9 takes the place of the one set in started(). The cookie
        // and OS also travel as headers, the empty list adds nothing to the query, and 20 and 1700
        // become length and start.
        CTXSearchResultBean history = started(new ReversoRestClient())
                .syncSearchHistory("tok", "Android 7.2", "user-9", "sid=1", Collections.emptyList(), 20, 1700L).execute().body();

        assertEquals("chat", history.getResults().get(0).getSrcText());
        assertHeaders(taken("GET", "/bst-web-user/user/history?length=20&start=1700"), "Authorization", "bearer tok",
                "OS", "Android 7.2", "User-Agent", "user-9", "Cookie", "sid=1", "origin", "contextappandroid");
    }

    @Test
    public void uploadLocalSearchHistory() throws Exception {
        CTXSearchBean entry = new CTXSearchBean();
        entry.setSrcText("chat");
        CTXHistoryBatchBean batch = new CTXHistoryBatchBean();
        batch.setResults(Collections.singletonList(entry));
        answer("{\"results\":[{\"id\":8,\"srcText\":\"chat\"}]}");

        // The sent batch shows that the primitive fields id, userId, source and status are written
        // as 0 even when unset, while unset strings are left out.
        CTXHistoryBatchBean stored = started(new ReversoRestClient())
                .syncLocalSearchHistory("tok", "Android 7.2", "user-9", "sid=1", batch).execute().body();

        assertEquals(8L, stored.getResults().get(0).getId());
        RecordedRequest sent = taken("POST", "/bst-web-user/user/history/batch");
        assertHeaders(sent, "Authorization", "bearer tok", "User-Agent", "user-9", "Cookie", "sid=1");
        assertEquals("{\"results\":[{\"id\":0,\"userId\":0,\"source\":0,\"status\":0,\"srcText\":\"chat\"}]}", sent.getBody().readUtf8());
    }

    @Test
    public void deleteOneHistoryEntry() throws Exception {
        answer("{\"deleted\":1}");

        // The id 8 becomes the ids query parameter of a DELETE.
        CTXDeleteResponseHistory deleted = started(new ReversoRestClient())
                .deleteSearchHistory("tok", "Android 7.2", "user-9", "sid=1", 8L).execute().body();

        assertEquals(1, deleted.getDeleted());
        assertHeaders(taken("DELETE", "/bst-web-user/user/history?ids=8"), "Authorization", "bearer tok", "OS", "Android 7.2");
    }

    @Test
    public void deleteTheHistoryOfALanguagePair() throws Exception {
        CTXSearchDeleteModelBean pair = new CTXSearchDeleteModelBean();
        pair.setSrcLang("fr");
        pair.setTrgLang("en");
        answer("{\"deleted\":4}");

        // This DELETE carries a JSON body holding the language pair, which MockWebServer records
        // like any other body.
        CTXDeleteResponseHistory deleted = started(new ReversoRestClient())
                .deleteSearchHistoryByPair("tok", "Android 7.2", "user-9", "sid=1", pair).execute().body();

        assertEquals(4, deleted.getDeleted());
        RecordedRequest sent = taken("DELETE", "/bst-web-user/user/history/filtering");
        assertHeaders(sent, "Authorization", "bearer tok");
        assertEquals("{\"srcLang\":\"fr\",\"trgLang\":\"en\"}", sent.getBody().readUtf8());
    }
}
