package com.midalio.reverso.ws.models;

/**
 * The translator's result.
 */
public class BSTTranslatorResult {

    /**
     * The translated text
     */
    private String result;

    /**
     * Instantiates an empty BSTTranslatorResult
     */
    public BSTTranslatorResult() {}

    /**
     * @return the translated text
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result the translated text
     */
    public void setResult(String result) {
        this.result = result;
    }
}
