package com.midalio.reverso.ws.models.conjugator;

import java.util.List;
import java.util.Map;

/**
 * The conjugation of a verb.
 */
public class BSTConjugatorResponse {

    /**
     * The verb
     */
    private String verb;

    /**
     * The forms of the verb, by tense
     */
    private Map<String, List<String>> tenses;

    /**
     * Instantiates an empty BSTConjugatorResponse
     */
    public BSTConjugatorResponse() {}

    /**
     * @return the verb
     */
    public String getVerb() {
        return verb;
    }

    /**
     * @param verb the verb
     */
    public void setVerb(String verb) {
        this.verb = verb;
    }

    /**
     * @return the forms of the verb, by tense
     */
    public Map<String, List<String>> getTenses() {
        return tenses;
    }

    /**
     * @param tenses the forms of the verb, by tense
     */
    public void setTenses(Map<String, List<String>> tenses) {
        this.tenses = tenses;
    }
}
