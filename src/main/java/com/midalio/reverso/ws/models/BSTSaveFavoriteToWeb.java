package com.midalio.reverso.ws.models;

/**
 * A favourite item, as it is saved to and deleted from the web.
 */
public class BSTSaveFavoriteToWeb {

    /**
     * The item mode
     */
    private int mode;

    /**
     * The source text
     */
    private String sourceText;

    /**
     * The target text
     */
    private String targetText;

    /**
     * The source context
     */
    private String sourceContext;

    /**
     * The target context
     */
    private String targetContext;

    /**
     * The source language
     */
    private String sourceLang;

    /**
     * The target language
     */
    private String targetLang;

    /**
     * The user's comment
     */
    private String comment;

    /**
     * The translation as the user edited it
     */
    private String editedTranslation;

    /**
     * Instantiates an empty BSTSaveFavoriteToWeb
     */
    public BSTSaveFavoriteToWeb() {}

    /**
     * @return the item mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * @param mode the item mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * @return the source text
     */
    public String getSourceText() {
        return sourceText;
    }

    /**
     * @param sourceText the source text
     */
    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    /**
     * @return the target text
     */
    public String getTargetText() {
        return targetText;
    }

    /**
     * @param targetText the target text
     */
    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    /**
     * @return the source context
     */
    public String getSourceContext() {
        return sourceContext;
    }

    /**
     * @param sourceContext the source context
     */
    public void setSourceContext(String sourceContext) {
        this.sourceContext = sourceContext;
    }

    /**
     * @return the target context
     */
    public String getTargetContext() {
        return targetContext;
    }

    /**
     * @param targetContext the target context
     */
    public void setTargetContext(String targetContext) {
        this.targetContext = targetContext;
    }

    /**
     * @return the source language
     */
    public String getSourceLang() {
        return sourceLang;
    }

    /**
     * @param sourceLang the source language
     */
    public void setSourceLang(String sourceLang) {
        this.sourceLang = sourceLang;
    }

    /**
     * @return the target language
     */
    public String getTargetLang() {
        return targetLang;
    }

    /**
     * @param targetLang the target language
     */
    public void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    /**
     * @return the user's comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment the user's comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return the translation as the user edited it
     */
    public String getEditedTranslation() {
        return editedTranslation;
    }

    /**
     * @param editedTranslation the translation as the user edited it
     */
    public void setEditedTranslation(String editedTranslation) {
        this.editedTranslation = editedTranslation;
    }
}
