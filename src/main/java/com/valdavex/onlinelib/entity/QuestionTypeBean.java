/*
 * Question type stored as a row in the LiteOrm table named in @Table, keyed by its id.
 */
package com.valdavex.onlinelib.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("QuestionTypeBean")
public class QuestionTypeBean {

    /**
     * name : string
     * id : 0
     */

    private String name;
    /**
     * BY_MYSELF means the id comes from the object itself and is not generated by the database.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
