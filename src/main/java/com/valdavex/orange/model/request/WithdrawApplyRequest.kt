package com.valdavex.orange.model.request

/**
 * bankType takes TYPE_ALIPAY or TYPE_WECAHT; amount is an Int, so no fractions.
 */
class WithdrawApplyRequest (

    //1-支付宝  2-微信
    var bankType:Int,
    //姓名
    var userName:String,
    //账号
    var bankAccount:String,
    //提现金额
    var amount:Int,
    //验证码
    var verifycode:String
) {

    companion object {
        //支付宝
        const val TYPE_ALIPAY = 1
        //微信
        const val TYPE_WECAHT = 2

    }

}
