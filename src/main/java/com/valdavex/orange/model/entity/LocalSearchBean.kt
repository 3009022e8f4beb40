/*
 * Stored in the LiteOrm table LocalSearchBean; the search text itself is the app-assigned primary
 * key.
 */
package com.valdavex.orange.model.entity

import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType

@Table("LocalSearchBean")
class LocalSearchBean{

    @PrimaryKey(AssignType.BY_MYSELF)
    var searchContent : String =""

}
