/*
 * Requests one page of organizations by name, province, city and coordinates given as strings.
 */
package com.valdavex.orange.model.request

class OrgListRequest(
        var page: Int,
        var orgName: String,
        var provinceId: Int,
        var cityId: Int,
        var longitude: String,
        var latitude: String
)
