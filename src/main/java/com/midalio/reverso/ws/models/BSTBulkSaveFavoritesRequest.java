package com.midalio.reverso.ws.models;

import java.util.List;

/**
 * A list of favourite items to save to the web at once.
 */
public class BSTBulkSaveFavoritesRequest {

    /**
     * The favourite items
     */
    private List<BSTSaveFavoriteToWeb> favorites;

    /**
     * Instantiates an empty BSTBulkSaveFavoritesRequest
     */
    public BSTBulkSaveFavoritesRequest() {}

    /**
     * @return the favourite items
     */
    public List<BSTSaveFavoriteToWeb> getFavorites() {
        return favorites;
    }

    /**
     * @param favorites the favourite items
     */
    public void setFavorites(List<BSTSaveFavoriteToWeb> favorites) {
        this.favorites = favorites;
    }
}
