package com.midalio.reverso.context.model;

import java.util.List;

/**
 * A batch of search history entries uploaded to the web.
 */
public class CTXHistoryBatchBean {

    /**
     * The history entries
     */
    private List<CTXSearchBean> results;

    /**
     * Instantiates an empty CTXHistoryBatchBean
     */
    public CTXHistoryBatchBean() {}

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
