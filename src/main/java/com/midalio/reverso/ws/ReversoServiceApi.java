/*
 * Declares the HTTP endpoints of a translation client as a Retrofit interface. Retrofit builds an
 * implementation at runtime and turns each method's annotations and arguments into a request. Each
 * method returns a lazy Call that sends nothing until execute() or enqueue() is invoked, and that
 * can run only once unless cloned. The host comes from whichever base URL the Retrofit instance
 * was built with, and the string constants here are the candidates. Calls made for a signed-in
 * user take the access token as an Authorization header argument, and most account and history
 * calls also carry an OS header and a fixed origin header. The favorites calls all target one
 * relative path and differ only in HTTP method, the mode query value and their other parameters.
 */
package com.midalio.reverso.ws;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReversoServiceApi {

    /**
     * Fields declared in an interface are implicitly public static final, so these are
     * compile-time constants shared by every caller and cannot change at runtime. Moving between
     * environments means handing a different constant to the Retrofit builder, not editing a
     * field.
     */
    String BASE_URL = "https://context.translator.example";
    String PREPROD_BASE = "http://preprod.context.translator.example:8090";
    /**
     * Built by concatenating the preprod host constant with a path segment. Both operands are
     * constants, so the result is folded into a single compile-time constant as well.
     */
    String PREPROD_BASE_URL = PREPROD_BASE + "/bst-web-3.2.1";
    String OFFLINE_FLASHCARDS_BASE_URL = "http://context.translator.example";
    String SYNONIM_BASE_URL = "https://synonyms.translator.example";
    String CONJUGATOR_BASE_URL = "https://api-conjugator.translator.example";
    String TRANSLATOR_ASYNC_BASE_URL = "https://async.translator.example";
    String TRANSLATOR_ONE_MTE_BASE_URL = "https://api.translator.example";
    String TRANSLATOR_ASYNC_COMPOUND_BASE_URL = "https://async-compound.translator.example";
    String TRANSLATOR_ASYNC5_BASE_URL = "https://async5.translator.example";
    /**
     * Ends with a slash, as do the other account URLs. A bare host with no path, like most
     * constants above, parses to the root path and is accepted as a base URL just as well.
     */
    String ACCOUNT_PREPROD_BASE_URL = "https://account.preprod.translator.example/";
    String ACCOUNT_PRE_PROD_DEMO = "http://preprod.context.translator.example:8092/bst-web-user-5.23.0-SNAPSHOT/";
    String ACCOUNT_BASE_URL = "https://account.translator.example/";
    String ACCOUNT_DEV_BASE_URL = "https://account.dev.translator.example/";
    String ACCOUNT_V2_DEV_BASE_URL = "https://accountv2.dev.translator.example/";
    String ACCOUNT_V2_PREPROD_BASE_URL = "https://accountv2.preprod.translator.example/";
    String SHORTEN_BASE_URL = "http://short.example";
    String TRANSLITERATION_HEBREW = "https://nikkud.translator.example";
    String DEBUG_APP_CONFIG = "https://demo0000000.mockable.io";
    //==============================================================================================
    //MARK: - App Config

    @GET("/appconfig.json")
    Call<BSTApplicationConfig> callGetAppConfig();
    //==============================================================================================

    @POST("/bst-query-service")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<BSTContextTranslationResult> callPostQueryService(
            @Query(value = "source_text", encoded = false) String sourceText,
            @Query(value = "target_text", encoded = false) String targetText,
            @Query(value = "source_lang") String sourceLang,
            @Query(value = "target_lang") String targetLang,
            @Query(value = "npage") String nPage,
            @Query(value = "nrows") String nRows,
            @Query(value = "expr_sug") String exprSug,
            @Query(value = "json") String json,
            @Query(value = "dym_apply") String dymApply,
            @Query(value = "pos_reorder") String posReorder
    );

    /**
     * Sends the same query as callPostQueryService, adding the access token, an OS header and a
     * device query value. Despite the method name it is issued as a GET, so every argument travels
     * in the URL. Because encoded is false, Retrofit percent-encodes the source and target text,
     * so a space becomes %20. The Authorization value is sent exactly as passed, so the caller
     * must include any scheme prefix the server expects. Passing null for targetText, for example,
     * leaves target_text out of the URL entirely.
     */
    @GET("/bst-query-service")
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "origin: contextappandroid"
    })
    Call<BSTContextTranslationResult> callPostQueryServiceLoggedIn(@Header("Authorization") String accessToken,
                                                                   @Header("OS") String OS,
                                                                   @Query(value = "source_text", encoded = false) String sourceText,
                                                                   @Query(value = "target_text", encoded = false) String targetText,
                                                                   @Query(value = "source_lang") String sourceLang,
                                                                   @Query(value = "target_lang") String targetLang,
                                                                   @Query(value = "npage") String nPage,
                                                                   @Query(value = "nrows") String nRows,
                                                                   @Query(value = "expr_sug") String exprSug,
                                                                   @Query(value = "json") String json,
                                                                   @Query(value = "device") String device,
                                                                   @Query(value = "dym_apply") String dymApply,
                                                                   @Query(value = "pos_reorder") String posReorder

    );

    //==============================================================================================
    //MARK: - DB OFFLINE

    @Headers({"Accept:application/json;charset=utf-8", "Content-Type:application/json"})
    @GET("/json/{direction}.db")
    Call<ResponseBody> callGetOfflineDictionary(@Path("direction") String direction);
    //==============================================================================================

    @GET("/json/flashcards/{direction}.json")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Call<ArrayList<BSTContextTranslationResult>> callGetOfflineFlashcards(@Path("direction") String direction);
    //==============================================================================================
    @GET("/bst-suggest-service")
    Call<BSTSuggestionResponse> callGetSuggestion(@Query("search") String searchQuery, @Query("source_lang") String sourceLanguage, @Query("target_lang") String targetLanguage);

    //==============================================================================================
    @GET("/bst-context-service")
    Call<BSTContext> callGetContext(@Query("id") String website, @Query("source_lang") String sourceLanguage,
                                    @Query("target_lang") String targetLanguage, @Query("size") String imageSize,
                                    @Query("json") String json);

    /**
     * The relative path already holds a fixed query. Retrofit keeps model=zh-pinyin and appends
     * the text argument after it, giving model=zh-pinyin&text=… with the word percent-encoded.
     * Because the path has no leading slash, it is placed under the base URL's path rather than
     * replacing it.
     */
    @GET("bst-web-language/transliteration?model=zh-pinyin")
    Call<BSTTransliterationChinese> callGetTransliterationChinese(@Query("text") String chineseWord);

    /**
     * The includeTransliteration flag is written into the query as the literal true or false, and
     * the word is percent-encoded like any other query value. The leading slash means any path on
     * the base URL is dropped.
     */
    @GET("/api/Nikkudator/GetNikkud")
    Call<BSTTransliterationHebrew> callGetTransliterationHebrewu(@Query("text") String hebrewWord,
                                                                 @Query("includeTransliteration") boolean includeTransliteration);

    /**
     * The request object is serialized by whichever converter the Retrofit instance registered,
     * and the reply is parsed into BSTTranslatorResult the same way. A null request argument
     * throws before anything is sent.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("/WebReferences/WSAJAXInterface.asmx/TranslateWS")
    Call<BSTTranslatorResult> callPostTranslator(@Body BSTTranslatorRequest translatorRequest);

    //==============================================================================================

    @POST("/yourls-api.php")
    Call<BSTShorUrl> callPostShortenUrl(
            @Query("url") String url,
            @Query("format") String format,
            @Query("action") String action,
            @Query("signature") String signature
    );
    //==============================================================================================

    //MARK: Vote
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/bst-ring/bst-vote-entry-service")
    Call<BSTVoteResult> callPostVote(@Body BSTVoteRequest voteRequest);

    /**
     * Same endpoint and body as callPostVote. The only difference is the Authorization header,
     * which callPostVote never sends.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/bst-ring/bst-vote-entry-service")
    Call<BSTVoteResult> callPostVoteWithAccessToken(@Header("Authorization") String accessToken, @Body BSTVoteRequest voteRequest);

    // MtFavorites - Save BSTMtInfoFavorite
    @GET("user-profile/user-favourites")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<BSTSaveFavoriteToWeb> callSaveMtFavoriteToWeb(@Header("Authorization") String accessToken,
                                                            @Query("mode") int mode,
                                                            @Query("source") int source,
                                                            @Query("source_text") String sourceText,
                                                            @Query("target_text") String targetText,
                                                            @Query("source_context") String sourceContext,
                                                            @Query("target_context") String targetContext,
                                                            @Query("source_lang") String sourceLang,
                                                            @Query("target_lang") String targetLang,
                                                            @Query("options") int options,
                                                            @Query("favtype") String favType);

    // Read all the favorites from web
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("user-profile/user-favourites")
    Call<List<BSTFavoriteFromWeb>> callGetListOfFavoritesFromWeb(@Header("Authorization") String accessToken,
                                                                 @Query(value = "mode") int mode,
                                                                 @Query(value = "start") int start,
                                                                 @Query(value = "length") int length);

    // Save a list of favorites to web
    @Headers("Content-Type:application/json")
    @POST("user-profile/user-favourites")
    Call<BSTFavoriteFromWebResponse> callSaveListOfFavoritesToWeb(@Header("Authorization") String accessToken,
                                                                  @Body BSTBulkSaveFavoritesRequest favoritesRequest);

    // Save BSTFavorite to web
    @GET("user-profile/user-favourites")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<BSTSaveFavoriteToWeb> callSaveFavoriteToWeb(@Header("Authorization") String accessToken,
                                                     @Query("mode") int mode,
                                                     @Query("source") int source,
                                                     @Query("source_text") String sourceText,
                                                     @Query("target_text") String targetText,
                                                     @Query("source_context") String sourceContext,
                                                     @Query("target_context") String targetContext,
                                                     @Query("source_lang") String sourceLang,
                                                     @Query("target_lang") String targetLang,
                                                     @Query("comment") String comment,
                                                     @Query("target_edit") String target_edit);

    // Delete BSTFavorite
    @Headers("Content-Type:application/json")
    @POST("user-profile/user-favourites")
    Call<BSTSaveFavoriteToWeb> callDeleteFavoriteFromWeb(@Header("Authorization") String accessToken,
                                                          @Query("mode") int mode,
                                                          @Query("source_text") String sourceText,
                                                          @Query("target_text") String targetText,
                                                          @Query("source_context") String sourceContext,
                                                          @Query("target_context") String targetContext,
                                                          @Query("source_lang") String sourceLang,
                                                          @Query("target_lang") String targetLang);

    // Delete All Favorites
    @Headers("Content-Type:application/json")
    @POST("user-profile/user-favourites")
    Call<Void> callDeleteAllFavorites(@Header("Authorization") String accessToken, @Query(value = "mode") int mode);

    //==============================================================================================
    //MARK: - User Info
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/user/update")
    Call<Void> callPostUpdateUserInfo(@Header("Authorization") String accessToken,
                                      @Header("OS") String OS,
                                      @Body BSTUpdateUserInfoRequest updateUserInfoRequest);

    /**
     * Same endpoint and headers as callPostUpdateUserInfo; only the body type differs. Picking one
     * method or the other decides which request class the converter serializes into the JSON body.
     * Both return Call<Void>, so success is read from the HTTP status alone.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/user/update")
    Call<Void> callPostUpdateUserInfoWithoutUsername(@Header("Authorization") String accessToken,
                                                     @Header("OS") String OS,
                                                     @Body BSTUpdateUserInfoRequestWithoutUsername updateUserInfoRequest);

    //==============================================================================================
    //MARK: - Synonyms
    @GET("/api/v2/search/{language}/{word}")
    @Headers("Content-Type:application/json")
    Call<BSTSynonymResponse> callSynonyms(@Path("language") String language,
                                          @Path("word") String word,
                                          @Query("limit") String limit,
                                          @Query("rude") boolean rudeNeeded,
                                          @Query("abc") boolean abcNeeded,
                                          @Query("merge") boolean merge);

    //==============================================================================================
    @GET("/api/conjugator/{language}/{word}")
    @Headers("Accept:gzip, deflate")
    Call<BSTConjugatorResponse> callConjugator(@Path("language") String language,
                                               @Path("word") String word);
    //==============================================================================================

    //MARK: - CLOUD

    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/user/Logout")
    Call<Void> callPostLogOut(@Header("Authorization") String accessToken,
                              @Header("OS") String os,
                              @Header("deviceId") String deviceId,
                              @Body BSTRefreshToken refreshToken);

    /**
     * Sends the request model as a POST body while the two picture flags go in the query string,
     * each as true or false. Passing false for both asks for no picture sizes. The response body
     * is converted into BSTUserInfo.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/user/get")
    Call<BSTUserInfo> callGetUserInfo(@Header("Authorization") String accessToken,
                                      @Header("OS") String os,
                                      @Query("includeSmallPicture") boolean includeSmallPicture,
                                      @Query("includeLargePicture") boolean includeLargePicture,
                                      @Body BSTGetUserInfoRequestModel requestModel);


    //==============================================================================================
    //MARK: - ACCOUNT

    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/account/Login")
    Call<BSTLogin> callPostLogin(@Header("OS") String OS,
                                 @Header("deviceId") String deviceId,
                                 @Body BSTReversoLoginRequest postLoginRequest);

    /**
     * Exchanges a refresh token for a new BSTLogin. It carries no Authorization header, unlike
     * callPostLogOut, which sends the same BSTRefreshToken body together with the current access
     * token. Both take the same OS and deviceId headers.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/account/AccessToken")
    Call<BSTLogin> callPostRefreshToken(@Header("OS") String OS,
                                        @Header("deviceId") String deviceId,
                                        @Body BSTRefreshToken refreshToken);

    /**
     * Shares the OS and deviceId headers and the BSTLogin response type with callPostLogin and
     * callPostRefreshToken. Callers can therefore handle a social sign-in reply with the same code
     * as a password login.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/account/socialLogin")
    Call<BSTLogin> callPostSocialLogin(@Header("OS") String OS,
                                       @Header("deviceId") String deviceId,
                                       @Body BSTSocialLogin socialLoginRequest);

    /**
     * Besides OS and deviceId, it passes the UI language in its own header, and a null uiLang
     * drops that header from the request. The reply is parsed into BSTMessage, not into the
     * BSTLogin type the sign-in calls return.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/account/register")
    Call<BSTMessage> callPostRegister(@Header("OS") String OS,
                                      @Header("deviceId") String deviceId,
                                      @Header("X-Reverso-UI-Lang") String uiLang,
                                      @Body BSTRegister registerRequest);

    /**
     * Same header set and BSTMessage response type as callPostRegister; only the path and the body
     * type differ.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "origin: contextappandroid"})
    @POST("/api/v1/account/resetPassword")
    Call<BSTMessage> callPostResetPassword(@Header("OS") String OS,
                                           @Header("deviceId") String deviceId,
                                           @Header("X-Reverso-UI-Lang") String uiLang,
                                           @Body BSTResetPassword resetPassword);

    //==============================================================================================
    //MARK: HISTORY

    @GET("/bst-web-user/user/history")
    @Headers({"origin: contextappandroid"})
    Call<CTXSearchResultBean> syncSearchHistory(@Header("Authorization") String accessToken,
                                                @Header("OS") String os,
                                                @Header("User-Agent") String userAgent,
                                                @Header("Cookie") String cookie,
                                                @Query("length") int length,
                                                @Query("start") long start);


    /**
     * Uploads a batch in the same bean type it receives back, with the same four headers as
     * syncSearchHistory. No fixed Content-Type is declared here, so the body's media type comes
     * from the converter.
     */
    @Headers({"origin: contextappandroid"})
    @POST("/bst-web-user/user/history/batch")
    Call<CTXHistoryBatchBean> syncLocalSearchHistory(@Header("Authorization") String accessToken,
                                                     @Header("OS") String os,
                                                     @Header("User-Agent") String userAgent,
                                                     @Header("Cookie") String cookie,
                                                     @Body CTXHistoryBatchBean request);


    /**
     * ids is a single long, so this signature can send only one identifier per call, written in
     * decimal; for example, 42 becomes ids=42. Removing several entries takes one call for each.
     */
    @DELETE("/bst-web-user/user/history")
    @Headers({"origin: contextappandroid"})
    Call<CTXDeleteResponseHistory> deleteSearchHistory(@Header("Authorization") String accessToken,
                                                       @Header("OS") String os,
                                                       @Header("User-Agent") String userAgent,
                                                       @Header("Cookie") String cookie,
                                                       @Query("ids") long ids);


    @HTTP(method = "DELETE", path = "/bst-web-user/user/history/filtering", hasBody = true)
    @Headers({"origin: contextappandroid"})
    Call<CTXDeleteResponseHistory> deleteSearchHistoryByPair(@Header("Authorization") String accessToken,
                                                             @Header("OS") String os,
                                                             @Header("User-Agent") String userAgent,
                                                             @Header("Cookie") String cookie,
                                                             @Body CTXSearchDeleteModelBean request);

    //==============================================================================================
    @POST("translate/v1/translation")
    Call<BSTOneTranslateResponse> callOneTranslation(@Body BSTOneTranslateRequest oneTranslateRequest);
    //==============================================================================================
}
