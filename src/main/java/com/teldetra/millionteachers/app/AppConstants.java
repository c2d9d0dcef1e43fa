package com.teldetra.millionteachers.app;

import com.teldetra.millionteachers.ui.bean.CourseInfoRsp;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.ui.bean.TypeTagRsp;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;

import java.util.List;

/**
 * State shared between screens: one screen stores a loaded list or answer set here and the next
 * screen (answer sheet, parsing, report) reads it. Everything is null until a screen stores it.
 */
public class AppConstants {

    /** Ids of the questions answered so far in the current paper. */
    public static List<String> acceptList;

    /** Questions of the current mock exam / question-bank paper. */
    public static List<MoldPraticeTopRsp> allmold;

    /** Sub-question ids of the current question group (mock exam and homework). */
    public static List<String> lunList;

    /** Sub-question ids of the current question group in the question bank. */
    public static List<String> questionlunList;

    /** Questions of the current homework. */
    public static List<WorkPraticeTopRsp> workallmold;

    /** Answers and results of the last mock exam / question-bank paper, for the parsing screens. */
    public static MoldMyparsingRsp moldMyparsingRsp;

    /** Answers and results of the last homework, for the parsing screens. */
    public static WorkMyparsingRsp workMyparsingRsp;

    /** The course categories loaded at start and login. */
    public static List<OtherRsp> mCurriculum;

    /** Subject tags loaded by the mine page, read by the promotion pages. */
    public static List<TypeTagRsp> taglist;

    /** Viewing history of the course's class hours. */
    public static List<StudyRsp> study;

    /** Class hours of the course shown in the schedule. */
    public static List<CourseInfoRsp.ClasshourBean> wortks;
}
