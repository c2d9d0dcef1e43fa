package com.teldetra.millionteachers.util;

import java.util.Map;

/**
 * EventBus event from an exam/homework page: the answers so far, the page position, the question kind,
 * the question id and a command or answer text (to_question_id: "视频", "图片", "音频", "播放视频", ...).
 */
public class PlayMoldEventMsg {
    private final Map<String, String> msg;
    private final int pos;
    private final int classify;
    private final int mypraticeId;
    private final String to_question_id;

    public PlayMoldEventMsg(Map<String, String> msg, int pos, int classify, int mypraticeId, String to_question_id) {
        this.msg = msg;
        this.pos = pos;
        this.classify = classify;
        this.mypraticeId = mypraticeId;
        this.to_question_id = to_question_id;
    }

    public Map<String, String> getMsg() {
        return msg;
    }

    public int getPos() {
        return pos;
    }

    public int getClassify() {
        return classify;
    }

    public int mypraticeId() {
        return mypraticeId;
    }

    public String getTo_question_id() {
        return to_question_id;
    }
}
