package com.valdavex.orange.model.event

import com.valdavex.orange.model.response.SubjectResponse

/**
 * @Description  刷新科目列表的事件总线
 */
class EventBusSubjectRefresh(val list: List<SubjectResponse>)
