/*
 * The library's example: a caller that does what the app does. It builds clients, sets a user
 * agent, starts them with a version interceptor of its own, then registers, logs in, searches the
 * phrase given as its arguments, saves and lists a favourite, conjugates a verb and prints what
 * came back. examples/run.sh runs it against the stand-in in stubs/.
 */

import com.midalio.reverso.ws.BSTMessage;
import com.midalio.reverso.ws.ReversoRestClient;
import com.midalio.reverso.ws.models.BSTContextTranslationResult;
import com.midalio.reverso.ws.models.BSTFavoriteFromWeb;
import com.midalio.reverso.ws.models.BSTLogin;
import com.midalio.reverso.ws.models.BSTRegister;
import com.midalio.reverso.ws.models.BSTReversoLoginRequest;
import com.midalio.reverso.ws.models.BSTSaveFavoriteToWeb;
import com.midalio.reverso.ws.models.conjugator.BSTConjugatorResponse;
import com.midalio.reverso.ws.utils.CustomCallback;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import okhttp3.Interceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Example {

    private static final String VERSION = "7.2";

    /** Sends a request and waits for the body that its callback gets. */
    private static <T> T await(Consumer<Callback<T>> request) throws Exception {
        // The future turns a callback call into a blocking one: request.accept hands this callback
        // to a client method, and body.get() below blocks until onResponse or onFailure completes
        // the future.
        CompletableFuture<T> body = new CompletableFuture<>();
        request.accept(new CustomCallback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An answer outside the 2xx range completes the future exceptionally with its
                // code, so a 404 becomes "HTTP 404". The get() call then throws an
                // ExecutionException that wraps it, and main stops there.
                if (response.isSuccessful()) {
                    body.complete(response.body());
                } else {
                    body.completeExceptionally(new IllegalStateException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and parsing failures take this path and surface from get() in the same
                // way.
                body.completeExceptionally(t);
            }
        });
        // get() has no timeout, so the thread waits until one of the two callbacks runs.
        return body.get();
    }

    private static ReversoRestClient started(ReversoRestClient client) {
        // The interceptor rebuilds each request it passes on with an added X-App-Version header,
        // so VERSION goes out both as this header and in the "ExampleApp/7.2" user agent.
        Interceptor version = chain -> chain.proceed(chain.request().newBuilder().header("X-App-Version", VERSION).build());
        client.setUserAgent("ExampleApp/" + VERSION);
        client.initRestClient(version);
        return client;
    }

    public static void main(String[] args) throws Exception {
        // The arguments are joined with spaces, so "java Example bon appétit" searches "bon
        // appétit". With no arguments, "bonjour le monde" is searched.
        String phrase = args.length > 0 ? String.join(" ", args) : "bonjour le monde";
        // The shared instance serves the search, the client built with 1 serves account and
        // favourite calls, and the one built with 8 serves conjugation. All three get the same
        // interceptor and user agent.
        ReversoRestClient context = started(ReversoRestClient.getInstance());
        ReversoRestClient accounts = started(new ReversoRestClient(1));
        ReversoRestClient conjugator = started(new ReversoRestClient(8));

        BSTRegister register = new BSTRegister();
        register.setUsername("ana");
        register.setEmail("ana@example.org");
        register.setPassword("secret");
        BSTMessage registered = await(callback -> accounts.register(VERSION, "device-1", register, "fr", callback));
        System.out.println("register: " + registered.getMessage());

        BSTReversoLoginRequest credentials = new BSTReversoLoginRequest();
        credentials.setUsername("ana");
        credentials.setPassword("secret");
        // The access token from this login is passed to the search and to both favourite calls, so
        // it has to come before them.
        BSTLogin login = await(callback -> accounts.login(VERSION, "device-1", credentials, callback));
        System.out.println("login: access token " + login.getAccessToken());

        // The time is sent as whole seconds since the epoch, cast to int. The callback from await
        // is a CustomCallback, so the cast to that type succeeds.
        BSTContextTranslationResult found = await(callback -> context.search(VERSION, phrase, "", "fr", "en", 1, 20, false, 1,
                (int) (System.currentTimeMillis() / 1000), true, login.getAccessToken(), null, 0, (CustomCallback<BSTContextTranslationResult>) callback));
        // Only the first example is printed, and get(0) throws IndexOutOfBoundsException if the
        // examples list is empty.
        System.out.println("search \"" + found.getText() + "\": " + found.getTranslations()
                + ", e.g. \"" + found.getExamples().get(0).getSource() + "\" = \"" + found.getExamples().get(0).getTarget() + "\"");

        BSTSaveFavoriteToWeb favourite = new BSTSaveFavoriteToWeb();
        favourite.setSourceText(phrase);
        // The favourite pairs the searched phrase with its first translation, in the same fr to en
        // direction as the search.
        favourite.setTargetText(found.getTranslations().get(0));
        favourite.setSourceLang("fr");
        favourite.setTargetLang("en");
        BSTSaveFavoriteToWeb saved = await(callback -> accounts.saveFavoriteToWeb(login.getAccessToken(), favourite, callback));
        System.out.println("favourite saved: " + saved.getSourceText() + " -> " + saved.getTargetText());

        List<BSTFavoriteFromWeb> listed = await(callback -> accounts.getFavoritesFromWeb(login.getAccessToken(), 0, 10, 0, callback));
        for (BSTFavoriteFromWeb item : listed) {
            System.out.println("favourites: " + item.getSourceText() + " -> " + item.getTargetText());
        }

        BSTConjugatorResponse conjugation = await(callback -> conjugator.getConjugation("être", "fr", callback));
        System.out.println("conjugation of " + conjugation.getVerb() + ": " + conjugation.getTenses());
        // System.exit ends the process even if threads started by the clients are still alive.
        System.exit(0);
    }
}
