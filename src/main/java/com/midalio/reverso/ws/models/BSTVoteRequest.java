package com.midalio.reverso.ws.models;

/**
 * A vote on an example.
 */
public class BSTVoteRequest {

    /**
     * The example sentence
     */
    private String source;

    /**
     * The translated sentence
     */
    private String target;

    /**
     * The vote
     */
    private int vote;

    /**
     * Instantiates an empty BSTVoteRequest
     */
    public BSTVoteRequest() {}

    /**
     * @return the example sentence
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source the example sentence
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return the translated sentence
     */
    public String getTarget() {
        return target;
    }

    /**
     * @param target the translated sentence
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * @return the vote
     */
    public int getVote() {
        return vote;
    }

    /**
     * @param vote the vote
     */
    public void setVote(int vote) {
        this.vote = vote;
    }
}
