/*
 * Lists the user's recharge records in a paged, refreshable XRecyclerView, filtered by the action
 * chosen in a spinner. Choosing a spinner item stores its position in mRechageAction and calls
 * refreshData. Refresh and load-more both go through requestData, which asks the presenter for the
 * list's current page with that action. The presenter answers through responseData, which drops
 * records whose toNum is 0.0 before giving the rest to the list. A month-and-year header in
 * tv_date follows the createTime of the first visible record as the list scrolls.
 */
package com.valdavex.orange.function.wallet.recharge.record

import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DateUtil
import com.valdavex.orange.R
import com.valdavex.orange.adapter.ReChargeTypeAdapter
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.response.ChargeRecordResponse

import kotlinx.android.synthetic.main.activity_recharge_record.*

import java.math.BigDecimal
import java.util.Calendar

class RechargeRecordActivity : OrangeBasePActivity<RechargeRecordPresenter>(), RechargeRecordContract.View, XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    private var mAdapter: XAdapter<ChargeRecordResponse>? = null
    /**
     * Badge background colours as packed ARGB ints, chosen by a record's action minus one, so
     * action 1 uses the first entry.
     */
    private var mColors = intArrayOf(-13383836, -278483, -13067777, -31944, -5315607, -2465978, -432053, -3101963)
    /**
     * Spinner position sent as the action filter with each request. 0 is the first spinner entry.
     */
    private var mRechageAction: Int = 0
    /**
     * String arrays loaded in initView. A record's action and toType fields are 1-based indexes
     * into them, and 0 is shown as the unknown label.
     */
    private var action: Array<String>? = null
    private var actionHint: Array<String>? = null
    private var fromType: Array<String>? = null
    private var toType: Array<String>? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_recharge_record
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initPresenter(): RechargeRecordPresenter {
        return RechargeRecordPresenter()
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.recharge_reocord)
        initAdapter()
        action = resources.getStringArray(R.array.recharge_action)
        actionHint = resources.getStringArray(R.array.recharge_action_hint)
        fromType = resources.getStringArray(R.array.recharge_fromType)
        toType = resources.getStringArray(R.array.recharge_fromType)
        initSpAdapter()

    }

    private fun initSpAdapter() {
        // action must already be loaded, so initView calls this only after reading the arrays.
        sp_recharge_type.adapter = ReChargeTypeAdapter(mContext, action!!.toList())
        sp_recharge_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            // Stores the new filter, then reloads the list through refreshData so the next request
            // uses it.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                mRechageAction = position
                rv_list.refreshData()
            }
        }
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object : XAdapter<ChargeRecordResponse>(R.layout.item_recharge_record) {

            override fun convert(helper: XViewHolder, item: ChargeRecordResponse) {

                // Inside apply, a bare action or toType means the record's field. The activity's
                // arrays of the same name need this@RechargeRecordActivity.
                item.apply {
                    val rTextView = helper.getView<RTextView>(R.id.tv_hint)
                    // Action 0 leaves the badge as it is. Action N takes colour mColors[N-1] and
                    // text actionHint[N-1], so action 2 gets the second colour and the second
                    // hint.
                    if (action != 0) {
                        rTextView.isClickable = false

                        rTextView
                                .setBackgroundColorNormal(mColors[action - 1])
                                .text = actionHint!![action - 1]
                    }
                    if (Check.isEmpty(fromResourceName)) {
                        helper.setText(R.id.tv_pay_type, goodsName)
                    } else {
                        helper.setText(R.id.tv_pay_type, String.format("%s(%s)", goodsName, fromResourceName))
                    }

                    helper.setText(R.id.tv_recharge_time, createTime)
                    // Rounds fromNum to two decimals with half-even rounding, so 2.125 becomes
                    // 2.12 and 2.375 becomes 2.38.
                    val num = BigDecimal(fromNum).setScale(2, BigDecimal.ROUND_HALF_EVEN).toDouble()
                    // The action's label chooses the format. The coin-recharge label puts the
                    // money unit after the amount, any other action puts the target type name
                    // there, and action 0 becomes the unknown label.
                    when (if (action == 0) getString(R.string.unknow) else this@RechargeRecordActivity.action!![action - 1]) {
                        getString(R.string.tv_recharge_coin) -> {
                            helper.setText(R.id.tv_recharge_Amount, String.format("%s %s %s", if (action == 0) getString(R.string.unknow) else this@RechargeRecordActivity.action!![action - 1], num.toString(), getString(R.string.tv_one_money)))
                        }
                        else -> {
                            helper.setText(R.id.tv_recharge_Amount, String.format("%s %s %s", if (action == 0) getString(R.string.unknow) else this@RechargeRecordActivity.action!![action - 1], num.toString(), if (toType == 0) getString(R.string.unknow) else this@RechargeRecordActivity.toType!![toType - 1]))
                        }
                    }

                    // The first row also sets the header date, so the header is filled before any
                    // scrolling.
                    if (helper.layoutPosition == 0) {
                        setTitleDate(createTime)
                    }
                }
            }
        }

        rv_list.setAdapter(mAdapter)
        rv_list.setRefreshList(this, this)
        rv_list.recyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (rv_list.isDataEmpty) return
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        //获取第一个可见view的位置
                        val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        // -1 means no item is visible, and the header is then left unchanged.
                        if (firstItemPosition != -1) {
                            val chargeRecordResponse = mAdapter!!.data[firstItemPosition]
                            val createDate = chargeRecordResponse.createTime
                            setTitleDate(createDate)
                        }
                    }
                })
    }

    private fun setTitleDate(createDate: String) {
        // Month names come from month_array indexed by Calendar.MONTH, which starts at 0, so a
        // January date uses the first entry.
        val calendar = DateUtil.string2Calendar(createDate)
        val months = resources.getStringArray(R.array.month_array)
        val monthTitle = String.format("%s %s", months[calendar.get(Calendar.MONTH)], calendar.get(Calendar.YEAR))
        // This runs on every scroll event, so the text is set only when the title actually
        // changes.
        if (tv_date.getText().toString() != monthTitle) {
            tv_date.setText(monthTitle)
        }
    }

    override fun responseData(chargeRecordBeanList: List<ChargeRecordResponse>?, success: Boolean) {
        if (success) {
            // A null list yields an empty one, and records with toNum equal to 0.0 are left out.
            val rspChargeRecordBeanList = ArrayList<ChargeRecordResponse>()
            chargeRecordBeanList?.forEach {
                if (it.toNum != 0.0) rspChargeRecordBeanList.add(it)
            }
            rv_list.setData(rspChargeRecordBeanList)
        } else {
            rv_list.requestFail()
        }
    }

    private fun requestData() {
        // The page number comes from the list itself, so refresh and load-more differ only in the
        // page the list reports.
        val page = rv_list.getPage()
        mPresenter.userChargeRecord(page, mRechageAction)
    }

    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

}
