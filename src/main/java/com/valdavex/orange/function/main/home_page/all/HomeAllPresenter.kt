/*
 * Requests home feed pages and banner adverts through the model, then flattens each home response
 * into the header-plus-items list the view renders. Each request's Disposable goes to
 * addDisposable. Results reach the view through mView?, which skips delivery while it is null.
 */
package com.valdavex.orange.function.main.home_page.all

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.function.main.home_page.all.adapter.HomeSectionMultipleItem
import com.valdavex.orange.model.response.AdvertResponse
import com.valdavex.orange.model.response.HomePageResponse
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.model.response.NewsResponse
import io.reactivex.functions.Consumer

class HomeAllPresenter : HomeAllContract.Presenter() {
    internal var mModel: HomeAllContract.Model = HomeAllModel()

    override fun preloadDBData() {
    }

    override fun reqAdvertList() {
        // Advert type 1 is passed through as is; only a success consumer is given, and it always
        // reports success true.
        addDisposable(mModel.reqAdvertList(1,BaseObserver(object :Consumer<List<AdvertResponse>>{
            override fun accept(list: List<AdvertResponse>) {
                getDBAdvertList(list,true)
            }
        })))
    }

    private fun getDBAdvertList(advertBeanList: List<AdvertResponse>,success: Boolean) {
        mView?.responseAdvertData(advertBeanList,success)
    }

    override fun reqHomePage(page: Int) {
        // Page 1 fetches the whole home page; later pages fetch only more lessons, which
        // getDBHomeList appends without a header.
        if (page==1){
            addDisposable(mModel.reqHomePage(HomePageFragment.GRADE_ID, getHomePageBaseObserver(page)))

        }else{
            addDisposable(mModel.reqMoreHomeLessonList(page,HomePageFragment.GRADE_ID, getHomePageBaseObserver(page)))
        }
    }

    private fun getHomePageBaseObserver(page: Int): BaseObserver<HomePageResponse> {
        return BaseObserver(Consumer{ response: HomePageResponse -> getDBHomeList(response, true,page) },
            Consumer<Throwable> { e ->
                getDBHomeList(null, false,page)
                mView?.showMsg(e?.message)
            })
    }


    //判断是否加载更多摸个
    private fun getDBHomeList(response: HomePageResponse?, success: Boolean,page: Int) {
        val homeSectionList = arrayListOf<HomeSectionMultipleItem>()
        var canLoadMore = false
        // A null response, as on the error path, skips every section and leaves the list empty.
        response?.apply {
            if (commendList?.isNotEmpty()==true){
                homeSectionList.add(HomeSectionMultipleItem(1,true,"推荐课程",false))
                homeSectionList.add(HomeSectionMultipleItem(1,commendList))
            }
            // LIVING_TYPE
            (palyList as? List<LessonResponse>)?.apply {
                setItemList(2,"直播课",true,homeSectionList,this)
            }
            //  NEWS_TYPE
            (orgMsgList as? List<NewsResponse>)?.apply {
                setItemList(4,"新闻通知",true,homeSectionList,this)
            }
            //  LESSON_TYPE
            (lessonList as? List<LessonResponse>)?.apply {
                setItemList(3,
                    if (page==1){"精品课程"}else{null},false,homeSectionList,this)
                // Example: 2 recommended lessons give header plus one item (2), 3 live add 4 (6),
                // no news, 5 lessons add 6 (12); 12 >= 10 on page 1, so canLoadMore is true.
                if (page==1&&isNotEmpty()&&homeSectionList.size>=10){
                    canLoadMore = true
                }
            }


        }
        mView?.responseHomeData(homeSectionList,success,canLoadMore)
    }

    private fun setItemList(
        type: Int,
        typeName: String?,
        isMore: Boolean,
        list: ArrayList<HomeSectionMultipleItem>,
        itemList: List<Any>
    ) {
        // An empty list adds no header either, so a section never appears without items.
        if (itemList.isEmpty()){
            return
        }
        typeName?.apply {
            list.add(HomeSectionMultipleItem(type, true, this, isMore))
        }
        itemList.forEach {
            // Each element becomes its own row of the section's type, unlike commendList, which is
            // added as one item.
            list.add(HomeSectionMultipleItem(type, it))
        }
    }


}
