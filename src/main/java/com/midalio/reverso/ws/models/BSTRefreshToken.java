package com.midalio.reverso.ws.models;

/**
 * A refresh token, sent to renew the access token or to log out.
 */
public class BSTRefreshToken {

    /**
     * The refresh token
     */
    private String refreshToken;

    /**
     * Instantiates an empty BSTRefreshToken
     */
    public BSTRefreshToken() {}

    /**
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @param refreshToken the refresh token
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
