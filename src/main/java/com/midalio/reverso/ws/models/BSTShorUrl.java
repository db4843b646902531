package com.midalio.reverso.ws.models;

/**
 * A shortened URL.
 */
public class BSTShorUrl {

    /**
     * The short URL
     */
    private String shortUrl;

    /**
     * Instantiates an empty BSTShorUrl
     */
    public BSTShorUrl() {}

    /**
     * @return the short URL
     */
    public String getShortUrl() {
        return shortUrl;
    }

    /**
     * @param shortUrl the short URL
     */
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
