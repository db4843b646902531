package com.midalio.reverso.ws.models.translate;

/**
 * A translation.
 */
public class BSTOneTranslateResponse {

    /**
     * The translated text
     */
    private String translation;

    /**
     * Instantiates an empty BSTOneTranslateResponse
     */
    public BSTOneTranslateResponse() {}

    /**
     * @return the translated text
     */
    public String getTranslation() {
        return translation;
    }

    /**
     * @param translation the translated text
     */
    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
