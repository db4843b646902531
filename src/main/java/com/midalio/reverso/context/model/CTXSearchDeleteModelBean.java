package com.midalio.reverso.context.model;

/**
 * The language pair whose search history is deleted.
 */
public class CTXSearchDeleteModelBean {

    /**
     * The source language
     */
    private String srcLang;

    /**
     * The target language
     */
    private String trgLang;

    /**
     * Instantiates an empty CTXSearchDeleteModelBean
     */
    public CTXSearchDeleteModelBean() {}

    /**
     * @return the source language
     */
    public String getSrcLang() {
        return srcLang;
    }

    /**
     * @param srcLang the source language
     */
    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    /**
     * @return the target language
     */
    public String getTrgLang() {
        return trgLang;
    }

    /**
     * @param trgLang the target language
     */
    public void setTrgLang(String trgLang) {
        this.trgLang = trgLang;
    }
}
