package com.midalio.reverso.ws.models;

/**
 * An update of the user's info, the username included.
 */
public class BSTUpdateUserInfoRequest extends BSTUpdateUserInfoRequestWithoutUsername {

    /**
     * The username
     */
    private String username;

    /**
     * Instantiates an empty BSTUpdateUserInfoRequest
     */
    public BSTUpdateUserInfoRequest() {}

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username the username
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
