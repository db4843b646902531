package com.midalio.reverso.models;

/**
 * The user's info.
 */
public class BSTUserInfo {

    /**
     * The username
     */
    private String username;

    /**
     * The email address
     */
    private String email;

    /**
     * The first name
     */
    private String firstName;

    /**
     * The last name
     */
    private String lastName;

    /**
     * The small picture, when asked for
     */
    private String smallPicture;

    /**
     * The large picture, when asked for
     */
    private String largePicture;

    /**
     * Instantiates an empty BSTUserInfo
     */
    public BSTUserInfo() {}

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

    /**
     * @return the small picture, when asked for
     */
    public String getSmallPicture() {
        return smallPicture;
    }

    /**
     * @param smallPicture the small picture, when asked for
     */
    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    /**
     * @return the large picture, when asked for
     */
    public String getLargePicture() {
        return largePicture;
    }

    /**
     * @param largePicture the large picture, when asked for
     */
    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }
}
