/*
 * Adds the same Basic Authorization header to every request that passes through an OkHttp client.
 * The credentials are encoded once in the constructor, and each intercepted request is rebuilt
 * with them before it goes down the chain.
 */
package com.midalio.reverso.ws.utils;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Puts Basic credentials in each request's Authorization header.
 */
public class BasicAuthInterceptor implements Interceptor
{
    private final String credentials;

    public BasicAuthInterceptor(String username, String password)
    {
        // Credentials.basic does the encoding here, so intercept reuses one ready header value on
        // every call.
        this.credentials = Credentials.basic(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return chain.proceed(chain.request().newBuilder().header("Authorization", this.credentials).build());
    } // intercept()
} // BasicAuthInterceptor
