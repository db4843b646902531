package com.midalio.reverso.ws.models;

/**
 * A request to reset a forgotten password.
 */
public class BSTResetPassword {

    /**
     * The email address
     */
    private String email;

    /**
     * Instantiates an empty BSTResetPassword
     */
    public BSTResetPassword() {}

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
}
