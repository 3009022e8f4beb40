/*
 * Manual checks for the question result screen. Each method parses a fixed JSON page into a
 * WrongBookPageResponse with GsonUtil, then opens QuestionsResultActivity with it from the current
 * top activity. runSmall feeds a page with three questions and runLong a taller page with more
 * questions in two columns, so the screen can be seen with both short and long lists. Neither
 * method inspects the parsed result before showing it.
 */
package com.valdavex.orange.test

import com.blankj.utilcode.util.ActivityUtils
import com.zenbetor.me2.library.utils.GsonUtil
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultActivity
import com.valdavex.orange.model.response.WrongBookPageResponse

/**
 * Holds no state, and each call builds its own data, so the methods can be run in any order and
 * any number of times.
 */
class CropTest {
    fun runSmall(){
        // A page 1629 wide and 2511 high with three questions numbered 0 to 2. Each question has
        // one area whose x, y, width and height (for the first: 44, 480, 658, 216) are given
        // separately from the crop parameters inside imgUrl. Mark and type are 0 throughout.
        val json =
            "{\"angle\":0,\"height\":2511,\"localPhotoPath\":\"/storage/emulated/0/Android/data/com.valdavex.me2.cloudclass.debug/files/Pictures/1607168301053.jpg\",\"pageId\":349215,\"photoScore\":68,\"previewImage\":\"https://images.example/kacha/xcx/page/20899.20899.1607168302282.jpg?imageMogr2/auto-orient\",\"questions\":[{\"areas\":[{\"height\":216,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168302282.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1490.6544160169303x490.4358178327793a100.5380859375a1086.3017578125\",\"localChanged\":false,\"rotate\":0,\"width\":658,\"x\":44,\"y\":480}],\"mark\":0,\"num\":0,\"type\":0},{\"areas\":[{\"height\":226,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168302282.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/0.0/crop/!1490.6544160169303x512.6456620545808a102.990234375a1576.7314453125\",\"localChanged\":false,\"rotate\":0,\"width\":658,\"x\":45,\"y\":696}],\"mark\":0,\"num\":1,\"type\":0},{\"areas\":[{\"height\":150,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168302282.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1490.6544160169303x341.3551378428782a115.2509765625a2089.23046875\",\"localChanged\":false,\"rotate\":0,\"width\":658,\"x\":50,\"y\":923}],\"mark\":0,\"num\":2,\"type\":0}],\"singleQuestionMode\":false,\"useTime\":\"nulls,图片处理:5426ms,总用时:5430ms\",\"width\":1629}\n"
        // These keys must match the field names WrongBookPageResponse expects, or their values
        // will not reach the screen.
        val bean = GsonUtil.GsonToBean(json, WrongBookPageResponse::class.java)
        // The screen is started from whatever ActivityUtils reports as the top activity, so call
        // this while one of the app's activities is showing.
        QuestionsResultActivity.start(ActivityUtils.getTopActivity(), bean)

    }
    fun runLong(){
        // A page 4160 high with questions numbered 0 to 12. Areas sit at x 90 to 94 for nums 0 to
        // 7 and at x 401 to 408 for nums 8 to 11, which gives two columns. Unlike runSmall, this
        // page has no singleQuestionMode or useTime keys.
        val json =
            "{\"angle\":0,\"height\":4160,\"localPhotoPath\":\"/storage/emulated/0/Android/data/com.mizholdings.me2.cloudclass.debug/files/Pictures/1607168598434.jpg\",\"pageId\":349216,\"photoScore\":78,\"previewImage\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient\",\"questions\":[{\"areas\":[{\"height\":15,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1423.8860859145311x69.0625a394.0625a398.125\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":90,\"y\":91}],\"mark\":0,\"num\":0,\"type\":0},{\"areas\":[{\"height\":125,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1423.8860859145311x544.3901583710436a394.0625a467.1875\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":90,\"y\":107}],\"mark\":0,\"num\":1,\"type\":0},{\"areas\":[{\"height\":40,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/0.0/crop/!1423.8860859145311x174.6875a398.125a1011.5625\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":91,\"y\":233}],\"mark\":0,\"num\":2,\"type\":0},{\"areas\":[{\"height\":97,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1423.8860859145311x422.5195307985774a398.125a1186.25\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":91,\"y\":273}],\"mark\":0,\"num\":3,\"type\":0},{\"areas\":[{\"height\":162,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/0.0/crop/!1423.8860859145311x702.8242412314048a402.1875a1608.75\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":92,\"y\":371}],\"mark\":0,\"num\":4,\"type\":0},{\"areas\":[{\"height\":201,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/0.0/crop/!1423.8860859145311x873.4375a402.1875a2311.5625\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":92,\"y\":533}],\"mark\":0,\"num\":5,\"type\":0},{\"areas\":[{\"height\":99,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1423.8860859145311x430.70164412270356a402.1875a3185.0\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":92,\"y\":735}],\"mark\":0,\"num\":6,\"type\":0},{\"areas\":[{\"height\":102,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1423.8860859145311x444.79019699447156a410.3125a3615.625\",\"localChanged\":false,\"rotate\":0,\"width\":328,\"x\":94,\"y\":834}],\"mark\":0,\"num\":7,\"type\":0},{\"areas\":[{\"height\":19,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1178.125x85.3125a1738.75a422.5\",\"localChanged\":false,\"rotate\":0,\"width\":271,\"x\":401,\"y\":97}],\"mark\":0,\"num\":8,\"type\":0},{\"areas\":[{\"height\":80,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1341.2133434569791x349.375a1738.75a507.8125\",\"localChanged\":false,\"rotate\":0,\"width\":309,\"x\":401,\"y\":117}],\"mark\":0,\"num\":9,\"type\":0},{\"areas\":[{\"height\":280,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1341.2133434569791x1215.1222048239633a1738.75a857.1875\",\"localChanged\":false,\"rotate\":0,\"width\":309,\"x\":401,\"y\":197}],\"mark\":0,\"num\":10,\"type\":0},{\"areas\":[{\"height\":124,\"imgUrl\":\"https://images.example/kacha/xcx/page/20899.20899.1607168600487.jpg?imageMogr2/auto-orient/gravity/NorthWest/rotate/-0.0/crop/!1341.2133434569791x540.5568056700886a1771.25a2071.875\",\"localChanged\":false,\"rotate\":0,\"width\":309,\"x\":408,\"y\":477}],\"mark\":0,\"num\":11,\"type\":0},{\"areas\":[{\"height\":320,\"imgUrl\":\"ht\"}],\"num\":12}],\"width\":1629}\n"
        // Uses the same conversion as runSmall, so renaming a field in the response class affects
        // both checks.
        val bean = GsonUtil.GsonToBean(json, WrongBookPageResponse::class.java)

        // Opens the same screen as runSmall, but with the taller page and a longer question list.
        QuestionsResultActivity.start(ActivityUtils.getTopActivity(), bean)

    }
}
