/*
 * Lets the user pick a city from a province list beside a grid of that province's cities, and
 * hands the pick back to the caller that started it for a result. The incoming city fills
 * mProvinceId, mCityId and mCityName, which drive the province highlight, the city check marks and
 * the toolbar title. Provinces come from the local database, built into a tree by CityGetBiz.
 * setCityList fills mCityAdapter, which only initCity assigns, so initView must run before
 * initRequest reaches setProvince. A new city pick closes the screen, and onBackPressed decides
 * whether a result is returned.
 */
package com.valdavex.orange.function.choice.school.city

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.ViewHolderUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.CityGetBiz
import com.valdavex.orange.model.response.ProvinceCityResponse

import kotlinx.android.synthetic.main.activity_choice_city.*

/**
 * description: 选择城市
 *
 */
class ChoiceCityActivity : OrangeBaseActivity() {
    // The city passed in; onBackPressed compares mCityId against it to decide whether anything
    // changed.
    private var mCheckedCity: ProvinceCityResponse? = null
    // Stays 0 when no city was passed in, so then only a province whose id is 0 gets highlighted.
    private var mProvinceId: Int = 0        //省份id
    private var mCityId: Int = 0        //城市id
    private var mCityName: String = ""

    companion object {
        /**
         * Request code for startActivityForResult; the picked city comes back under the same
         * "Intent_args_00" key it was sent with.
         */
        const val CHOICE_CITY = 0x12C

        fun start(context: Activity, checkedCity: ProvinceCityResponse?) {
            context.startActivityForResult(
                Intent(context, ChoiceCityActivity::class.java)
                    .putExtra("Intent_args_00", checkedCity), CHOICE_CITY
            )
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        (intent.getSerializableExtra("Intent_args_00") as ProvinceCityResponse?)?.let {
            mCheckedCity = it
            mProvinceId = it.pid
            mCityId = it.compartmentId
            // Throws if the passed city has a null name.
            mCityName = it.compartment!!
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_choice_city
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        reSetCheckCity()
        initCity()
    }

    // Shows the current city name as the title, which is empty when no city was passed in.
    private fun reSetCheckCity() {
        setToolBarTitle(mCityName)
    }

    override fun initRequest() {
        super.initRequest()
        val list = DBUtil.saveGetDBList(null, ProvinceCityResponse::class.java)
        // With an empty list, setProvince is never called, so the province list gets no adapter
        // and no click handling.
        if (!Check.isEmpty(list)) {
            val initTree = CityGetBiz().getInitTree(list)
            setProvince(initTree)
        }

    }

    private var firstDefaultPosition: Int = 0
    private fun setProvince(list: MutableList<ProvinceCityResponse>) {
        for (i in 0 until list.size) {
            val provinceCityResponse = list[i]
            // A province's compartmentId is matched against the city's pid. For the match, its
            // cities fill the grid and its row is kept for the scroll below.
            if (provinceCityResponse.compartmentId == mProvinceId) {
                firstDefaultPosition = i
                setCityList(provinceCityResponse.getCityList())
                break
            }
        }

        rv_provinceList.setHasFixedSize(true)
        rv_provinceList.layoutManager = LinearLayoutManager(mContext)
        val provinceAdapter: XAdapter<ProvinceCityResponse> =
            object : XAdapter<ProvinceCityResponse>(R.layout.item_province, list) {
                override fun convert(helper: XViewHolder, item: ProvinceCityResponse) {
                    helper.setText(R.id.tv_province, item.compartment)
                    // Only the province whose id equals mProvinceId gets the highlight colours;
                    // every other row is reset, because recycled rows keep their old colours.
                    if (item.compartmentId == mProvinceId) {
                        helper.setBackgroundColor(
                            R.id.tv_province,
                            ContextCompat.getColor(
                                mContext,
                                R.color.white_6F
                            )
                        ).setTextColor(
                            R.id.tv_province,
                            ContextCompat.getColor(mContext, R.color.orange_dark)
                        )
                    } else {
                        helper.setBackgroundColor(
                            R.id.tv_province,
                            ContextCompat.getColor(
                                mContext,
                                R.color.C_F7F7F7
                            )
                        ).setTextColor(
                            R.id.tv_province,
                            ContextCompat.getColor(
                                mContext,
                                R.color.C_333333
                            )
                        )
                    }
                }
            }
        rv_provinceList.adapter = provinceAdapter
        provinceAdapter.setOnItemClickListener { adapter, _, position ->
            val provinceCityResponse = adapter.data[position] as ProvinceCityResponse
            // Tapping the province already shown does nothing, so the grid is not rebuilt.
            if (provinceCityResponse.compartmentId == mProvinceId) {
                return@setOnItemClickListener
            }
            mProvinceId = provinceCityResponse.compartmentId
            // Rebinds every row, so the old highlight clears and the new one shows. The line below
            // throws if the province has no city list.
            adapter.notifyDataSetChanged()
            //获取省的城市
            setCityList(provinceCityResponse.getCityList()!!)

        }
        // Stays 0 when no province matched, so the list then scrolls to the top.
        rv_provinceList.smoothScrollToPosition(firstDefaultPosition)

    }

    // Replaces the adapter's data in place; a null list throws here.
    private fun setCityList(cityList: List<ProvinceCityResponse>?) {
        mCityAdapter.data.clear()
        mCityAdapter.data.addAll(cityList!!)
        mCityAdapter.notifyDataSetChanged()
    }

    var spanCount: Int = 2
    private lateinit var mCityAdapter: XAdapter<ProvinceCityResponse>
    private fun initCity() {
        if (mIsTablet) {
            spanCount = 3
        }
        rv_cityList.setHasFixedSize(true)
        rv_cityList.layoutManager = GridLayoutManager(this, spanCount)
        mCityAdapter = object : XAdapter<ProvinceCityResponse>(R.layout.item_city) {
            override fun convert(helper: XViewHolder, item: ProvinceCityResponse) {
                helper.setText(R.id.ck_choiceCity, item.compartment)
                // The check mark comes from mCityId alone. Switching provinces and back still
                // shows the chosen city as checked.
                helper.setChecked(R.id.ck_choiceCity, item.compartmentId == mCityId)
            }
        }
        rv_cityList.adapter = mCityAdapter
        rv_cityList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Column of the cell. With 2 columns, position 5 gives 5 % 2 = 1, so that checkbox
                // aligns right.
                val linePosition = parent.getChildLayoutPosition(view) % spanCount
                val ckChoiceCity: View? = ViewHolderUtil.get(view, R.id.ck_choiceCity)
                if (ckChoiceCity != null) {
                    val layoutParams = ckChoiceCity.layoutParams as RelativeLayout.LayoutParams
                    // The horizontal rules are cleared first because cells are recycled, and a
                    // rule left from an earlier position would clash with the new one.
                    layoutParams.apply {
                        removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        removeRule(RelativeLayout.CENTER_HORIZONTAL)
                        removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    when (spanCount) {
                        // With three columns every checkbox aligns left, whatever its column.
                        3 -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        }
                        else -> {//2
                            when (linePosition) {
                                0 -> {
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                }
                                1 -> {
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                }
                            }
                        }
                    }
                }
            }
        })
        mCityAdapter.addChildClickViewIds(R.id.ck_choiceCity)
        mCityAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ck_choiceCity) {
                val provinceCityResponse = adapter.data[position] as ProvinceCityResponse
                // Tapping the city already chosen forces it back to checked and ends there, so the
                // screen stays open.
                if (provinceCityResponse.compartmentId == mCityId) {
                    (view as CheckedTextView).isChecked = true
                    return@setOnItemChildClickListener
                }
                // A new pick updates the id and name, retitles the toolbar, rebinds the grid and
                // then closes. onBackPressed sees a changed id and returns the result.
                mCityId = provinceCityResponse.compartmentId

                mCityName = provinceCityResponse.compartment!!

                reSetCheckCity()

                adapter.notifyDataSetChanged()

                onBackPressed()
            }

        }
    }

    override fun onBackPressed() {
        // Leaving with the starting city unchanged, or with none passed in and none picked, sets no
        // result, so the caller sees a cancel. Any other case returns RESULT_OK.
        if ((mCheckedCity?.compartmentId ?: 0) == mCityId) {
            super.onBackPressed()
            return
        }
        // The returned city takes its pid from mProvinceId, the province now shown, which is the
        // one the picked city was listed under.
        val provinceCityResponse = ProvinceCityResponse()
        provinceCityResponse.pid = mProvinceId
        provinceCityResponse.compartment = mCityName
        provinceCityResponse.compartmentId = mCityId
        // The result rides on this activity's own starting intent, overwriting the incoming city
        // under the same key.
        setResult(Activity.RESULT_OK, intent.putExtra("Intent_args_00", provinceCityResponse))
        super.onBackPressed()
    }
}
