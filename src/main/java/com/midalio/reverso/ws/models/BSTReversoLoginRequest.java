package com.midalio.reverso.ws.models;

/**
 * A login with username and password.
 */
public class BSTReversoLoginRequest {

    /**
     * The username
     */
    private String username;

    /**
     * The password
     */
    private String password;

    /**
     * Instantiates an empty BSTReversoLoginRequest
     */
    public BSTReversoLoginRequest() {}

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

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
