package com.midalio.reverso.ws.models;

/**
 * An example in context: a sentence and its translation.
 */
public class BSTContext {

    /**
     * The sentence
     */
    private String source;

    /**
     * The translated sentence
     */
    private String target;

    /**
     * Instantiates an empty BSTContext
     */
    public BSTContext() {}

    /**
     * @return the sentence
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source the sentence
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return the translated sentence
     */
    public String getTarget() {
        return target;
    }

    /**
     * @param target the translated sentence
     */
    public void setTarget(String target) {
        this.target = target;
    }
}
