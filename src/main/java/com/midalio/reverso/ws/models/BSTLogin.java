package com.midalio.reverso.ws.models;

/**
 * The tokens of a logged-in user.
 */
public class BSTLogin {

    /**
     * The access token
     */
    private String accessToken;

    /**
     * The refresh token
     */
    private String refreshToken;

    /**
     * Instantiates an empty BSTLogin
     */
    public BSTLogin() {}

    /**
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken the access token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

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
