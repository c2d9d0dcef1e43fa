/*
 * Bundles a person's profile values into one Serializable object that is filled entirely through
 * its constructor. The class declares no getters or setters, and only auth_identity is public.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class MyPersonalDataRes implements Serializable {

    private String attachment_id;
    private int user_id;
    private String email;
    private String nickname;
    private int gender; //性别
    private String sign; // 个人签名
    private String brithday;
    private String address;
    private String interest;
    private int select_area_id;//地址
    private int is_student;
    private int is_part_time_job;
    private int education;
    private String school;
    private String majors;
    private String graduation_year;
    /**
     * auth_identity is the only public field and stays mutable, so callers can read or replace it
     * directly.
     */
    public String auth_identity;

    /**
     * The constructor takes auth_identity first although the field is declared last. Many
     * neighbouring parameters share a type, so swapping two Strings or two ints compiles and
     * silently stores values in the wrong fields.
     */
    public MyPersonalDataRes(String auth_identity, String attachment_id, int user_id, String email, String nickname, int gender,
                             String sign, String brithday, String address, String interest, int select_area_id, int is_student,
                             int is_part_time_job, int education, String school, String majors, String graduation_year) {
        this.auth_identity = auth_identity;
        this.attachment_id = attachment_id;
        this.user_id = user_id;
        this.email = email;
        this.nickname = nickname;
        this.gender = gender;
        this.sign = sign;
        this.brithday = brithday;
        this.address = address;
        this.interest = interest;
        this.select_area_id = select_area_id;
        this.is_student = is_student;
        this.is_part_time_job = is_part_time_job;
        this.education = education;
        this.school = school;
        this.majors = majors;
        this.graduation_year = graduation_year;
    }
}
