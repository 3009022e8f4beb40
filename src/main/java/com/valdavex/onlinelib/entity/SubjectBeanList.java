/*
 * Defines the twelve subject ids (1 to 12) and their matching Chinese display names as constant
 * pairs, plus a bean with a subject id, a total count and a subject name. No method here maps an
 * id to its name, so any lookup must pair the two constant groups itself. The bean has no setters
 * or constructor, so its fields keep their defaults (0 and null) unless something outside this
 * class fills them.
 */
package com.valdavex.onlinelib.entity;

public class SubjectBeanList {
    /**
     * Ids run without gaps from 1 to 12, and each has a name constant with the same word in its
     * identifier below, for example SUBJECT_MATH_VALUE 2 with SUBJECT_MATH_NAME.
     */
    public static final int SUBJECT_CHINESES_VALUE = 1;//语文
    public static final int SUBJECT_MATH_VALUE = 2;//数学
    public static final int SUBJECT_ENGLISH_VALUE = 3;//英语
    public static final int SUBJECT_HISTORY_VALUE = 4;//历史
    public static final int SUBJECT_GEOGRAPHY_VALUE = 5;//地理
    public static final int SUBJECT_POLITICS_VALUE = 6;//政治
    public static final int SUBJECT_BIOLOGY_VALUE = 7;//生物
    public static final int SUBJECT_PHYSICS_VALUE = 8;//物理
    public static final int SUBJECT_CHEMISTRY_VALUE = 9;//化学
    public static final int SUBJECT_SCIENCE_VALUE = 10;//科学
    public static final int SUBJECT_COMPUTER_VALUE = 11;//信息技术
    public static final int SUBJECT_GENERIC_VALUE = 12;//通用技术

    public static final String SUBJECT_CHINESES_NAME = "语文";//语文
    public static final String SUBJECT_MATH_NAME = "数学";//数学
    public static final String SUBJECT_ENGLISH_NAME = "英语";//英语
    public static final String SUBJECT_HISTORY_NAME = "历史";//历史
    public static final String SUBJECT_GEOGRAPHY_NAME = "地理";//地理
    public static final String SUBJECT_POLITICS_NAME = "政治";//政治
    public static final String SUBJECT_BIOLOGY_NAME = "生物";//生物
    public static final String SUBJECT_PHYSICS_NAME = "物理";//物理
    public static final String SUBJECT_CHEMISTRY_NAME = "化学";//化学
    public static final String SUBJECT_SCIENCE_NAME = "科学";//科学
    public static final String SUBJECT_COMPUTER_NAME = "信息技术";//信息技术
    public static final String SUBJECT_GENERIC_NAME = "通用技术";//通用技术

    /**
     * subjectId : 2
     * totalCount : 100
     * subjectName :
     */

    private int subjectId;
    /**
     * A count for this subject, exposed only through its getter and never changed by this class.
     */
    private int totalCount;
    private String subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
