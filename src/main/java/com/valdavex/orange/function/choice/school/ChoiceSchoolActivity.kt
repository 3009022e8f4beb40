/*
 * Shows a paged, searchable list of organizations for a chosen city and lets the user set one as
 * their own organization. The city comes from the locally stored province-city list, or from the
 * network when that list is empty, and later from the city picker's result. Each new city
 * refreshes the list. Refresh and load-more both go through request(), which reads the list's
 * current page, the trimmed search text and the city ids, then passes the outcome to responseData.
 * Picking a different organization asks for confirmation and sends the change to the server before
 * the local user info is touched.
 */
package com.valdavex.orange.function.choice.school

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.ClickImageView
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.customView.NoEmojiEditText
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.CityGetBiz
import com.valdavex.orange.function.choice.school.city.ChoiceCityActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.ModifyUserInfoRequest
import com.valdavex.orange.model.request.OrgListRequest
import com.valdavex.orange.model.response.OrgResponse
import com.valdavex.orange.model.response.ProvinceCityResponse
import io.reactivex.functions.Consumer

class ChoiceSchoolActivity : OrangeBaseActivity(), XRecyclerView.XRefreshListener,
    XRecyclerView.XMoreListener {

    override fun getContentViewId() = R.layout.activity_choice_school

    override fun initView() {
        super.initView()
        initAdapter()
    }

    private fun initAdapter() {
        findViewById<XRecyclerView>(R.id.rv_list).recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Each row shows the organization's name and address, plus its cover image as a circle
        // with a 1f border in the C_E1E1E1 color.
        findViewById<XRecyclerView>(R.id.rv_list).adapter = object : XAdapter<OrgResponse>(R.layout.item_school) {
            override fun convert(helper: XViewHolder, item: OrgResponse) {
                helper.setText(R.id.tv_orgName, item.orgName)
                    .setText(R.id.tv_orgAddress, item.address)
                GlideUtil.loadCircleWithBorder(mContext, item.orgImg, helper.getView(R.id.iv_orgCover),
                    false, 1f, ContextCompat.getColor(mContext, R.color.C_E1E1E1))
            }
        }

        findViewById<XRecyclerView>(R.id.rv_list).setRefreshList(this, this)

        findViewById<XRecyclerView>(R.id.rv_list).getAdapter().setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as OrgResponse
            val userInfo = UserInfoBean.get()
            // Tapping the organization the user already has closes the screen without a dialog or
            // a request.
            if (userInfo.orgId == item.orgId) {
                finish()
            } else {
                DialogUtil.showNormalDialog(mContext, getString(R.string.dialog_point_choice_school), View.OnClickListener { _ ->
                    ApiRetrofit.getInstance().modifyUserInfo(ModifyUserInfoRequest.getModifyUserInfoByEdit(item.orgId.toString(), 5),
                        BaseObserver<Any>(this,
                            Consumer {
                                // The cached user info changes only in the success consumer. On
                                // failure the error message is shown, the stored orgId stays as it
                                // was, and the screen stays open.
                                userInfo.orgId = item.orgId
                                userInfo.orgName = item.orgName
                                UserInfoBean.save(userInfo)
                                finish()
                        }, Consumer {
                                showMsg(it.message)
                          }))
                }, null)
            }
        })
    }

    override fun initListener() {
        super.initListener()
        findViewById<ClickImageView>(R.id.toolbar_backSchool).setOnClickListener {
            finish()
        }

        findViewById<ClickSingleTextView>(R.id.tv_choiceCity)
            .setOnClickListener {
                // mCheckedCity stays null until initRequest or the picker result supplies a city,
                // so the picker cannot be opened before then.
                if (mCheckedCity == null) {
                    showMsg("无数据")
                } else {
                    ChoiceCityActivity.start(this, mCheckedCity)
                }
            }

        findViewById<NoEmojiEditText>(R.id.et_searchSchool)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findViewById<XRecyclerView>(R.id.rv_list).refreshData()
                    findViewById<NoEmojiEditText>(R.id.et_searchSchool).clearFocus()
                    KeyboardUtils.hideSoftInput(this)

                    true
                } else {
                    false
                }
            }
    }

    override fun initRequest() {
        super.initRequest()
        // When the stored list is non-empty, the tree is built from it and its checked city is
        // applied at once. Otherwise the list is fetched, saved, and the city is applied in the
        // callback.
        val provinceCityList = DBUtil.saveGetDBList(null, ProvinceCityResponse::class.java)
        val cityGetBiz = CityGetBiz()
        if (!Check.isEmpty(provinceCityList)) {
            cityGetBiz.getInitTree(provinceCityList)
            setChoiceCity(cityGetBiz.checkedCity)
        } else {
            ApiRetrofit.getInstance().getProvinceCityList(BaseObserver<List<ProvinceCityResponse>>(
                    Consumer {
                        cityGetBiz.saveData(it)
                        setChoiceCity(cityGetBiz.checkedCity)
                    }))
        }
    }

    /**
     * Holds the city that filters the list. Its pid is used as the province id and its
     * compartmentId as the city id in request().
     */
    private var mCheckedCity: ProvinceCityResponse? = null

    private fun setChoiceCity(selectedCity: ProvinceCityResponse?) {
        // Null is ignored, and so is a city with the same compartmentId. For example, if the
        // current id is 12, a picked id of 12 returns without reloading, while 15 updates the
        // label and refreshes the list.
        if (selectedCity == null || mCheckedCity?.compartmentId == selectedCity.compartmentId) {
            return
        }
        mCheckedCity = selectedCity
        findViewById<ClickSingleTextView>(R.id.tv_choiceCity).text = selectedCity.compartment
        findViewById<XRecyclerView>(R.id.rv_list).refreshData()
    }

    private fun getSearchContent() = findViewById<NoEmojiEditText>(R.id.et_searchSchool).text.toString().trim()

    private fun responseData(data: List<OrgResponse>?, isSuccess: Boolean) {
        if (isSuccess) {
            // Success hands the data, which may be empty, to the list. Failure calls requestFail
            // so the list can end its refresh or load-more state.
            findViewById<XRecyclerView>(R.id.rv_list).setData(data)
        } else {
            findViewById<XRecyclerView>(R.id.rv_list).requestFail()
        }
    }

    private fun request() {
        // With no city chosen, 0 is sent for both the province id and the city id.
        val provinceId = mCheckedCity?.pid ?: 0
        val cityId = mCheckedCity?.compartmentId ?: 0
        // The page number comes from the list itself, so refresh and load-more get different pages
        // through the same call.
        ApiRetrofit.getInstance().orgList(OrgListRequest(
            findViewById<XRecyclerView>(R.id.rv_list).page, getSearchContent(),
            provinceId, cityId, "", ""),
            BaseObserver<List<OrgResponse>>(Consumer {
                responseData(data = it, isSuccess =  true)
            }, Consumer {
                responseData(data = null, isSuccess = false)
                showMsg(it?.message)
            }))
    }

    /**
     * Refresh and load-more share request(); only the list's page value tells them apart.
     */
    override fun xRefresh() {
        request()
    }

    override fun xMoreAsked() {
        request()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 300 is the request code used when picking a city
        if (requestCode == 300 && data != null) {
            // The picker returns the city under "Intent_args_00". A non-null value is cast to
            // ProvinceCityResponse and goes through the same guard as the initial city.
            val selectedCity = data.getSerializableExtra("Intent_args_00")
            if (selectedCity != null) {
                setChoiceCity(selectedCity = selectedCity as ProvinceCityResponse)
            }
        }
    }
}
