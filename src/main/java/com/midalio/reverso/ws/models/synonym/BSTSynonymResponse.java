package com.midalio.reverso.ws.models.synonym;

import java.util.List;

/**
 * The synonyms of an expression.
 */
public class BSTSynonymResponse {

    /**
     * The synonyms
     */
    private List<String> synonyms;

    /**
     * Instantiates an empty BSTSynonymResponse
     */
    public BSTSynonymResponse() {}

    /**
     * @return the synonyms
     */
    public List<String> getSynonyms() {
        return synonyms;
    }

    /**
     * @param synonyms the synonyms
     */
    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }
}
