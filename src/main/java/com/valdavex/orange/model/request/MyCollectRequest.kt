/*
 * Requests one page of favorites filtered by name and by collectionType, which takes one of the
 * constants below.
 */
package com.valdavex.orange.model.request

class MyCollectRequest(var page: Int, var collectionName: String, var collectionType: Int) {

    companion object {
        const val USERS = 1// 用户
        const val LESSONS = 2// 课程
        const val RESOURCES = 3// 资源
        const val AGENCY = 4//机构收藏
    }


}
