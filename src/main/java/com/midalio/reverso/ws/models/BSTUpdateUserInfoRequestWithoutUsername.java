package com.midalio.reverso.ws.models;

/**
 * An update of the user's info that leaves the username as it is.
 */
public class BSTUpdateUserInfoRequestWithoutUsername {

    /**
     * The first name
     */
    private String firstName;

    /**
     * The last name
     */
    private String lastName;

    /**
     * Instantiates an empty BSTUpdateUserInfoRequestWithoutUsername
     */
    public BSTUpdateUserInfoRequestWithoutUsername() {}

    /**
     * @return the first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName the first name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return the last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName the last name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
