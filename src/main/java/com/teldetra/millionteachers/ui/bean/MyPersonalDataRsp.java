/*
 * Carries one profile record as 46 String fields, each reached only through its own getter and
 * setter pair. The accessors store and return values unchanged, with no parsing, trimming or
 * validation, so any number, year or flag arrives as text and must be converted by the caller. No
 * method depends on another or on call order, and a field that was never set reads as null.
 * Implementing Serializable lets the whole record go through Java serialization, which works
 * because every field is a String.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one creates an instance with every field
 * null; the caller or a mapper then fills it through the setters.
 */
public class MyPersonalDataRsp implements Serializable {

    /**
     * user_id is a String, so ids are compared with equals rather than numerically, and the same
     * holds for every other id and number field in this class.
     */
    private String user_id;
    private String sign;
    /**
     * The field and its accessors getBrithday and setBrithday share this exact spelling, so
     * renaming the field means renaming both accessors and every caller.
     */
    private String brithday;
    private String address;
    /**
     * Unlike the other fields this one starts with a capital letter; it is still reached only
     * through getStringerest and setStringerest.
     */
    private String Stringerest;
    private String select_area_id;
    private String education;
    private String school;
    private String majors;
    /**
     * graduation_year is text, so ordering by it with compareTo is lexical:
     * "999".compareTo("2019") is positive because '9' sorts after '2', so years of different
     * lengths order wrongly unless parsed with Integer.parseInt first.
     */
    private String graduation_year;
    private String real_name;
    private String academic_order;
    private String qq_number;
    private String subject;
    private String subject_descri;
    private String id_number;
    private String enrollment_year;
    private String education_bg;
    private String student_number;
    private String emergency_call;
    private String emergency_contact;
    private String emergency_contact_rel;
    private String exam_time;
    private String faculty;
    private String instructor;
    private String exam_types;
    private String exam_learn_phase;
    /**
     * The three exam subject values are separate fields rather than a list, so a fourth subject
     * would need its own field, getter and setter.
     */
    private String exam_subjects_1;
    private String exam_subjects_2;
    private String exam_subjects_3;
    private String remarks;
    private String real_number;
    private String wechat_number;
    private String area_id;
    private String profession;
    private String alipay_name;
    private String alipay_username;
    private String province;
    private String head;
    private String nickname;
    private String email;
    private String gender;
    private String level;
    /**
     * is_student and is_part_time_job are text rather than booleans, so a flag is read by
     * comparing with the exact text the source sends; when unset they are null, so
     * getIs_student().equals(x) throws NullPointerException, while x.equals(getIs_student()) just
     * returns false.
     */
    private String is_student;
    private String is_part_time_job;
    private String perfect_info;

    /**
     * perfect_info is declared last but its accessors come first; declaration order has no effect
     * on behaviour.
     */
    public String getPerfect_info() {
        return perfect_info;
    }

    public void setPerfect_info(String perfect_info) {
        this.perfect_info = perfect_info;
    }


    /**
     * Getters hand back the stored reference; since String is immutable, a caller cannot change
     * this record through a returned value.
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters accept any text, including null, and overwrite the previous value without a check.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStringerest() {
        return Stringerest;
    }

    public void setStringerest(String stringerest) {
        // No this prefix is needed here because the parameter stringerest differs in case from the
        // field Stringerest, so the name on the left resolves to the field.
        Stringerest = stringerest;
    }

    public String getSelect_area_id() {
        return select_area_id;
    }

    public void setSelect_area_id(String select_area_id) {
        this.select_area_id = select_area_id;
    }

    public String getIs_student() {
        return is_student;
    }

    public void setIs_student(String is_student) {
        this.is_student = is_student;
    }

    public String getIs_part_time_job() {
        return is_part_time_job;
    }

    public void setIs_part_time_job(String is_part_time_job) {
        this.is_part_time_job = is_part_time_job;
    }



    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajors() {
        return majors;
    }

    public void setMajors(String majors) {
        this.majors = majors;
    }

    public String getGraduation_year() {
        return graduation_year;
    }

    public void setGraduation_year(String graduation_year) {
        this.graduation_year = graduation_year;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAcademic_order() {
        return academic_order;
    }

    public void setAcademic_order(String academic_order) {
        this.academic_order = academic_order;
    }

    public String getQq_number() {
        return qq_number;
    }

    public void setQq_number(String qq_number) {
        this.qq_number = qq_number;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject_descri() {
        return subject_descri;
    }

    public void setSubject_descri(String subject_descri) {
        this.subject_descri = subject_descri;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getEnrollment_year() {
        return enrollment_year;
    }

    public void setEnrollment_year(String enrollment_year) {
        this.enrollment_year = enrollment_year;
    }

    public String getEducation_bg() {
        return education_bg;
    }

    public void setEducation_bg(String education_bg) {
        this.education_bg = education_bg;
    }

    public String getStudent_number() {
        return student_number;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public String getEmergency_call() {
        return emergency_call;
    }

    public void setEmergency_call(String emergency_call) {
        this.emergency_call = emergency_call;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public String getEmergency_contact_rel() {
        return emergency_contact_rel;
    }

    public void setEmergency_contact_rel(String emergency_contact_rel) {
        this.emergency_contact_rel = emergency_contact_rel;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getExam_types() {
        return exam_types;
    }

    public void setExam_types(String exam_types) {
        this.exam_types = exam_types;
    }

    public String getExam_learn_phase() {
        return exam_learn_phase;
    }

    public void setExam_learn_phase(String exam_learn_phase) {
        this.exam_learn_phase = exam_learn_phase;
    }

    public String getExam_subjects_1() {
        return exam_subjects_1;
    }

    public void setExam_subjects_1(String exam_subjects_1) {
        this.exam_subjects_1 = exam_subjects_1;
    }

    public String getExam_subjects_2() {
        return exam_subjects_2;
    }

    public void setExam_subjects_2(String exam_subjects_2) {
        this.exam_subjects_2 = exam_subjects_2;
    }

    public String getExam_subjects_3() {
        return exam_subjects_3;
    }

    public void setExam_subjects_3(String exam_subjects_3) {
        this.exam_subjects_3 = exam_subjects_3;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReal_number() {
        return real_number;
    }

    public void setReal_number(String real_number) {
        this.real_number = real_number;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_username() {
        return alipay_username;
    }

    public void setAlipay_username(String alipay_username) {
        this.alipay_username = alipay_username;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
