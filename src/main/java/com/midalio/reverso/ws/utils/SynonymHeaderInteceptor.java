/*
 * Sets one caller-chosen header on every request that passes through an OkHttp client. The name
 * and value are fixed at construction and added to each request before it proceeds.
 */
package com.midalio.reverso.ws.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Puts the header that the caller gives on each request.
 */
public class SynonymHeaderInteceptor implements Interceptor
{
    private final String name;

    private final String value;

    public SynonymHeaderInteceptor(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // Request.Builder.header replaces any value that the request already carried under the
        // same name.
        return chain.proceed(chain.request().newBuilder().header(this.name, this.value).build());
    } // intercept()
} // SynonymHeaderInteceptor
