package com.midalio.reverso.ws.utils;

import retrofit2.Callback;

/**
 * The callback that the caller of the offline flashcards hands in.
 */
public abstract class FlashcardsCallback<T> implements Callback<T>
{
} // FlashcardsCallback
