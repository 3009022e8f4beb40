/*
 * Holds an organisation's id, name and logo, and LiteOrm stores it as a row of the UserOrgBean
 * table.
 */
package com.valdavex.orange.model.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("UserOrgBean")
public class UserOrgBean {
    /**
     * With BY_MYSELF the ORM does not generate this key, so callers must set orgId before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int orgId;
    private String orgName;
    private String orgLogo;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }
}
