/*
 * Parameters for a paged lesson search in one org, plus string options.
 */
package com.valdavex.orange.model.request

class SerLessonListByOrgRequest(
  var searchContent: String,
  var page: Int,
  var orgId: Int,
  var options: Map<String, String>
)
