package com.valdavex.onlinelib.entity.eventbus

import com.valdavex.onlinelib.entity.QuestionBean

/**
 * @Description:  作业报告中选中的题目，放到白板上讲解
 */
class HomeworkEvent(val questionId: String?, val answerUrl: String?, val question: QuestionBean?)
