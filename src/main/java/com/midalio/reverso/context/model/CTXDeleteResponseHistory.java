package com.midalio.reverso.context.model;

/**
 * The answer to a deletion of search history.
 */
public class CTXDeleteResponseHistory {

    /**
     * How many entries were deleted
     */
    private int deleted;

    /**
     * Instantiates an empty CTXDeleteResponseHistory
     */
    public CTXDeleteResponseHistory() {}

    /**
     * @return how many entries were deleted
     */
    public int getDeleted() {
        return deleted;
    }

    /**
     * @param deleted how many entries were deleted
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
