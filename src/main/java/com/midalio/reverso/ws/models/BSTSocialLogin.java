package com.midalio.reverso.ws.models;

/**
 * A login with a social network's token.
 */
public class BSTSocialLogin {

    /**
     * The social network
     */
    private String provider;

    /**
     * The social network's access token
     */
    private String accessToken;

    /**
     * Instantiates an empty BSTSocialLogin
     */
    public BSTSocialLogin() {}

    /**
     * @return the social network
     */
    public String getProvider() {
        return provider;
    }

    /**
     * @param provider the social network
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * @return the social network's access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken the social network's access token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
