package com.midalio.reverso.ws.models;

import java.util.List;

/**
 * The search suggestions for a partial text.
 */
public class BSTSuggestionResponse {

    /**
     * The suggestions
     */
    private List<String> suggestions;

    /**
     * Instantiates an empty BSTSuggestionResponse
     */
    public BSTSuggestionResponse() {}

    /**
     * @return the suggestions
     */
    public List<String> getSuggestions() {
        return suggestions;
    }

    /**
     * @param suggestions the suggestions
     */
    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }
}
