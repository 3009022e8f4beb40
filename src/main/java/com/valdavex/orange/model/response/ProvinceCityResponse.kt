/*
 * Models a province or city row in the ProvinceCityResponse table, with auto-incremented ids; a
 * province can also carry its cities in memory.
 */
package com.valdavex.orange.model.response

import com.litesuits.orm.db.annotation.Ignore
import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType

import java.io.Serializable

/**
 * 省市 实体
 */
@Table("ProvinceCityResponse")
class ProvinceCityResponse : Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var id: Int = 0
    var compartment: String? = null
    var pid: Int = 0
    var compartmentId: Int = 0
    /**
     * Ignore keeps this list out of the table, so only setCityList fills it.
     */
    @Ignore
    private var mCityList: List<ProvinceCityResponse>? = null

    fun getCityList(): List<ProvinceCityResponse>? {
        return mCityList
    }

    fun setCityList(mCityList: List<ProvinceCityResponse>) {
        this.mCityList = mCityList
    }
}
