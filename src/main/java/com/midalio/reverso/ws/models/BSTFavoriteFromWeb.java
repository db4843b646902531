package com.midalio.reverso.ws.models;

/**
 * A favourite item, as it is read from the web.
 */
public class BSTFavoriteFromWeb extends BSTSaveFavoriteToWeb {
}
