/*
 * Defines the three roles of the courseware list screen. The model fetches one page by keyword,
 * subject id and page index and returns a Disposable. The presenter offers the same query to the
 * view, and the view receives the resulting list together with a flag.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.courseware;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.CoursewareResourceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CourseWareContract {

    interface Model extends BaseModel {
        Disposable getCoursewareList(String keyWord, int subjectId, int pagerIndex, BaseObserver observer);
    }

    interface View extends BaseView{
        void responseData(List<CoursewareResourceBean> list, boolean isHasNextPage);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getCoursewareList(String keyWord,int subjectId, int pagerIndex);
    }

}
