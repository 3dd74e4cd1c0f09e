/*
 * Holds three float values with getters and setters and no logic. Unset values read as 0.0f, and
 * nothing enforces a range or a sum across them.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class CustomerCommentResp {
    /**
     * Floats are binary, so 0.1f is stored as roughly 0.100000001 and exact equality tests on
     * these values can fail.
     */
    private float negativeComment;
    private float pertinentComment;
    private float positiveComment;

    public float getNegativeComment() {
        return negativeComment;
    }

    public float getPertinentComment() {
        return pertinentComment;
    }

    public float getPositiveComment() {
        return positiveComment;
    }

    public void setNegativeComment(float negativeComment) {
        this.negativeComment = negativeComment;
    }

    public void setPertinentComment(float pertinentComment) {
        this.pertinentComment = pertinentComment;
    }

    public void setPositiveComment(float positiveComment) {
        this.positiveComment = positiveComment;
    }
}
