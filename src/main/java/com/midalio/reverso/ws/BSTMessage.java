package com.midalio.reverso.ws;

/**
 * A message from the server.
 */
public class BSTMessage {

    /**
     * The message
     */
    private String message;

    /**
     * Instantiates an empty BSTMessage
     */
    public BSTMessage() {}

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
