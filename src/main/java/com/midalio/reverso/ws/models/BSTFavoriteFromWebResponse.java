package com.midalio.reverso.ws.models;

/**
 * The answer to a bulk save of favourites.
 */
public class BSTFavoriteFromWebResponse {

    /**
     * How many items the server stored
     */
    private int saved;

    /**
     * Instantiates an empty BSTFavoriteFromWebResponse
     */
    public BSTFavoriteFromWebResponse() {}

    /**
     * @return how many items the server stored
     */
    public int getSaved() {
        return saved;
    }

    /**
     * @param saved how many items the server stored
     */
    public void setSaved(int saved) {
        this.saved = saved;
    }
}
