/*
 * Loads filter options and paged question lists for the question input screen and hands them to
 * the view. Grades and subjects come from OnlineGradeBiz, and question types come from the
 * database or else from the network. The selected grade, subject and question type live in the
 * shared OnlineManager, which both reads and sets them. Knowledge-point lists and exam-paper lists
 * keep separate page counters: the get…QuestionList methods set the filter and restart at page 1,
 * and the request…List methods with true fetch the next page. Every page reply reaches the view
 * through getQuestionSub and responseData.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.biz.OnlineGradeBiz;
import com.valdavex.onlinelib.entity.GradeBean;
import com.valdavex.onlinelib.entity.PageInfo;
import com.valdavex.onlinelib.entity.QTypeInfo;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.QuestionTypeBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionInputPresenter extends QuestionInputContract.Presenter{
    QuestionInputContract.Model mModel;
    List<QTypeInfo> mQueTypeAll;


    String mKnowledgeId;
    String mPaperknowledgeId;
    int mWayId=1;
    int mKnowledgePage=1;
    int mPaperPage=1;

    public QuestionInputPresenter(){
        mModel = new QuestionInputModel();
    }

    @Override
    public void requestGrades() {
        OnlineGradeBiz biz=new OnlineGradeBiz();
        List<GradeBean> gradeList=biz.findGradeList();
        if(!Check.isEmpty(gradeList)){
            // A grade id below 2 counts as unset, so for example 0 or 1 is replaced by the first
            // grade's id; any larger id is kept.
            if(OnlineManager.getInstance().mGrade_id<2){
                OnlineManager.getInstance().mGrade_id= gradeList.get(0).getGradeId();
            }
            mView.getScreeningSuccess(1, gradeList);
        }
        List<GradeBean> subjects=biz.findSubjects();
        if(!Check.isEmpty(subjects)){
            for (GradeBean subject : subjects) {
                // Subjects reuse GradeBean, so this flag marks them apart from grades before they
                // go to the view.
                subject.setSubject(true);
            }
            if(OnlineManager.getInstance().mLessonId<2){
                OnlineManager.getInstance().mLessonId= subjects.get(0).getSubjectId();
            }
            mView.getScreeningSuccess(2, subjects);
        }
    }

    @Override
    public void requestQuestionType() {
        // Passing null reads the stored types and, when there are any, already pushes them to the
        // view as mode 3, so the network call is skipped.
        if(!Check.isEmpty(getDBQuestionTypeList(null))) return;

        // The downloaded list goes through the same getDBQuestionTypeList path, which refreshes
        // mQueTypeAll and the view when the reply arrives.
        addDisposable(mModel.getQuestionType(new BaseObserver<List<QTypeInfo>>(list -> getDBQuestionTypeList(list))));
    }

    private List<QTypeInfo> getDBQuestionTypeList(List<QTypeInfo> questionTypeInfos) {
        mQueTypeAll= DBUtil.saveGetDBList(questionTypeInfos, QTypeInfo.class);
        if(!Check.isEmpty(mQueTypeAll))
            mView.getScreeningSuccess(3, mQueTypeAll);
        return mQueTypeAll;
    }

    @Override
    public List<QuestionTypeBean> getQuestionType() {
        List<QuestionTypeBean> types=new ArrayList<>();
        if(Check.isEmpty(mQueTypeAll)) return types;
        for (QTypeInfo questionTypeInfo : mQueTypeAll) {
            if(null==questionTypeInfo) continue;
            // Only the entry for the current subject counts; the loop stops at the first match
            // even when that entry's list is empty, leaving types empty.
            if(questionTypeInfo.getSubjectId()!= OnlineManager.getInstance().mLessonId) continue;
            if(!Check.isEmpty(questionTypeInfo.getList()))
                types.addAll(questionTypeInfo.getList());
            break;
        }
        return types;
    }


    public BaseObserver getQuestionSub(final int pageIndex){
        return new BaseObserver<PageInfo>(info->{
            // The empty message appears only for page 1; an empty later page still goes to
            // responseData without a message.
            if(Check.isEmpty(info.getList())&&pageIndex==1){
                mView.showMsg(mView.getVActivity().getString(R.string.question_null));
            }
            responseData(info.getList(), true);

        },e->{
            // On error the view gets a null list flagged as failed and then the error text.
            responseData(null, false);
            mView.showMsg(e.getMessage());
        });
    }

    public void responseData(List<QuestionBean> datas, boolean success){
        mView.responseData(datas, success);
    }

    @Override
    public void getKnowledgeQuestionList(XRecyclerView rvQueCon, int wayId, String knowledgeId) {
        this.mWayId=wayId;
        this.mKnowledgeId=knowledgeId;
        requestKnowledgeList(rvQueCon,false);
    }

    @Override
    public void requestKnowledgeList(XRecyclerView rvQueCon,boolean isLoaderMore) {
        if (isLoaderMore) {
            // Load-more steps from the last requested page, for example 2 to 3, while a fresh load
            // goes back to 1; the page is stored on the recycler view and read back for the
            // request.
            mKnowledgePage++;
        } else {
            mKnowledgePage = 1;
        }
        rvQueCon.setPage(mKnowledgePage);
        addDisposable(mModel.getKnowledgeQuestionList(OnlineManager.getInstance().mGrade_id, OnlineManager.getInstance().mLessonId,
                mWayId,rvQueCon.getPage(),mKnowledgeId, OnlineManager.getInstance().mQuestionType, getQuestionSub(mKnowledgePage)));
    }

    @Override
    public void getExamPaperQuestionList(XRecyclerView rvQueCon, String knowledgeId) {
        this.mPaperknowledgeId=knowledgeId;
        requestExamPaperList(rvQueCon,false);
    }

    @Override
    public void requestExamPaperList(XRecyclerView rvQueCon,boolean isLoaderMore) {
        if (isLoaderMore) {
            mPaperPage++;
        } else {
            mPaperPage = 1;
        }
        rvQueCon.setPage(mPaperPage);
        // With no paper knowledge id there is no network call; the view receives a null list
        // marked successful, after the page counter has already been set.
        if(Check.isEmpty(mPaperknowledgeId)){
            responseData(null, true);
            return;
        }
        addDisposable(mModel.getExamPaperQuestionList(mPaperknowledgeId, rvQueCon.getPage(), getQuestionSub(mPaperPage)));
    }
}
