package com.midalio.reverso.ws.models;

/**
 * A Hebrew text with its vowel points.
 */
public class BSTTransliterationHebrew {

    /**
     * The text with its vowel points
     */
    private String nikkud;

    /**
     * The transliteration
     */
    private String transliteration;

    /**
     * Instantiates an empty BSTTransliterationHebrew
     */
    public BSTTransliterationHebrew() {}

    /**
     * @return the text with its vowel points
     */
    public String getNikkud() {
        return nikkud;
    }

    /**
     * @param nikkud the text with its vowel points
     */
    public void setNikkud(String nikkud) {
        this.nikkud = nikkud;
    }

    /**
     * @return the transliteration
     */
    public String getTransliteration() {
        return transliteration;
    }

    /**
     * @param transliteration the transliteration
     */
    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }
}
