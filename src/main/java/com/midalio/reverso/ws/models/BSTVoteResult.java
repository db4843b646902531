package com.midalio.reverso.ws.models;

/**
 * The answer to a vote.
 */
public class BSTVoteResult {

    /**
     * Whether the vote was taken
     */
    private boolean success;

    /**
     * Instantiates an empty BSTVoteResult
     */
    public BSTVoteResult() {}

    /**
     * @return whether the vote was taken
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success whether the vote was taken
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
