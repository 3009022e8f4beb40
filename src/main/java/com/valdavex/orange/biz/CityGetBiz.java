/*
 * Turns a flat list of region records, linked by pid to a parent's compartmentId, into a nested
 * province and city tree for a picker. saveData rewrites entries matching five fixed names so each
 * has one same-named child copy instead of its districts. It then persists that list through
 * DBUtil and passes it to getInitTree. getInitTree takes pid 0 entries as roots, fills their city
 * lists through the recursive getChild, and returns the reversed city list of the first collected
 * city. The listAll field is reused as scratch by all three methods, and checkedCity is set as a
 * side effect of getInitTree.
 */
package com.valdavex.orange.biz;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.valdavex.orange.model.response.ProvinceCityResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityGetBiz {

    /**
     * Holds different lists at different times: the rewritten flat list in saveData, a parent's
     * child list while getChild runs, and finally the list getInitTree returns.
     */
    List<ProvinceCityResponse> listAll;//最终列表展示的条目内容
    /**
     * Set only by getInitTree; null until it runs, and kept at its previous value when nothing
     * there matches.
     */
    private ProvinceCityResponse checkedCity;

    public ProvinceCityResponse getCheckedCity() {
        return checkedCity;
    }

    public List<ProvinceCityResponse> saveData(List<ProvinceCityResponse> list) {
        if (Check.isEmpty(list)) {
            // An empty or null input returns null without touching listAll or the database.
            return null;
        }
        listAll = new ArrayList<>();
        listAll.addAll(list);
        List<ProvinceCityResponse> hotCityList = new ArrayList<>();//存放热门城市List
        for (ProvinceCityResponse provinceCityResponse : list) {
            if (provinceCityResponse.getCompartment().contains("北京") ||
                    provinceCityResponse.getCompartment().contains("天津") ||
                    provinceCityResponse.getCompartment().contains("上海") ||
                    provinceCityResponse.getCompartment().contains("重庆") ||
                    provinceCityResponse.getCompartment().contains("香港")
            ) {
                hotCityList.add(provinceCityResponse);
                // At most five matches are kept; the scan stops at the fifth.
                if (hotCityList.size() >= 5) {
                    break;
                }
            }
        }
        for (ProvinceCityResponse temp : hotCityList) {
            for (ProvinceCityResponse dataBean : list) {
                if (dataBean.getPid() == temp.getCompartmentId()) {
                    // Removing every entry whose pid is the match's id drops its districts, so
                    // getChild later finds only the copy added below as its child.
                    listAll.remove(dataBean);//每个已经加入的市下面的区要移除
                }
            }
            ProvinceCityResponse provinceCityResponse = new ProvinceCityResponse();
            provinceCityResponse.setCompartment(temp.getCompartment());
            provinceCityResponse.setCompartmentId(temp.getCompartmentId());
            // The copy's pid equals its own id, making it a child of the original: an original
            // with id 110 gains a copy with id 110 and pid 110. Its equal name makes getChild
            // break there instead of recursing into the copy, which would find itself as its own
            // child again and again.
            provinceCityResponse.setPid(temp.getCompartmentId());
            listAll.add(provinceCityResponse);//把直辖市的市级数据加入
        }
        DBUtil.saveGetDBList(listAll, ProvinceCityResponse.class);
        return getInitTree(listAll);
    }

    /**
     * 处理多级列表数据
     */
    public List<ProvinceCityResponse> getInitTree(List<ProvinceCityResponse> list) {
        List<ProvinceCityResponse> provinceList = new ArrayList<>();//省的列表
        for (ProvinceCityResponse provinceCityResponse : list) {
            if (0 == provinceCityResponse.getPid()) {
                provinceList.add(provinceCityResponse);
                getChild(provinceCityResponse, list);
            }
            String aMapLocationCityName = LocalInfo.getRemoteData("AMAP_CITY", "");
            // An exact name match with the stored AMAP_CITY value marks that entry, but the loop
            // below overwrites it when any returned entry has children.
            if (provinceCityResponse.getCompartment().equals(aMapLocationCityName)) {
                checkedCity = provinceCityResponse;
            }
        }
        //准备展示列表
        listAll = new ArrayList<>();
        for (ProvinceCityResponse provinceCityResponse : provinceList) {
            if (null != provinceCityResponse.getCityList()) {
                listAll.addAll(provinceCityResponse.getCityList());
            }
        }
        // Needs at least one root with a non-empty city list, or get(0) throws.
        listAll = listAll.get(0).getCityList();//拿到直辖市的City列表
        Collections.reverse(listAll);    //设置倒序取数据
        for (ProvinceCityResponse provinceCityResponse : listAll) {
            if (null != provinceCityResponse.getCityList() && !provinceCityResponse.getCityList().isEmpty()) {
                // The default selection is the first child of the first entry, after reversal,
                // that has any children.
                checkedCity = provinceCityResponse.getCityList().get(0);
                break;
            }
        }
        return listAll;
    }

    private void getChild(ProvinceCityResponse provinceCityResponse, List<ProvinceCityResponse> list) {
        for (ProvinceCityResponse city : list) {
            if (city.getPid() == provinceCityResponse.getCompartmentId()) {
                // Aliases the parent's city list through the listAll field, creating the list when
                // the parent gets its first child.
                listAll = provinceCityResponse.getCityList();
                if (null == listAll) {
                    listAll = new ArrayList<>();
                }
                listAll.add(city);
                provinceCityResponse.setCityList(listAll);

                //来到这里发现省下面的市和自己的名字是一样的，说明是直辖市，所以就不往下找了（不是直辖市需要搞到区一级）
                if (city.getCompartment().equals(provinceCityResponse.getCompartment())) {
                    // break ends the scan of this parent's remaining entries, not just the
                    // recursion.
                    break;
                }
                //递归获取子集
                getChild(city, list);
            }
        }
    }


}
