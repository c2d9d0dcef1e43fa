/*
 * Mutable pair of int bounds, start and end; nothing here checks their order.
 */
package com.teldetra.millionteachers.ondemand.view;

public class AnswerScope {
    public int start;
    public int end;

    public AnswerScope(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
