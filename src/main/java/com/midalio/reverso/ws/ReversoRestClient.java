package com.midalio.reverso.ws;

import com.google.gson.Gson;
import com.midalio.reverso.context.model.CTXDeleteResponseHistory;
import com.midalio.reverso.context.model.CTXHistoryBatchBean;
import com.midalio.reverso.context.model.CTXSearchDeleteModelBean;
import com.midalio.reverso.context.model.CTXSearchResultBean;
import com.midalio.reverso.models.BSTUserInfo;
import com.midalio.reverso.ws.models.BSTApplicationConfig;
import com.midalio.reverso.ws.models.BSTBulkSaveFavoritesRequest;
import com.midalio.reverso.ws.models.BSTContext;
import com.midalio.reverso.ws.models.BSTContextTranslationResult;
import com.midalio.reverso.ws.models.BSTFavoriteFromWeb;
import com.midalio.reverso.ws.models.BSTFavoriteFromWebResponse;
import com.midalio.reverso.ws.models.BSTGetUserInfoRequestModel;
import com.midalio.reverso.ws.models.BSTLogin;
import com.midalio.reverso.ws.models.BSTRefreshToken;
import com.midalio.reverso.ws.models.BSTRegister;
import com.midalio.reverso.ws.models.BSTResetPassword;
import com.midalio.reverso.ws.models.BSTReversoLoginRequest;
import com.midalio.reverso.ws.models.BSTSaveFavoriteToWeb;
import com.midalio.reverso.ws.models.BSTShorUrl;
import com.midalio.reverso.ws.models.BSTSocialLogin;
import com.midalio.reverso.ws.models.BSTSuggestionResponse;
import com.midalio.reverso.ws.models.BSTTranslatorRequest;
import com.midalio.reverso.ws.models.BSTTranslatorResult;
import com.midalio.reverso.ws.models.BSTTransliterationChinese;
import com.midalio.reverso.ws.models.BSTTransliterationHebrew;
import com.midalio.reverso.ws.models.BSTUpdateUserInfoRequest;
import com.midalio.reverso.ws.models.BSTUpdateUserInfoRequestWithoutUsername;
import com.midalio.reverso.ws.models.BSTVoteRequest;
import com.midalio.reverso.ws.models.BSTVoteResult;
import com.midalio.reverso.ws.models.conjugator.BSTConjugatorResponse;
import com.midalio.reverso.ws.models.synonym.BSTSynonymResponse;
import com.midalio.reverso.ws.models.translate.BSTOneTranslateRequest;
import com.midalio.reverso.ws.models.translate.BSTOneTranslateResponse;
import com.midalio.reverso.ws.utils.BasicAuthInterceptor;
import com.midalio.reverso.ws.utils.CustomCallback;
import com.midalio.reverso.ws.utils.FlashcardsCallback;
import com.midalio.reverso.ws.utils.LoggingInterceptor;
import com.midalio.reverso.ws.utils.SynonymHeaderInteceptor;
import com.midalio.reverso.ws.utils.UserAgentInterceptor;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * <b>Reverso rest client</b>
 */
public class ReversoRestClient
{
    /**
     * These endpoint codes share the constructor switch with the plain literals 1 to 15, so each
     * must stay distinct from them; a repeated case label does not compile.
     */
    public static final int ENDPOINT_TRANSLATOR_ASYNC = 100;

    public static final int ENDPOINT_TRANSLATOR_ASYNC5 = 101;

    public static final int ENDPOINT_TRANSLATOR_ASYNC_COMPOUND = 102;

    public static final int ENDPOINT_TRANSLATOR_ONE_MTE = 103;

    private ReversoServiceApi serviceApi;

    private OkHttpClient okHttpClient;

    private Retrofit.Builder retrofitBuilder;

    private String userAgent;

    /**
     * The holder class is loaded on the first getInstance() call, so the shared instance is
     * created lazily and only once; JVM class initialization makes that creation thread-safe. It
     * is built with the default constructor and is not initialized, so a caller must run an
     * initRestClient variant before using it.
     */
    public static class SingletonHolder
    {
        public static final ReversoRestClient INSTANCE = new ReversoRestClient();
    }

    private long taskTime;

    /**
     * The base URL as given, or, when the system property ws.server is set (for example
     * "http://127.0.0.1:8089"), with the scheme, host and port of that server and its own path.
     */
    private static String baseUrl(String url)
    {
        String server = System.getProperty("ws.server");
        if (server == null)
        {
            return url;
        }
        HttpUrl serverUrl = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build().toString();
    } // baseUrl()

    public static ReversoRestClient getInstance()
    {
        return SingletonHolder.INSTANCE;
    } // getInstance()

    /**
     * Default contructor. Uses Gson to serialize data.
     */
    public ReversoRestClient()
    {
        // This base URL has no path, so Retrofit accepts it without a trailing slash. A base URL
        // that has a path must end in "/", as the account URLs below do.
        this.retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl("https://context.translate.example"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
    }

    /**
     * Alternate constructor.
     *
     * @param useJackson
     */
    public ReversoRestClient(boolean useJackson)
    {
        // use Jackson to serialize data

        this.retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(baseUrl("https://context.translate.example"));
    }

    /**
     * Alternate constructor.
     *
     * @param endpoint
     */
    public ReversoRestClient(int endpoint)
    {
        // Only the values listed below pick a base URL. Any other value leaves retrofitBuilder
        // null, so every initRestClient variant then throws a NullPointerException when it calls
        // client() on it.
        switch (endpoint)
        {
            case 1:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://account.translate.example/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 2:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("http://short.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 5:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("http://context.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 6:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://mock.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 7:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://nikkud.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 8:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://conjugator.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 9:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://synonyms.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 11:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://account.dev.translate.example/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 12:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://account.preprod.translate.example/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 13:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("http://preprod.context.translate.example:8092/bst-web-user-5.23.0-SNAPSHOT/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 14:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://accountv2.preprod.translate.example/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case 15:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://accountv2.dev.translate.example/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case ENDPOINT_TRANSLATOR_ASYNC:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://async.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case ENDPOINT_TRANSLATOR_ASYNC5:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://async5.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case ENDPOINT_TRANSLATOR_ASYNC_COMPOUND:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://async-compound.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            case ENDPOINT_TRANSLATOR_ONE_MTE:
                this.retrofitBuilder = new Retrofit.Builder()
                        .baseUrl(baseUrl("https://api.translate.example"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()));
                break;
            default:
                break;
        }
    }

    /**
     * Initialize the rest client with the given interceptor.
     *
     * @param versionInterceptor
     */
    public void initRestClient(Interceptor versionInterceptor)
    {
        // cookie handling

        CookieManager cookieManager = new CookieManager();
        // Each init builds a fresh CookieManager, so cookies held by an earlier client are dropped
        // when the client is rebuilt. ACCEPT_ALL stores cookies from every host, not only the host
        // the request went to.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // OkHttp runs application interceptors in the order they are added. LoggingInterceptor
        // therefore gets the request before the user agent and version interceptors change it, and
        // gets the response after they have. The user agent is read once here, so setUserAgent
        // must be called before initRestClient; a later call does not reach a client that is
        // already built. Only the connect timeout is set, so read and write timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new UserAgentInterceptor(this.userAgent))
                .addInterceptor(versionInterceptor)
                .cookieJar(new JavaNetCookieJar(cookieManager));
        // The same builder is kept and changed in place, so a second init call replaces the client
        // on it and builds a new service. Calls already enqueued keep running on the old client.
        this.okHttpClient = okHttpClientBuilder.build();

        // add client to retrofit

        this.retrofitBuilder.client(this.okHttpClient);

        // create service api

        Retrofit retrofit = this.retrofitBuilder.build();

        // serviceApi stays null until one of the init methods runs, and every request method below
        // uses it without a check.
        this.serviceApi = retrofit.create(ReversoServiceApi.class);
    } // initRestClient()

    public void initRestClient()
    {
        // cookie handling

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new UserAgentInterceptor(this.userAgent))
                .cookieJar(new JavaNetCookieJar(cookieManager));
        this.okHttpClient = okHttpClientBuilder.build();

        // add client to retrofit

        this.retrofitBuilder.client(this.okHttpClient);

        // create service api

        Retrofit retrofit = this.retrofitBuilder.build();

        this.serviceApi = retrofit.create(ReversoServiceApi.class);
    } // initRestClient()

    public void initRestClientWithAuth(String username, String password, SynonymHeaderInteceptor synonymHeaderInteceptor)
    {
        // cookie handling

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);


        // This variant adds Basic credentials and the synonym header to every request and has no
        // version interceptor. Logging still comes first, so it gets the request before those
        // headers are applied.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new BasicAuthInterceptor(username, password))
                .addInterceptor(synonymHeaderInteceptor)
                .addInterceptor(new UserAgentInterceptor(this.userAgent))
                .cookieJar(new JavaNetCookieJar(cookieManager));
        this.okHttpClient = okHttpClientBuilder.build();

        // add client to retrofit

        this.retrofitBuilder.client(okHttpClient);

        // create service api

        Retrofit retrofit = this.retrofitBuilder.build();

        this.serviceApi = retrofit.create(ReversoServiceApi.class);
    } // initRestClientWithAuth()

    /**
     * Null until an init method has run; after a re-init it returns the newest client.
     */
    public OkHttpClient getOkHttpClient()
    {
        return okHttpClient;
    }

    /**
     * Get application configuration
     *
     * @param bstApplicationConfigCallback
     */
    public void getAppConfig(Callback<BSTApplicationConfig> bstApplicationConfigCallback)
    {
        // Like the methods below it, this enqueues the call and returns at once; the result
        // arrives through the callback.
        this.serviceApi.callGetAppConfig().enqueue(bstApplicationConfigCallback);
    } // getAppConfig()

    /**
     * Get flashcards for offline mode
     *
     * @param language                flashcard language
     * @param customFlashcardCallback callback
     */
    public void getFlashcardsForOffline(String language, FlashcardsCallback<ArrayList<BSTContextTranslationResult>> customFlashcardCallback)
    {
        this.serviceApi.callGetOfflineFlashcards(language).enqueue(customFlashcardCallback);
    } // getFlashcardsForOffline()

    /**
     * Download dictionaries for offline support
     *
     * @param downloadUrl
     * @param responseBodyCallback
     */
    public void getDictionaryForOffline(String downloadUrl, Callback<ResponseBody> responseBodyCallback)
    {
        this.serviceApi.callGetOfflineDictionary(downloadUrl).enqueue(responseBodyCallback);
    } // getDictionaryForOffline()

    /**
     * Searches words.
     *
     * @param version
     * @param context
     * @param contextLang
     * @param translationLang
     * @param domain
     * @param cId
     * @param offset
     * @param isApproximate
     * @param doTranslation
     * @param timestamp         - for history last search
     * @param isLogged
     * @param token
     * @param searchHistoryJSON
     * @param checkLogin
     * @param bstContextTranslationResultCallback
     */
    public void search(String version, String context, String contextLang, String translationLang, String domain,
                       int cId, int offset, boolean isApproximate, int doTranslation, int timestamp,
                       boolean isLogged, String token, String searchHistoryJSON, int checkLogin,
                       CustomCallback<BSTContextTranslationResult> bstContextTranslationResultCallback)
    {
        // The logged-in variant also sends the bearer token, the "Android " version header and the
        // timestamp; the anonymous variant drops all three. Every number goes as a decimal string,
        // and isApproximate goes as "1" or "0".
        if (isLogged)
        {
            // A null token is joined as the text "null", so isLogged should be true only when a
            // token is present. The history flag is "true" only when no history JSON was passed
            // and doTranslation is exactly 1. For example, doTranslation 1 with null history gives
            // "true", while doTranslation 0 or any non-null history gives "false".
            this.serviceApi.callPostQueryServiceLoggedIn(
                    "bearer " + token,
                    "Android " + version,
                    context,
                    contextLang,
                    translationLang,
                    domain,
                    String.valueOf(cId),
                    String.valueOf(offset),
                    isApproximate ? "1" : "0",
                    String.valueOf(doTranslation),
                    String.valueOf(timestamp),
                    searchHistoryJSON == null && doTranslation == 1 ? "true" : "false",
                    String.valueOf(checkLogin)
            ).enqueue(bstContextTranslationResultCallback);
        }
        else
        {
            this.serviceApi.callPostQueryService(context,
                    contextLang,
                    translationLang,
                    domain,
                    String.valueOf(cId),
                    String.valueOf(offset),
                    isApproximate ? "1" : "0",
                    String.valueOf(doTranslation),
                    searchHistoryJSON == null && doTranslation == 1 ? "true" : "false",
                    String.valueOf(checkLogin)
            ).enqueue(bstContextTranslationResultCallback);
        } // else
    } // search()

    /**
     * Saves a favourite item to web.
     *
     * @param userToken                            the user's access token
     * @param bstSaveFavoriteToWeb                 the model to be sent
     * @param bstSaveFavoriteToWebCallback         the Callback
     */
    public void saveFavoriteToWeb(String userToken, BSTSaveFavoriteToWeb bstSaveFavoriteToWeb, Callback<BSTSaveFavoriteToWeb> bstSaveFavoriteToWebCallback)
    {
        // The model must be non-null, since each getter result goes as a separate argument. The
        // two leading numbers are the same for every saved favorite.
        this.serviceApi.callSaveFavoriteToWeb("Bearer " + userToken,
                0,
                1,
                bstSaveFavoriteToWeb.getSourceText(),
                bstSaveFavoriteToWeb.getTargetText(),
                bstSaveFavoriteToWeb.getSourceContext(),
                bstSaveFavoriteToWeb.getTargetContext(),
                bstSaveFavoriteToWeb.getSourceLang(),
                bstSaveFavoriteToWeb.getTargetLang(),
                bstSaveFavoriteToWeb.getComment(),
                bstSaveFavoriteToWeb.getEditedTranslation()).enqueue(bstSaveFavoriteToWebCallback);
    } // saveFavoriteToWeb()

    /**
     * Saves a favorite machine translation to web.
     *
     * @param userToken                            the user's token
     * @param bstSaveFavoriteToWeb                 the model
     * @param bstSaveFavoriteToWebCallback         the Callback
     */
    public void saveFavoriteMtToWeb(String userToken, BSTSaveFavoriteToWeb bstSaveFavoriteToWeb, Callback<BSTSaveFavoriteToWeb> bstSaveFavoriteToWebCallback)
    {
        // Unlike saveFavoriteToWeb, the model's contexts, comment and edited translation are not
        // sent; empty strings, 0 and "mt" take their places.
        this.serviceApi.callSaveMtFavoriteToWeb("Bearer " + userToken,
                0,
                1,
                bstSaveFavoriteToWeb.getSourceText(),
                bstSaveFavoriteToWeb.getTargetText(),
                "",
                "",
                bstSaveFavoriteToWeb.getSourceLang(),
                bstSaveFavoriteToWeb.getTargetLang(),
                0,
                "mt").enqueue(bstSaveFavoriteToWebCallback);
    } //  saveFavoriteMtToWeb()

    /**
     * Delete a favourite item from web.
     *
     * @param userToken                            the user's token
     * @param bstSaveFavoriteToWeb                 the model
     * @param bstSaveFavoriteToWebCallback         the Callback
     */
    public void deleteFavoriteFromWeb(String userToken, BSTSaveFavoriteToWeb bstSaveFavoriteToWeb, Callback<BSTSaveFavoriteToWeb> bstSaveFavoriteToWebCallback)
    {
        // Here the mode comes from the model, whereas deleteAllFavorites takes it as a parameter.
        this.serviceApi.callDeleteFavoriteFromWeb("Bearer " + userToken,
                bstSaveFavoriteToWeb.getMode(),
                bstSaveFavoriteToWeb.getSourceText(),
                bstSaveFavoriteToWeb.getTargetText(),
                bstSaveFavoriteToWeb.getSourceContext(),
                bstSaveFavoriteToWeb.getTargetContext(),
                bstSaveFavoriteToWeb.getSourceLang(),
                bstSaveFavoriteToWeb.getTargetLang()).enqueue(bstSaveFavoriteToWebCallback);
    } // deleteFavoriteFromWeb()

    /**
     * Deletes all the favourite items from web
     *
     * @param userToken                    the user's token
     * @param mode                         the item mode
     * @param bstSaveFavoriteToWebCallback the Callback
     */
    public void deleteAllFavorites(String userToken, int mode, Callback<Void> bstSaveFavoriteToWebCallback)
    {
        this.serviceApi.callDeleteAllFavorites("Bearer " + userToken, mode).enqueue(bstSaveFavoriteToWebCallback);
    } // deleteAllFavorites()

    /**
     * Transferring all the favorites from a device to the web
     *
     * @param userToken                               the user token
     * @param bstBulkSaveFavoritesRequest             the model(list of items)
     * @param bstSaveFavoriteFromWebResponseCallback- the Callback
     */
    public void saveBulkFavoritesToWeb(String userToken, BSTBulkSaveFavoritesRequest bstBulkSaveFavoritesRequest, Callback<BSTFavoriteFromWebResponse> bstSaveFavoriteFromWebResponseCallback)
    {
        this.serviceApi.callSaveListOfFavoritesToWeb(userToken, bstBulkSaveFavoritesRequest).enqueue(bstSaveFavoriteFromWebResponseCallback);
    } // saveBulkFavoritesToWeb()

    /**
     * Calls the favorites from web API.
     *
     * @param userToken                                        the user's access token
     * @param startIndex                                       the starting index
     * @param count                                            number of Items
     * @param whichFavorites                                   which favorites
     * @param bstFavoriteListFromWebCallback                   the callback
     */
    public void getFavoritesFromWeb(String userToken, int startIndex, int count, int whichFavorites, Callback<List<BSTFavoriteFromWeb>> bstFavoriteListFromWebCallback)
    {
        this.serviceApi.callGetListOfFavoritesFromWeb(userToken, whichFavorites, startIndex, count).enqueue(bstFavoriteListFromWebCallback);
    } // getFavoritesFromWeb()

    /**
     * Retrieves the context for a phrase
     *
     * @param word the word
     * @param fl   source language
     * @param tl   target language
     * @param num  index
     */
    public void getContext(String word, String fl, String tl, int num, Callback<BSTContext> bstContextCallback)
    {
        // num is sent as a decimal string, together with a fixed "1".
        this.serviceApi.callGetContext(word, fl, tl, String.valueOf(num), "1").enqueue(bstContextCallback);
    } // getContext()

    /**
     * Retrieves a list of search suggestions.
     *
     * @param query                            the partial text
     * @param fl                               source language
     * @param tl                               target language
     * @param bstSuggestionResponseCallback- the Callback
     */
    public void getSearchSuggestions(String query, String fl, String tl, Callback<BSTSuggestionResponse> bstSuggestionResponseCallback)
    {
        this.serviceApi.callGetSuggestion(query, fl, tl).enqueue(bstSuggestionResponseCallback);
    } // getSearchSuggestions()

    /**
     * Gets the user info.
     *
     * @param userToken
     * @param appVersion
     * @param getVip
     * @param getLimits
     * @param getUserInfoRequestModel
     * @param userInfoCallback
     */
    public void getUserInfo(String userToken, String appVersion, boolean getVip, boolean getLimits, BSTGetUserInfoRequestModel getUserInfoRequestModel, Callback<BSTUserInfo> userInfoCallback)
    {
        // The version header is "Android " followed by the given version, so "7.2" gives "Android
        // 7.2". The other methods build this header the same way.
        this.serviceApi.callGetUserInfo("bearer " + userToken, "Android " + appVersion, getVip, getLimits, getUserInfoRequestModel).enqueue(userInfoCallback);
    }

    /**
     * Login using username/password combination.
     *
     * @param appVersion
     * @param userRegion
     * @param bstReversoLoginRequest
     * @param loginCallback
     */
    public void login(String appVersion, String userRegion, BSTReversoLoginRequest bstReversoLoginRequest, Callback<BSTLogin> loginCallback)
    {
        this.serviceApi.callPostLogin("Android " + appVersion, userRegion, bstReversoLoginRequest).enqueue(loginCallback);
    } // login()

    /**
     * Login with social network profile.
     * @param appVersion
     * @param userRegion
     * @param bstSocialLogin
     * @param loginCallback
     */
    public void loginWithSocial(String appVersion, String userRegion, BSTSocialLogin bstSocialLogin, Callback<BSTLogin> loginCallback) {
        this.serviceApi.callPostSocialLogin("Android " + appVersion, userRegion, bstSocialLogin).enqueue(loginCallback);
    }

    /**
     * Updates the user info
     *
     * @param userToken                        the user's token
     * @param language                         the ui language
     * @param bstUserInfoRequest               the model
     * @param bstUserInfoResponseCallback- the Callback
     */
    public void updateUserinfo(String userToken, String language, BSTUpdateUserInfoRequest bstUserInfoRequest, Callback<Void> bstUserInfoResponseCallback)
    {
        this.serviceApi.callPostUpdateUserInfo("Bearer " + userToken, "Android " + language, bstUserInfoRequest).enqueue(bstUserInfoResponseCallback);
    } // updateUserinfo()

    /**
     * Updates the user info without any user name
     *
     * @param userToken                               the user Token
     * @param language                                the ui language
     * @param bstUserInfoRequest                      the model
     * @param bstUserInfoWithoutUsernameResponseCallback- the Callback
     */
    public void updateUserinfoWithoutUsername(String userToken, String language, BSTUpdateUserInfoRequestWithoutUsername bstUserInfoRequest, Callback<Void> bstUserInfoWithoutUsernameResponseCallback)
    {
        this.serviceApi.callPostUpdateUserInfoWithoutUsername("Bearer " + userToken, "Android " + language, bstUserInfoRequest).enqueue(bstUserInfoWithoutUsernameResponseCallback);
    } // updateUserinfoWithoutUsername()

    /**
     * Logs out
     *
     * @param accessToken
     * @param languageVersion
     * @param userRegion
     * @param refreshToken
     * @param callback
     */
    public void logOut(String accessToken, String languageVersion, String userRegion, BSTRefreshToken refreshToken, Callback<Void> callback)
    {
        this.serviceApi.callPostLogOut("bearer " + accessToken, "Android " + languageVersion, userRegion, refreshToken).enqueue(callback);
    } // logOut()

    /**
     * Calls the refresh token
     *
     * @param languageVersion       the version
     * @param bstRefreshToken       the model
     * @param userRegion            the user's region
     * @param bstLoginCallback      - the call back
     */
    public void refreshToken(String languageVersion, BSTRefreshToken bstRefreshToken, String userRegion, Callback<BSTLogin> bstLoginCallback)
    {
        this.serviceApi.callPostRefreshToken("Android " + languageVersion, userRegion, bstRefreshToken).enqueue(bstLoginCallback);
    } // refreshToken()

    /**
     * Calls the refresh token synchronously
     * @param languageVersion the version
     * @param bstRefreshToken the model
     * @param userRegion the user's region
     */
    public Call<BSTLogin> callSynchronousRefreshToken(String languageVersion, BSTRefreshToken bstRefreshToken, String userRegion)
    {
        // Nothing is sent yet; the caller runs the returned Call with execute() or enqueue(). A
        // Retrofit Call can run only once, so a retry needs clone().
        return this.serviceApi.callPostRefreshToken("Android " + languageVersion, userRegion, bstRefreshToken);
    } // callSynchronousRefreshToken()

    /**
     * Sends the email in order to reset password.
     *
     * @param appVersion
     * @param userRegion
     * @param resetPassword
     * @param clientId
     * @param bstMessageCallback- the callback
     */
    public void forgetPassword(String appVersion, String userRegion, BSTResetPassword resetPassword, String clientId, Callback<BSTMessage> bstMessageCallback)
    {
        this.serviceApi.callPostResetPassword("Android " + appVersion, userRegion, clientId, resetPassword).enqueue(bstMessageCallback);
    } // forgetPassword()

    /**
     * Registers the user
     *
     * @param appVersion
     * @param userRegion
     * @param bstRegister
     * @param timeZone
     * @param bstMessageCallback- the callback
     */
    public void register(String appVersion, String  userRegion, BSTRegister bstRegister, String timeZone, Callback<BSTMessage> bstMessageCallback)
    {
        this.serviceApi.callPostRegister("Android " + appVersion, userRegion, timeZone, bstRegister).enqueue(bstMessageCallback);
    } // register()

    /**
     * Gets the short url from server.
     *
     * @param bstLongUrlCallback - the callback
     */
    public void getShortUrl(String longUrl, Callback<BSTShorUrl> bstLongUrlCallback)
    {
        this.serviceApi.callPostShortenUrl(longUrl, "json", "action", "SHORT_URL_KEY_PLACEHOLDER").enqueue(bstLongUrlCallback);
    } // getShortUrl()

    /**
     * Calls the translator and gets the response model
     *
     * @param bstTranslatorRequestModel the model
     * @param bstTranslatorResultCallback- the call back
     */
    public void tranlatorSearch(BSTTranslatorRequest bstTranslatorRequestModel, Callback<BSTTranslatorResult> bstTranslatorResultCallback)
    {
        this.serviceApi.callPostTranslator(bstTranslatorRequestModel).enqueue(bstTranslatorResultCallback);
    } // tranlatorSearch()

    /**
     * @param token                                      String.
     * @param bstVoteRequest                             BSTVoteRequest.
     * @param bstVoteResultCallback                      -callback.
     */
    public void vote(String token, BSTVoteRequest bstVoteRequest, Callback<BSTVoteResult> bstVoteResultCallback)
    {
        Call<BSTVoteResult> voteCall;
        // Only null selects the unauthenticated endpoint. An empty token still goes through the
        // authenticated call, with "bearer " and nothing after it.
        if (token != null)
        {
            voteCall = this.serviceApi.callPostVoteWithAccessToken("bearer " + token, bstVoteRequest);
        }
        // service without authentication

        else
        {
            voteCall = this.serviceApi.callPostVote(bstVoteRequest);
        } // else

        // Exactly one of the two calls is enqueued; enqueue does not block, and the callback runs
        // when that call completes.
        voteCall.enqueue(bstVoteResultCallback);
    } // vote()

    public void transliterationHebrew(String input, boolean hebrew, Callback<BSTTransliterationHebrew> bstTransliterationResultCallback)
    {
        this.serviceApi.callGetTransliterationHebrewu(input, hebrew).enqueue(bstTransliterationResultCallback);
    } // transliterationHebrew()

    public void transliterationChinese(String hanzi, Callback<BSTTransliterationChinese> bstTransliterationChineseCallback)
    {
        this.serviceApi.callGetTransliterationChinese(hanzi).enqueue(bstTransliterationChineseCallback);
    } // transliterationChinese()

    /**
     * Call the conjugator for the @word in the @lang
     *
     * @param word                           String.
     * @param lang                           String.
     * @param bstConjugatorResponseCallback- callback.
     */
    public void getConjugation(String word, String lang, Callback<BSTConjugatorResponse> bstConjugatorResponseCallback)
    {
        this.serviceApi.callConjugator(lang, word).enqueue(bstConjugatorResponseCallback);
    } // getConjugation()

    public void getSynonyms(String expression, String context, String language, boolean isFavorite, boolean hasContext, boolean hasDict,
                            Callback<BSTSynonymResponse> bstSynonymResponseCallback)
    {
        this.serviceApi.callSynonyms(expression, context, language, isFavorite, hasContext, hasDict).enqueue(bstSynonymResponseCallback);
    } // getSynonyms()

    /**
     * Makes a translation
     *
     * @param bstOneTranslateRequest
     * @param bstOneTranslateResponseCallback
     */
    public void doTranslate(BSTOneTranslateRequest bstOneTranslateRequest, Callback<BSTOneTranslateResponse> bstOneTranslateResponseCallback)
    {
        this.serviceApi.callOneTranslation(bstOneTranslateRequest).enqueue(bstOneTranslateResponseCallback);
    } // doTranslate()

    public long getTaskTime()
    {
        return taskTime;
    } // getTaskTime()

    public void setTaskTime(long taskTime)
    {
        this.taskTime = taskTime;
    } // setTaskTime()

    /**
     * Returns the user agent
     * @return String
     */
    public String getUserAgent()
    {
        return userAgent;
    } // getUserAgent()

    /**
     * Sets the user agent
     */
    public void setUserAgent(String userAgent)
    {
        this.userAgent = userAgent;
    } // setUserAgent()

    /**
     * As with the other history methods below, the returned Call has not been started, and the
     * caller decides whether to execute it synchronously or enqueue it.
     */
    public Call<CTXSearchResultBean> syncSearchHistory(String accessToken, String uiLanguageIso, String userId, String deviceId, List<Integer> ignoreIdsList, int nbNewItemsToShow, long timestamp)
    {
        return this.serviceApi.syncSearchHistory("bearer " + accessToken, uiLanguageIso, userId, deviceId,  nbNewItemsToShow, timestamp);
    } // syncSearchHistory()

    public Call<CTXHistoryBatchBean> syncLocalSearchHistory(String accessToken, String uiLanguageIso, String userId, String deviceId, CTXHistoryBatchBean historyBatchBean)
    {
        return this.serviceApi.syncLocalSearchHistory("bearer " + accessToken, uiLanguageIso, userId, deviceId, historyBatchBean);
    } // syncLocalSearchHistory()

    public Call<CTXDeleteResponseHistory> deleteSearchHistory(String accessToken, String uiLanguageIso, String userId, String deviceId, long timestamp)
    {
        return this.serviceApi.deleteSearchHistory("bearer " + accessToken, uiLanguageIso, userId, deviceId, timestamp);
    } // deleteSearchHistory()

    public Call<CTXDeleteResponseHistory> deleteSearchHistoryByPair(String accessToken, String uiLanguageIso, String userId, String deviceId, CTXSearchDeleteModelBean historyDeleteModelBeanList)
    {
        return this.serviceApi.deleteSearchHistoryByPair("bearer " + accessToken, uiLanguageIso, userId, deviceId, historyDeleteModelBeanList);
    } // deleteSearchHistoryByPair()
} // ReversoRestClient
