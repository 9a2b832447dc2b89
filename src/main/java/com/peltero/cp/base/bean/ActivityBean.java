package com.peltero.cp.base.bean;

/**
 * The activity list's answer for this merchant: newBieFlag 1 marks a newcomer, 0 anyone else.
 */
public class ActivityBean {
    /**
     * As an int it is 0 until set, which reads as not a newcomer.
     */
    private int newBieFlag;

    public int getNewBieFlag() {
        return newBieFlag;
    }
}
