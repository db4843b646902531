package com.midalio.reverso.ws.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, and its response's code and time. The response is returned
 * unchanged.
 */
public class LoggingInterceptor implements Interceptor
{
    private static final Logger LOGGER = Logger.getLogger(LoggingInterceptor.class.getName());

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        LOGGER.info("--> " + request.method() + " " + request.url());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LOGGER.info("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");

        return response;
    } // intercept()
} // LoggingInterceptor
