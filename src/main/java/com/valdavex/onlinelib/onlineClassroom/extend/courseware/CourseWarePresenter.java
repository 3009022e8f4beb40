/*
 * Asks the model for a page of courseware, drops each item whose needDown() is true, and passes
 * the rest to the view with true. On error it passes null with false and shows the error message.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.courseware;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.entity.CoursewareResourceBean;

import java.util.ArrayList;
import java.util.List;

public class CourseWarePresenter extends CourseWareContract.Presenter {

    CourseWareContract.Model mModel = new CourseWareModel();

    @Override
    public void getCoursewareList(String keyWord,int subjectId, int pagerIndex) {
        // The subscription is handed to addDisposable, so the presenter keeps a hold of it.
        addDisposable(mModel.getCoursewareList(keyWord,subjectId, pagerIndex, new BaseObserver<List<CoursewareResourceBean>>(
            response -> {
                //过滤需要下载的资源
                List<CoursewareResourceBean> results = new ArrayList<>();
                // Filtering is done page by page, so the view can get fewer items than the server
                // returned, or none at all.
                for(CoursewareResourceBean bean : response){
                    if(!bean.needDown()){
                        results.add(bean);
                    }
                }
                mView.responseData(results, true);
            },
            e -> {
                mView.responseData(null, false);
                mView.showMsg(e.getMessage());
            }
        )));
    }

}
