/*
 * Holds the classroom state shared as group custom data and converts it to and from JSON.
 * getUpdateCustomDataInfo wraps toJson's output under the onlineContents key, and parse reverses
 * this by reading that key and mapping the inner JSON onto a new instance with GsonUtil.
 * initGroupCustomData resets live pushing and, for a newly created group, sends reset messages
 * through IMSend before asking it to upload the group data. Flag fields are strings in which only
 * "1" means on.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMInitialSync {
    private String startQuestion;
    private String whiteBoardWH;
    private String whiteBoardFrame;
    private String questionFontSize;
    private String answerFirst;
    private String livePushing;
    private String lockScreen;

    /**
     * Font size codes; the constructor falls back to the small one when no size is stored locally.
     */
    public static String QUESTION_FONT_SIZE_SMALL = "1";
    public static String QUESTION_FONT_SIZE_MEDIUM = "2";
    public static String QUESTION_FONT_SIZE_BIG = "3";

    public final String START_QUESTION = "startQuestion";
    public final String WHITEBOARD_WH = "whiteBoardWH";
    public final String WHITEBOARD_FRAME = "whiteBoardFrame";
    public final String QUESTION_FONT_SIZE = "questionFontSize";
    public final String ANSWER_FIRST = "answerFirst";
    public final String LIVE_PUSHING = "livePushing";
    public final String WEB_FULL_SCREEN = "webFullScreen ";
    public final String WEB_VIDEO_PUSHING = "video";
    public final String LOCK_SCREEN = "lockScreen";
    /**
     * Static, unlike the other keys, because the static parse reads it.
     */
    public final static String ONLINE_CONTENTS = "onlineContents";
    private String video;
    private String webFullScreen; // 是否web全屏，"1"为全屏

    public IMInitialSync(){
        // The stored font size, or the small code when none is stored, goes through
        // Transaction.questionFontSize and then Transaction.pack, and the packed string is what
        // toJson writes.
        questionFontSize = Transaction.pack(Transaction.questionFontSize( (String) OnlineLocalInfo.getRemoteData("QUESTION_FONT_SIZE", IMInitialSync.QUESTION_FONT_SIZE_SMALL)) );
    }

    /*****************************初始化并上报数据***********************/

    public void initGroupCustomData(boolean isAddGroup){
        // livePushing is set to "0" on every call, before the upload below.
        setLivePushing("0");
        //如果是自动创建群聊，上报初始化数据
        if (isAddGroup){
            // Only for a newly created group: interaction is cancelled, the question is ended,
            // answer-first is turned off and the current font size from OnlineManager is sent, all
            // before the upload.
            IMSend.getInstance().speakCancelAllInteraction(5);
            IMSend.getInstance().whiteQuestionAnswerEnd(false);
            IMSend.getInstance().initiateAnswerFirst(false, false);
            IMSend.getInstance().whiteQuestionFontSize(OnlineManager.getInstance().questionFontSize, false);
        }
        // Runs whether or not the group is new.
        IMSend.getInstance().updateGroupCustomData();
    }

    public Map<String, Object> getUpdateCustomDataInfo(){
        Map<String, Object> param = new HashMap<>();
        // The whole state travels as one JSON string under onlineContents, not as separate keys.
        param.put(ONLINE_CONTENTS, toJson());
        return param;
    }

    /**
     * Writes seven fields; video and webFullScreen are not included, and a null field is left out
     * because JSONObject.put with a null value removes the key. On a JSONException it returns an
     * empty string, which getUpdateCustomDataInfo then sends as is.
     */
    private String toJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(START_QUESTION, startQuestion);
            jsonObject.put(WHITEBOARD_WH, whiteBoardWH);
            jsonObject.put(WHITEBOARD_FRAME, whiteBoardFrame);
            jsonObject.put(QUESTION_FONT_SIZE, questionFontSize);
            jsonObject.put(ANSWER_FIRST, answerFirst);
            jsonObject.put(LIVE_PUSHING, livePushing);
            jsonObject.put(LOCK_SCREEN,lockScreen);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Returns null when the input is not valid JSON or the inner content cannot be mapped.
     */
    public static IMInitialSync parse(String imCustomData){
        IMInitialSync pptfile = null;
        try {
            JSONObject jsonObject = new JSONObject(imCustomData);
            // getString throws when the key is missing, and the catch turns that into a null
            // result.
            String contentStr = jsonObject.getString(ONLINE_CONTENTS);
            if(contentStr == null){
                return null;
            }
            pptfile = GsonUtil.GsonToBean(contentStr, IMInitialSync.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return pptfile;
    }

    public String getStartQuestion() {
        return startQuestion;
    }

    public void setStartQuestion(String startQuestion) {this.startQuestion = startQuestion;}

    public String getWhiteBoardWH() {
        return whiteBoardWH;
    }

    public void setWhiteBoardWH(String whiteBoardWH) {this.whiteBoardWH = whiteBoardWH;}

    public String getWhiteBoardFrame() {
        return whiteBoardFrame;
    }

    public void setWhiteBoardFrame(String whiteBoardFrame) {
        this.whiteBoardFrame = whiteBoardFrame;
    }

    public String getQuestionFontSize() {
        return questionFontSize;
    }

    public void setQuestionFontSize(String questionFontSize) {
        this.questionFontSize = questionFontSize;
    }

    public String getAnswerFirst() {
        return answerFirst;
    }

    public void setAnswerFirst(String answerFirst) {
        this.answerFirst = answerFirst;
    }

    /**
     * True only for "1"; "0", an empty value or anything else reads as off.
     */
    public boolean isLivePushing() {
        return !Check.isEmpty(livePushing) && livePushing.equals("1");
    }

    public void setLivePushing(String livePushing) {
        this.livePushing = livePushing;
    }

    public void setWebFullScreen(String webFullScreen){
        this.webFullScreen = webFullScreen;
    }

    public boolean isWebFullScreen() {
        return !Check.isEmpty(webFullScreen) && webFullScreen.equals("1");
    }

    /**
     * Reads the video field, which toJson never writes, so this flag comes only from
     * setWebVideoPushing or from parsed data.
     */
    public boolean isWebVideoPushing() {
        return !Check.isEmpty(video) && video.equals("1");
    }

    public void setWebVideoPushing(String videoPushing) {
        this.video = videoPushing;
    }

    public boolean isLockScreen() {
        return !Check.isEmpty(lockScreen) && lockScreen.equals("1");
    }

    public String getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(String lockScreen) {
        this.lockScreen = lockScreen;
    }
}
