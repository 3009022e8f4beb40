/*
 * Renders quiz questions, answers and explanations as HTML in WebViews, and keeps the matching
 * CheckBox option rows in step with a QuestionBean. Question text is numbered and may get a blue
 * type-and-difficulty label. Its options are then appended, and the result is wrapped with a
 * remote stylesheet (plus a script for the online view) before setContent loads it against the
 * question server's base URL. The option helpers hide, show, check and restyle CheckBox children
 * by position, so the children must be laid out in option order. setOptionChoice replaces a type-2
 * question's option list, which setQuestionAnswer then reads.
 */
package com.valdavex.onlinelib.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.StringUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.entity.Option;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;

import java.util.ArrayList;
import java.util.List;

public class QuestionHtmlUtils {

    /**
     * Shared renderer. showNum adds the type label, and showOptionScript leaves out the script and
     * the trailing blank lines. A num of -1 without showNum means no numbering. For example, num 3
     * with value "<p>1+1=?</p>" gives "3、<p style='display:inline-block;'>1+1=?</p>".
     */
    private static void setWebViewByHardware(WebView content, int num, String value, QuestionBean bean, boolean showNum, boolean showOptionScript, String cssName) {
        if (value == null || content == null) {
            return;
        }
        content.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        content.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        WebSettings webSettings = content.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        setTextSize(webSettings, content.getContext());
        value = resetP(value);
        if (showNum) {
            value = String.format("%d、%s%s", num, addQuestionTypeStr(bean.getTypeName(), bean.getDegree()), value);
        } else if (num != -1) {
            value = String.format("%d、%s", num, value);
        }

        // Type 2 is the right/wrong kind, whose options are drawn as buttons, so only other types
        // list option text here. Options with empty text are skipped.
        if (bean.getQuestionType() != 2 && !Check.isEmpty(bean.getOptionList())) {
            for (Option option : bean.getOptionList()) {
                if (!Check.isNull(option) && !Check.isEmpty(option.getText())) {
                    value = value + "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp" + option.getOptionName() + resetP(option.getText());
                }
            }
        }
        String css = "<link rel=\"stylesheet\" href=\"" + OnlineHttp.QUESTION_CSS + cssName + "\" type=\"text/css\" />";
        String js = "<script type=\"text/javascript\" src=\"" + OnlineHttp.QUESTION_JS + "\" ></script>";
        String padding = "<style type=\"text/css\">body{padding: 10px;}</style>";
        // Without the script (the online view), six line breaks pad the end of the body.
        setContent(content, String.format("<head>%s</head><body><div class='test'>%s</div>%s</body>", css + padding + (showOptionScript ? "" : js), value, showOptionScript ? "" : "<br/><br/><br/><br/><br/><br/>"));


    }

    /**
     * Only the first paragraph becomes inline-block, so a prefix such as the number stays on the
     * same line as the opening text.
     */
    private static String resetP(String value) {
        return value.replaceFirst("<p>", "<p style='display:inline-block;'>");
    }



    public static void setQuestionWebView(WebView content, int num, String value, QuestionBean bean) {
        setWebViewByHardware(content, num, value, bean, true, true, IMInitialSync.QUESTION_FONT_SIZE_SMALL);
    }

    public static void setOnlineWebView(WebView onlineContentView, int num, String value, QuestionBean bean, String cssName) {
        setWebViewByHardware(onlineContentView, num, value, bean, false, false, cssName);
    }


    /**
     * Shows the correct answer after a 【答案】 label, then the explanation on a new line. A null
     * field is left out, but an empty one still adds its label or line break. Uses the small-font
     * stylesheet and no script.
     */
    public static void setQuestionParsing(WebView content, QuestionBean questionBean) {
        if (content == null || questionBean == null) {
            return;
        }

        content.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        content.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        String value = "";
        if (!Check.isNull(questionBean.getCorrectAnswer())) {
            value += "【答案】" + resetP(questionBean.getCorrectAnswer());
        }
        if (!Check.isNull(questionBean.getAnswerAnalys())) {
            value += "<br/>" + resetP(questionBean.getAnswerAnalys());
        }
        setTextSize(content.getSettings(), content.getContext());
        String css = "<link rel=\"stylesheet\" href=\"" + OnlineHttp.QUESTION_CSS +
                IMInitialSync.QUESTION_FONT_SIZE_SMALL + "\" type=\"text/css\" />";
        String padding = "<style type=\"text/css\">body{padding: 10px;}</style>";
        setContent(content, "<head>" + css + padding + "</head><body><div class='test'>" + value + "</div></body>");
    }

    /**
     * The base URL lets relative paths in the stored HTML resolve against the question server.
     * Both listeners return false, so touches and long presses fall through to the WebView's
     * default handling.
     */
    private static void setContent(WebView content, String cont) {
        content.loadDataWithBaseURL(QuestionRetrofitClient.REQUEST_QUESTION_URL, cont, "text/html", "UTF-8", null);
        content.setOnTouchListener((view, motionEvent) -> false);
        content.setOnLongClickListener(v -> false);
    }

    /**
     * For example, type name T and degree 0.5 give "【T&bull;" followed by the degree label text
     * and "0.5】", in blue with two spaces after. A null type name gives no label.
     */
    private static String addQuestionTypeStr(String typeName, float degree) {
        if (typeName == null) {
            return "";
        }

        String str = "<font  color=\"#0099ff\">" + String.format("【%s&bull;%s】", typeName, BaseApp.getAppContext().getString(R.string.degree) + degree) + "</font>&nbsp&nbsp";
        return str;
    }

    private static void setTextSize(WebSettings webSettings, Context context) {
        webSettings.setSupportZoom(true);
        // Tablets get 130% text zoom, and other devices get 100%.
        if (ScreenUtil.isTabletDevice(context)) {
            webSettings.setTextZoom(130);
        } else {
            webSettings.setTextZoom(100);
        }
    }

    /**
     * Does nothing when the question has no options. Otherwise it hides every child, then shows
     * and unchecks children by option index, never going past the child count. Type-2 questions
     * show only the first two children, and other types show only options that have text.
     */
    public static void setQuestionAnswer(QuestionBean questionBean, LinearLayout ll_choice) {
        if (Check.isEmpty(questionBean.getOptionList())) {
            return;
        }

        for (int j = 0; j < ll_choice.getChildCount(); j++) {
            ll_choice.getChildAt(j).setVisibility(View.GONE);
        }
        ll_choice.setVisibility(View.VISIBLE);
        for (int i = 0; i < questionBean.getOptionList().size(); i++) {
            if (ll_choice.getChildCount() <= i) {
                break;
            }
            CheckBox check = (CheckBox) ll_choice.getChildAt(i);
            if (questionBean.getQuestionType() == 2) {
                if (i == 2) {//判断没有第三个选择
                    break;
                } else {
                    check.setVisibility(View.VISIBLE);
                }
            } else {
                if (!Check.isEmpty(questionBean.getOptionList().get(i).getText())) {
                    check.setVisibility(View.VISIBLE);
                }
            }
            check.setChecked(false);
        }

        // Options stay clickable only until the answer has been submitted.
        setOptionClick(ll_choice, !questionBean.isSubmitAnswer());

        if (!Check.isEmpty(questionBean.getUserAnswer())) {
            for (int k = 0; k < questionBean.getOptionList().size(); k++) {
                // Matching is by substring. For example, a user answer of "AC" checks the children
                // whose option values are "A" and "C".
                if (k < ll_choice.getChildCount() && questionBean.getUserAnswer().contains(questionBean.getOptionList().get(k).getValue())) {
                    ((CheckBox) ll_choice.getChildAt(k)).setChecked(true);
                }
            }
        }

    }

    public static void setOptionClick(LinearLayout optionParent, boolean enable) {
        for (int i = 0; i < optionParent.getChildCount(); i++) {
            optionParent.getChildAt(i).setClickable(enable);
        }
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout. For example, with 5 questions at index 0,
     * only the previous button is hidden and the counter shows "1 / 5" with the 1 enlarged. At
     * index 4, only the next button is hidden.
     */
    public static void setPageButton(View btnPre, View btnNext, TextView indexShow, int questionSize, int index) {
        btnPre.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        btnNext.setVisibility(index == (questionSize - 1) ? View.INVISIBLE : View.VISIBLE);
        indexShow.setText(StringUtils.html(String.format("%s / %d", "<big>" + (index + 1) + "</big>", questionSize)));
    }
    /**
     * 设置选项背景
     */
    public static void setOptionChoice(Context context, QuestionBean questionBean, LinearLayout choiceView,boolean isShowAnswer) {
        // For a type-2 question, the bean's option list is overwritten with the two options 对 and
        // 错. In both branches only the first two children are restyled, and isShowAnswer selects
        // the alternate drawable set.
        if (questionBean.getQuestionType() == 2) {

            List<Option> options = new ArrayList<>();
            options.add(new Option("对"));
            options.add(new Option("错"));
            questionBean.setOptionList(options);
            if(isShowAnswer){
                choiceView.getChildAt(0).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_right1));
                choiceView.getChildAt(1).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_error1));}else {
                choiceView.getChildAt(0).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_right));
                choiceView.getChildAt(1).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_error));
            }
        } else {
            if(isShowAnswer){
                choiceView.getChildAt(0).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_aa));
                choiceView.getChildAt(1).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_bb));

            }else {
                choiceView.getChildAt(0).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_a));
                choiceView.getChildAt(1).setBackground(ContextCompat.getDrawable(context, R.drawable.ck_question_b));
            }

        }

    }


    /**
     * Clears history and cache and loads a blank page. It then detaches the view from its parent
     * before destroy, because a WebView should be removed from the hierarchy before it is
     * destroyed.
     */
    public static void destory(WebView contentView) {
        if (contentView != null) {
            contentView.clearHistory();
            contentView.clearCache(true);
            contentView.loadUrl("about:blank");
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            contentView.destroy();
        }
    }

}
