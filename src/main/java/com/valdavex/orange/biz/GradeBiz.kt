/*
 * Serves grade and subject lists from a local database copy of the server's grade list, which is
 * refreshed once per day. getLocalGradeByDB returns stored rows only if they were fetched today.
 * requestGradeToDB either passes those rows to the callback or fetches and stores new ones. The
 * other lookups read only the local copy and return at once, so they give empty results until a
 * fetch has succeeded today. Rows can share a gradeId or subjectId, so most lookups keep only the
 * first row per id.
 */
package com.valdavex.orange.biz

import com.blankj.utilcode.util.TimeUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.onlinelib.entity.GradeBean
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.response.SubjectResponse
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo
import io.reactivex.functions.Consumer
import org.jsoup.helper.StringUtil

class GradeBiz {
    //获取本地年级
    private fun getLocalGradeByDB():List<GradeBean>{
        val grades = ArrayList<GradeBean>()
        val temp = DBUtil.saveGetDBList(null,GradeBean::class.java)
        //不是当天的重新下载
        if(temp.isNotEmpty() &&TimeUtils.isToday(LocalInfo.getRemoteData(OrangeLocalInfo.UPDATE_GRADE_TIME,0L) as Long)){
            grades.addAll(temp)
        }
        return grades
    }

    //插入DB
    fun requestGradeToDB(response:((data:List<GradeBean>)->Unit)?){
        val grades = getLocalGradeByDB()
        if(grades.isNotEmpty()){
            // On a cache hit the callback runs at once, on the calling thread. Otherwise it runs
            // later, from the observer.
            response?.let { it(grades) }
        }else{
            L.e("请求年级列表=================")
            ApiRetrofit.getInstance().getGradeAll( BaseObserver<List<GradeBean>>(Consumer { gradeBeans -> //本地存储
                    LocalInfo.saveRemoteData(OrangeLocalInfo.UPDATE_GRADE_TIME,System.currentTimeMillis())
                    DBUtil.saveGetDBList(gradeBeans, GradeBean::class.java)
                response?.let { it(gradeBeans) }
                }, Consumer {
                    // On error the callback gets an empty list, so a non-null callback is called
                    // on either outcome.
                    response?.let { it(arrayListOf()) }
                }))
        }
    }
    //查询本地年级列表
    fun findGradeList(response: (data: List<GradeBean>) -> Unit) {
        // Keeps the first row for each gradeId, in order. For example, rows (grade 1, math),
        // (grade 1, english), (grade 2, math) give the first and third rows.
        requestGradeToDB{
            val temp = ArrayList<GradeBean>()
            val gradeIds = ArrayList<Int>()
            it.forEach{ grade->
                if(!gradeIds.contains(grade.gradeId)){
                    gradeIds.add(grade.gradeId)
                    temp.add(grade)
                }
            }
            response(temp)
        }
    }

     //按年级组名分组年级
    fun findGradeWithGroup():LinkedHashMap<String,ArrayList<GradeBean>>{
        // A LinkedHashMap, so phases appear in the order of their first kept grade.
        val gradeMap = LinkedHashMap<String, ArrayList<GradeBean>>()
        val gradeIds = ArrayList<Int>()
        val grades = getLocalGradeByDB()
        grades.forEach{ grade->
            var gradeList = gradeMap[grade.pharseName]
            if(gradeList == null){
                gradeList = ArrayList()
            }
            if(!gradeIds.contains(grade.gradeId)){//排除重复年级
                gradeIds.add(grade.gradeId)
                gradeList.add(grade)
                gradeMap.put(grade.pharseName,gradeList)
            }
        }
        return gradeMap
    }

    //通过年级名称查找年级组名并拼接，找不到组名的保留年级名称
    fun findGroupNamesWithGradeNames(gradeNames: String):String {
        if(Check.isEmpty(gradeNames))return ""
        val grades = getLocalGradeByDB()
        var gradeCNs = ArrayList<String>()
        // Splits on ASCII commas and joins with full-width commas. For example, "G1,G2,X", where
        // G1 and G2 belong to phase P and X is unknown, gives "P，X".
        val grades2 = gradeNames.split(",")
        grades2.forEach { gradeName ->
            var gradeCN = ""
            // The first row whose gradeName matches decides the phase.
            for (grade in grades) {
                if(gradeName == grade.gradeName){
                    gradeCN = grade.pharseName
                    break
                }
            }
            // Unknown names are added without a duplicate check, so a repeated unknown name
            // appears twice. Phase names are added only once.
            if(Check.isEmpty(gradeCN)){
                gradeCNs.add(gradeName)
            }else if(!gradeCNs.contains(gradeCN)){
                gradeCNs.add(gradeCN)
            }
        }
        return StringUtil.join(gradeCNs,"，")
    }
    //根据grade 组装科目
    private fun getSubjectByGradeBean(gradeBean: GradeBean):SubjectResponse{
        // Only the subject id and name are copied from the row.
        val sub =  SubjectResponse()
        sub.subjectId = gradeBean.subjectId
        sub.subjectName = gradeBean.subjectName
        return sub
    }

    //获取所有科目
    fun findSubjects():List<SubjectResponse>{
        // Keeps the first row per subjectId, across all grades, in order.
        val subjects = ArrayList<SubjectResponse>()
        val subIds = ArrayList<Int>()
        val grades = getLocalGradeByDB()
        grades.forEach { grade->
            if(!subIds.contains(grade.subjectId)){
                subIds.add(grade.subjectId)
                subjects.add(getSubjectByGradeBean(grade))
            }
        }
        return subjects
    }

    //获取指定年级科目
    fun findSubjectsWithGrade(withGradeId:Int):List<SubjectResponse>{
        // Not deduplicated: every row with that gradeId adds an entry, even if another row has the
        // same subject.
        val subjects = ArrayList<SubjectResponse>()
        val grades = getLocalGradeByDB()
        grades.forEach { grade->
            if(grade.gradeId == withGradeId){
                subjects.add(getSubjectByGradeBean(grade))
            }
        }
        return subjects
    }
}
