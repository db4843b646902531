package com.midalio.reverso.ws.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the user agent in the User-Agent header of a request that has none of its own. A null user
 * agent leaves requests as they are.
 */
public class UserAgentInterceptor implements Interceptor
{
    private final String userAgent;

    public UserAgentInterceptor(String userAgent)
    {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        if (this.userAgent == null || request.header("User-Agent") != null)
        {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("User-Agent", this.userAgent).build());
    } // intercept()
} // UserAgentInterceptor
