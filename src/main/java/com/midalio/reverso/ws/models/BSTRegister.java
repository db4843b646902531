package com.midalio.reverso.ws.models;

/**
 * A new user to register.
 */
public class BSTRegister {

    /**
     * The username
     */
    private String username;

    /**
     * The email address
     */
    private String email;

    /**
     * The password
     */
    private String password;

    /**
     * Instantiates an empty BSTRegister
     */
    public BSTRegister() {}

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
     * @return the email address
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email address
     */
    public void setEmail(String email) {
        this.email = email;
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
