/*
 * Runs a recharge screen that lists purchasable packages in a grid, lets the user pick one and
 * then pays for it by an in-app web payment (WeChat or Alipay) or by a QR-code dialog. The
 * presenter supplies the package list, user info and QR pay URLs, and calls back into
 * rateListSuccess and getPayUrlSuccess. The chosen package is kept in mizhuTimeRateId, rechAmount
 * and mTimePosition, and timePay refuses to pay until a package has been chosen. A scroll listener
 * fades and recolours the toolbar over the measured height of the top background. A
 * recharge-complete event from EventBus closes any QR dialog and finishes the screen.
 */
package com.valdavex.orange.function.wallet.recharge

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.customView.ClickImageView
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.customView.ObservableScrollView
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.ApkInstalledUtil
import com.zenbetor.me2.library.utils.BitmapUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.ViewHolderUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.custom_view.CollapsingToolbarLayoutState
import com.valdavex.orange.function.wallet.WebPayActivity
import com.valdavex.orange.function.wallet.recharge.record.RechargeRecordActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.event.EventBusType
import com.valdavex.orange.model.response.PayUrlResponse
import com.valdavex.orange.model.response.RateResponse
import com.valdavex.orange.utils.MobUtils
import com.valdavex.orange.utils.MoneyUtil
import com.zxing.QRBitmapUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReChargeActivity : OrangeBasePActivity<ReChargePresenter>(), ReChargeContract.View, ObservableScrollView.ScrollViewListener {

    /**
     * Stays null until initAdapter runs, and rateListSuccess drops any results that arrive while
     * it is still null.
     */
    private var mAdapter: XAdapter<RateResponse>? = null
    /**
     * Scroll distance over which the toolbar fades in, equal to the top background height minus
     * the toolbar height; it is 0 until the first layout pass measures it.
     */
    private var mTopHeight: Int = 0
    /**
     * 充值金额*/
    private var rechAmount:Double = 0.0
    /**
     * 选中套餐
     * */
    private var mizhuTimeRateId = ""
    /**
     * Adapter position of the highlighted package, or -1 when none is chosen; convert compares it
     * with each holder's layoutPosition, and the click handler compares it with the clicked index.
     */
    internal var mTimePosition = -1
    /**
     * Tracks which QR code the dialog is showing, and so which bitmap and which URL the share
     * button sends.
     */
    private var isAliPay: Boolean = true
    /**
     * Last toolbar state applied, so colours and icons change only on a transition and not on
     * every scroll event.
     */
    private var state: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState.EXPANDED
    /**
     * Kept in a field so the recharge-complete event can dismiss it.
     */
    private var codePayDialog: Dialog? = null
    private var imgPath: String? = null

    /**
     * Grid column count: 2, or 3 on tablets. initAdapter sets it before building the layout
     * manager, and the item decoration reuses it to work out each cell's column.
     */
    var spanCount = 2

    override fun initPresenter(): ReChargePresenter {
        return ReChargePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
    }


    override fun initView() {
        super.initView()
        setBackGroundColor(R.color.C_F7F7F7)
        // The status bar is made transparent in onCreate, so these views are pushed below it and
        // the top background grows by the bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(this.findViewById<View>(R.id.tv_rechargeTime))
        BarUtils.addMarginTopEqualStatusBarHeight(this.findViewById<View>(R.id.iv_finishRecharge))
        this.findViewById<View>(R.id.bg_rechargeTop).layoutParams.height = resources.getDimensionPixelSize(R.dimen.top_bg_h_recharge) + BarUtils.getStatusBarHeight()
        // Starts fully transparent, which matches the initial EXPANDED state.
        setToolBarAlpha(0)
        initOrangeTime()
        initAdapter()
    }

    override fun initOrangeTime() {
        val mTimeCount = this.findViewById<View>(R.id.tv_time_count) as TextView
        mTimeCount.text = UserInfoBean.get().orangeTime.toString()
    }

    override fun initPreload() {
        super.initPreload()
        mPresenter.preLoadDB()
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.rateList()
        mPresenter.getUserInfo()
    }

    override fun initListener() {
        super.initListener()
        this.findViewById<View>(R.id.bg_rechargeTop).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself so the measurement runs once. For example, a 400px background
                // under a 150px toolbar gives mTopHeight = 250.
                this@ReChargeActivity.findViewById<View>(R.id.bg_rechargeTop).viewTreeObserver.removeOnGlobalLayoutListener(this)
                mTopHeight = this@ReChargeActivity.findViewById<View>(R.id.bg_rechargeTop).height - this@ReChargeActivity.findViewById<Toolbar>(R.id.rl_header).height
                // The scroll listener is attached only after mTopHeight is known. The division in
                // onScrollChanged runs only when mTopHeight > y >= 1, so the divisor is never zero
                // there.
                findViewById<ObservableScrollView>(R.id.sl_liveRoom).setScrollViewListener(this@ReChargeActivity)
            }
        })
    }

    /**
     * Takes an alpha from 0 (transparent) to 255 (opaque) and applies it to the toolbar's
     * background drawable.
     */
    private fun setToolBarAlpha(alpha: Int) {
        val drawable = this.findViewById<Toolbar>(R.id.rl_header).background
        drawable.alpha = alpha
    }

    /**
     * Collapsed means the opaque toolbar: dark status-bar icons, the grey back icon and C_333333
     * text. Expanded uses the white back icon and the white_6F text colour over the top image.
     */
    private fun setToolBarCollapsed(collapsed: Boolean) {
        BarUtils.setStatusBarLightMode(this, collapsed)
        this.findViewById<ClickImageView>(R.id.iv_finishRecharge).setImageDrawable(ContextCompat.getDrawable(mContext,if (collapsed) R.mipmap.back_grey else R.mipmap.back_w))
        this.findViewById<TextView>(R.id.tv_rechargeTitle).setTextColor(ContextCompat.getColor(mContext,if (collapsed) R.color.C_333333 else R.color.white_6F))
        this.findViewById<ClickSingleTextView>(R.id.tv_trans_detail).setTextColor(ContextCompat.getColor(mContext,if (!collapsed) R.color.white_6F else R.color.C_333333))
    }

    /**
     * Splits scrolling into three bands: y <= 0 is expanded with alpha 0, 1 to mTopHeight-1 is
     * intermediate with proportional alpha, and y >= mTopHeight is collapsed with alpha 255.
     */
    override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        when {
            y <= 0 -> if (this.state !== CollapsingToolbarLayoutState.EXPANDED) {
                this.state = CollapsingToolbarLayoutState.EXPANDED
                this.setToolBarCollapsed(false)
                this.setToolBarAlpha(0)
            }

            1 <= y && this.mTopHeight > y -> {
                if (this.state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                    this.state = CollapsingToolbarLayoutState.INTERNEDIATE
                    this.setToolBarCollapsed(false)
                }
                // Recomputed on every scroll inside the band, not only on the transition. With
                // mTopHeight 250 and y 125, alpha = (255 * 0.5).toInt() = 127.
                this.setToolBarAlpha((255 * (y.toFloat() / this.mTopHeight)).toInt())
            }

            else -> if (this.state !== CollapsingToolbarLayoutState.COLLAPSED) {
                this.state = CollapsingToolbarLayoutState.COLLAPSED
                this.setToolBarCollapsed(true)
                this.setToolBarAlpha(255)
            }
        }
    }

    @OnClick(R.id.tv_trans_detail, R.id.tv_wechat, R.id.tv_qr_code, R.id.tv_ali,R.id.iv_finishRecharge)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_trans_detail -> startActivity(Intent(mContext, RechargeRecordActivity::class.java))
            R.id.iv_finishRecharge -> finish()
            // These pay-type strings must match the branches in timePay.
            R.id.tv_wechat -> timePay("wx")
            R.id.tv_qr_code -> timePay("qrcode")
            R.id.tv_ali-> timePay("alipay")
        }
    }


    private fun initAdapter() {
        if (mIsTablet) {
            spanCount = 3
        }
        this.findViewById<RecyclerView>(R.id.rv_reChargeList).setHasFixedSize(true)
        this.findViewById<RecyclerView>(R.id.rv_reChargeList).layoutManager = GridLayoutManager(this, spanCount)
        mAdapter = object : XAdapter<RateResponse>(R.layout.item_re_charge) {
            // Renders either the trailing share tile (null item) or a package cell, whose style
            // depends on whether it is the selected position.
            override fun convert(helper: XViewHolder, rateResponse: RateResponse?) {
                val rechCharge_desc = helper.getView<TextView>(R.id.tv_remark)
                val rechCharge_money = helper.getView<TextView>(R.id.tv_price)
                val view = helper.getView<View>(R.id.view_rechargeFree)
                val iv = helper.getView<ImageView>(R.id.iv_recharge_bg)
                //最后一个是赠表
                if (rateResponse == null) {
                    view.visibility = View.VISIBLE
                    iv.setImageDrawable(ContextCompat.getDrawable( mContext,R.mipmap.bg_recharge_share))
                    rechCharge_money.setText( R.string.tv_recharge_share_title)
                    rechCharge_money.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    rechCharge_desc.setText(R.string.tv_recharge_share_content)
                    rechCharge_desc.setTextColor(ContextCompat.getColor(mContext, R.color.white))

                } else {
                    view.visibility = View.GONE
                    // Shows the amount prefixed by the tv_money_china_style string.
                    rechCharge_money.text = String.format("%s%s", this@ReChargeActivity.getString(R.string.tv_money_china_style), rateResponse.rechAmount.toString()) //  金额
                    rechCharge_desc.text = String.format(this@ReChargeActivity.getString(R.string.tv_bug_mizhu_time_and_give), rateResponse.rechNum.toString(), rateResponse.giveNum.toString()) //  时光数量
                    // The highlight reflects mTimePosition only when cells rebind, which is why
                    // the click handler calls notifyDataSetChanged after changing the selection.
                    if (mTimePosition == helper.layoutPosition) {
                        iv.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_gradient_orange))
                        rechCharge_money.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        rechCharge_desc.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        iv.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.bg_white))
                        rechCharge_money.setTextColor(ContextCompat.getColor(mContext, R.color.C333333))
                        rechCharge_desc.setTextColor(ContextCompat.getColor(mContext, R.color.C_999999))
                    }
                }

            }
        }
        this.findViewById<RecyclerView>(R.id.rv_reChargeList).adapter = mAdapter
        // Tapping the null tile opens a share dialog. Tapping a package stores its rateId and
        // rechAmount for timePay and the QR share text, and re-tapping the selected package does
        // nothing.
        mAdapter!!.setOnItemClickListener { baseQuickAdapter, _, i ->
            val rate = baseQuickAdapter.getItem(i) as RateResponse?
            if (rate == null) {
                MobUtils.showShareDialog(mContext, getString(R.string.tv_shareRechargeNewFriendsHint), LocalInfo.getNickName() + "邀请您加入8橙云课，一起为8千弟子在线授课", "云课1对1,1对多，再远都不是距离", "", "", 10)
            } else {
                if (mTimePosition == i) return@setOnItemClickListener
                mTimePosition = i
                mizhuTimeRateId = rate.rateId
                rechAmount = rate.rechAmount
                mAdapter!!.notifyDataSetChanged()
            }

        }
        //按列设置条目对齐
        this.findViewById<RecyclerView>(R.id.rv_reChargeList).addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Sets no offsets; instead it realigns the item_charge view inside each cell by
            // column. With 2 columns: left, right. With 3: left, centre, right. For example,
            // position 4 with 3 columns gives 4 % 3 = 1, so it is centred.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val rlItemView = ViewHolderUtil.get<View>(view, R.id.item_charge)
                // Cells without an item_charge view are left unchanged.
                if (rlItemView == null) {
                    return
                }
                val columnPosition = parent.getChildLayoutPosition(view) % spanCount
                val layoutParams = rlItemView.layoutParams as RelativeLayout.LayoutParams
                // Clears old rules first because a recycled view may have been laid out in a
                // different column.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                when (columnPosition) {
                    0 -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    1 -> if (spanCount == 2) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    } else
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    2 -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

        })

    }

    /**
     * 开始支付
     * */
    private fun timePay(payType:String) {
        // Shows a message and starts no payment until a package has been tapped.
        if (TextUtils.isEmpty(mizhuTimeRateId)) {
            showMsg(getString(R.string.select_recharge_money))
            return
        }
        when (payType) {
            "wx" -> {
                // WeChat and Alipay payments need the matching app installed before WebPayActivity
                // is opened.
                if (!ApkInstalledUtil.isWeixinAvilible(this)) {
                    showMsg(getString(R.string.tv_install_wexin_first))
                    return
                }
                startWebPay(payType)
            }
            "alipay" -> {
                if (!ApkInstalledUtil.isAliPayInstalled(this)) {
                    showMsg(getString(R.string.tv_install_alipay_first))
                    return
                }
                startWebPay(payType)
            }
            "qrcode" -> {
                // Only requests the pay URLs here; the dialog opens later from getPayUrlSuccess.
                // The !! throws if userCode is null.
                mPresenter.getPayUrl(UserInfoBean.get().userCode!!, mizhuTimeRateId)
            }
        }

    }


    private fun startWebPay(payType: String){
        // Passes the selected package's rate id together with the chosen pay type.
        WebPayActivity.pay(mContext,mizhuTimeRateId, 1,payType, true)
    }


    /**
     * 二维码支付弹窗
     */
    private fun showCodePayDialog(payUrl: PayUrlResponse) {
        // Each call creates a new Dialog and replaces the stored reference.
        codePayDialog = Dialog(this, R.style.DialogStyle)
        // 新弹窗先显示支付宝二维码
        isAliPay = true
        // Side length of the QR bitmaps in pixels: 700, or 500 on tablets.
        var wh = 700
        if (mIsTablet){
            wh = 500
        }
        val sure = LayoutInflater.from(this@ReChargeActivity).inflate(R.layout.layout_code_pay_dialog, null)
        val iv_qr_code = ViewHolderUtil.get<ImageView>(sure,R.id.iv_qr_code)
        val rg_pay = ViewHolderUtil.get<RadioGroup>(sure,R.id.rg_pay)

        // Both codes are generated up front, so switching the radio button only swaps the image
        // and does not regenerate it.
        val aliPayBitmap = QRBitmapUtil.createImage(payUrl.aliURL, wh, wh,
                BitmapFactory.decodeResource(resources,
                        R.mipmap.bt_pay_alipay))
        val wxPayBitmap = QRBitmapUtil.createImage(payUrl.wxURL, wh, wh,
                BitmapFactory.decodeResource(resources,
                        R.mipmap.bt_pay_wechatpay))
        // Alipay is shown first, consistent with isAliPay being reset to true above.
        iv_qr_code.setImageBitmap(aliPayBitmap)
        // 分组监听
        rg_pay.setOnCheckedChangeListener(object: RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                when (p1){
                    R.id.rb_ali->{
                        isAliPay = true
                        iv_qr_code.setImageBitmap(aliPayBitmap)
                    }
                    R.id.rb_wx->{
                        isAliPay = false
                        iv_qr_code.setImageBitmap(wxPayBitmap)
                    }
                }
            }
        })

        sure.findViewById<View>(R.id.iv_dismiss).setOnClickListener { codePayDialog!!.dismiss() }
        sure.findViewById<View>(R.id.tv_share).setOnClickListener {
            // Saves whichever bitmap is currently shown, then shares its path, the matching URL
            // and the formatted rechAmount.
            imgPath = if (isAliPay){
                BitmapUtil.saveBitmaps(aliPayBitmap)
            } else{
                BitmapUtil.saveBitmaps(wxPayBitmap)
            }
            MobUtils.showShareDialog(this@ReChargeActivity, getString(R.string.tv_recharfe_qrcode), MoneyUtil.formatMoney(rechAmount), imgPath,if (isAliPay) payUrl.aliURL else payUrl.wxURL , 6)
        }
        codePayDialog!!.setContentView(sure)
        // Touching outside does not close it; iv_dismiss or the recharge-complete event does.
        codePayDialog!!.setCanceledOnTouchOutside(false)
        codePayDialog!!.show()
    }


    /**
     * Keeps only packages with amountType == 2, replaces the adapter data, then appends the null
     * share tile. For example, 5 rates of which 3 are type 2 produce 4 grid items, with the share
     * tile last.
     */
    override fun rateListSuccess(rateResponseList: List<RateResponse>) {
        if (mAdapter != null) {
            var dataList = ArrayList<RateResponse>()
            rateResponseList.forEach(){
                if (it.amountType == 2){
                    dataList.add(it)
                }
            }

            // The data is replaced in place and then followed by a full refresh.
            mAdapter!!.data.clear()
            mAdapter!!.data.addAll(dataList)
            // 添加赠表充值
            mAdapter!!.data.add(null)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun getPayUrlSuccess(payUrlResponse: PayUrlResponse) {
        showCodePayDialog(payUrlResponse)
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_recharge
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because it touches the dialog and finishes the activity; only events
     * whose value is 5 are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusType: EventBusType) {
        // 充值完成事件
        if (eventBusType.value == 5){
            // Safe call, because the dialog exists only if the QR path was used.
            codePayDialog?.dismiss()
            rechargeSuccess()
        }

    }

    /**
     * 充值成功后关闭页面
     * */
    private fun rechargeSuccess() {
        // Only logs and closes the screen; nothing is stored here.
        L.e("充值成功后保存本地橙时光数量")
        finish()
    }


}
