package com.midalio.reverso.ws.models;

/**
 * A text to translate.
 */
public class BSTTranslatorRequest {

    /**
     * The text
     */
    private String text;

    /**
     * The source language
     */
    private String from;

    /**
     * The target language
     */
    private String to;

    /**
     * Instantiates an empty BSTTranslatorRequest
     */
    public BSTTranslatorRequest() {}

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the text
     */
    public void setText(String text) {
        this.text = text;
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
