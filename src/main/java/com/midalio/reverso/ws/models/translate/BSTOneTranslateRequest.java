package com.midalio.reverso.ws.models.translate;

/**
 * A text to translate.
 */
public class BSTOneTranslateRequest {

    /**
     * The text
     */
    private String input;

    /**
     * The source language
     */
    private String from;

    /**
     * The target language
     */
    private String to;

    /**
     * Instantiates an empty BSTOneTranslateRequest
     */
    public BSTOneTranslateRequest() {}

    /**
     * @return the text
     */
    public String getInput() {
        return input;
    }

    /**
     * @param input the text
     */
    public void setInput(String input) {
        this.input = input;
    }

    /**
     * @return the source language
     */
    public String getFrom() {
        return from;
    }

    /**
     * @param from the source language
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * @return the target language
     */
    public String getTo() {
        return to;
    }

    /**
     * @param to the target language
     */
    public void setTo(String to) {
        this.to = to;
    }
}
