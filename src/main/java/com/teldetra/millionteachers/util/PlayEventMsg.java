package com.teldetra.millionteachers.util;

import com.teldetra.millionteachers.ui.view.AnswerInfo;

import java.util.Map;

/**
 * EventBus event from a question page: the answers chosen so far (by question) and the page position.
 */
public class PlayEventMsg {
    private final Map<String, AnswerInfo> msg;
    private final int pos;
    private final int id;

    public PlayEventMsg(Map<String, AnswerInfo> msg, int pos, int id) {
        this.msg = msg;
        this.pos = pos;
        this.id = id;
    }

    public Map<String, AnswerInfo> getMsg() {
        return msg;
    }

    public int getPos() {
        return pos;
    }
}
