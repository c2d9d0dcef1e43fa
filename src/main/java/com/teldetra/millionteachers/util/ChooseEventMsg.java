/*
 * Carries a chosen level together with a subject id and name; the constructor sets all three and
 * the getters return them unchanged.
 */
package com.teldetra.millionteachers.util;

public class ChooseEventMsg {
    public ChooseEventMsg(String level, String subject_id, String subject_name) {
        this.level = level;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
    }

    String level ;
    String subject_id;
    String subject_name;

    public String getLevel() {
        return level;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

}
