package com.midalio.reverso.context.model;

import java.util.List;

/**
 * The search history read from the web.
 */
public class CTXSearchResultBean {

    /**
     * The history entries
     */
    private List<CTXSearchBean> results;

    /**
     * Instantiates an empty CTXSearchResultBean
     */
    public CTXSearchResultBean() {}

    /**
     * @return the history entries
     */
    public List<CTXSearchBean> getResults() {
        return results;
    }

    /**
     * @param results the history entries
     */
    public void setResults(List<CTXSearchBean> results) {
        this.results = results;
    }
}
