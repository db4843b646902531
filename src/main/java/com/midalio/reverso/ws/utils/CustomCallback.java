package com.midalio.reverso.ws.utils;

import retrofit2.Callback;

/**
 * The callback that the caller of a search hands in.
 */
public abstract class CustomCallback<T> implements Callback<T>
{
} // CustomCallback
