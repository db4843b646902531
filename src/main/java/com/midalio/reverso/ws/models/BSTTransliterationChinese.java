package com.midalio.reverso.ws.models;

/**
 * The pinyin of a Chinese text.
 */
public class BSTTransliterationChinese {

    /**
     * The pinyin
     */
    private String pinyin;

    /**
     * Instantiates an empty BSTTransliterationChinese
     */
    public BSTTransliterationChinese() {}

    /**
     * @return the pinyin
     */
    public String getPinyin() {
        return pinyin;
    }

    /**
     * @param pinyin the pinyin
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
