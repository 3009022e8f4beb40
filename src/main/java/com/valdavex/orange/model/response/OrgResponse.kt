/*
 * Describes an organisation with name, address, image and coordinates, stored in the OrgResponse
 * table through LiteOrm annotations.
 */
package com.valdavex.orange.model.response

import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType

@Table("OrgResponse")
class OrgResponse {

    val orgName: String? = null
    val address: String? = null
    val orgImg: String? = null
    /**
     * BY_MYSELF means orgId supplies the key itself instead of the ORM generating one.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    val orgId: Int = 0
    val longitude: Double = 0.toDouble()
    val latitude: Double = 0.toDouble()
}
