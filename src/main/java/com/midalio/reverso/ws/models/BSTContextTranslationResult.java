package com.midalio.reverso.ws.models;

import java.util.List;

/**
 * The result of a search: the text, its translations and its examples in context.
 */
public class BSTContextTranslationResult {

    /**
     * The searched text
     */
    private String text;

    /**
     * The translations of the text
     */
    private List<String> translations;

    /**
     * The examples in context
     */
    private List<BSTContext> examples;

    /**
     * Instantiates an empty BSTContextTranslationResult
     */
    public BSTContextTranslationResult() {}

    /**
     * @return the searched text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the searched text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return the translations of the text
     */
    public List<String> getTranslations() {
        return translations;
    }

    /**
     * @param translations the translations of the text
     */
    public void setTranslations(List<String> translations) {
        this.translations = translations;
    }

    /**
     * @return the examples in context
     */
    public List<BSTContext> getExamples() {
        return examples;
    }

    /**
     * @param examples the examples in context
     */
    public void setExamples(List<BSTContext> examples) {
        this.examples = examples;
    }
}
