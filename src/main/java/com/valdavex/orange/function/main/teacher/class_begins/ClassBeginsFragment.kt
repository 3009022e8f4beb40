/*
 * Lets a teacher start an online classroom. It shows the teacher's classroom code, offers a
 * time-stamped default lesson name as the edit text's hint, tracks the chosen lesson mode and
 * passes all of this to OnlineBeginUtil. The code is fetched again on every resume, but only for
 * certified teachers; others get an empty code. The start button requires login, certification and
 * a non-empty code before createOnline runs. A bottom dialog lists today's private rooms and
 * reopens the tapped one with its stored id and interaction value.
 */
package com.valdavex.orange.function.main.teacher.class_begins

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.blankj.utilcode.util.TimeUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.ClickSingleButton
import com.zenbetor.me2.library.customView.NoEmojiEditText
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.valdavex.onlinelib.biz.CreateCodeBiz
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.valdavex.onlinelib.utils.OnlineDialogUtils
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.biz.OnlineServicePromptBiz
import com.valdavex.orange.model.response.ClassroomResponse
import io.reactivex.functions.Consumer

class ClassBeginsFragment : OrangeBaseFragment() {

    /**
     * Interaction mode passed to createOnline. Only the radio group listener changes it, to 4, 2
     * or 0 depending on the checked button. It starts at 4, the same value the live button sets.
     */
    private var mInteraction = 4

    override fun getContentViewId(): Int {
        return R.layout.fragment_class_begins
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Built once, on first visibility, with the service prompt TextView. The instance is not
        // kept.
        OnlineServicePromptBiz(mActivity, requireView().findViewById(R.id.tv_servicePrompt))
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // Runs on every resume, so the code and the time-stamped hint are refreshed each time the
        // page returns.
        requestCode()
    }

    override fun initListener() {
        super.initListener()

        requireView().findViewById<RadioGroup>(R.id.rg_lessonMode).setOnCheckedChangeListener { _, checkedId ->
            run {
                when (checkedId) {
                    com.valdavex.me2.cloundclass.wenmeng.R.id.rb_lessonMode_live ->
                        //直播
                        mInteraction = 4
                    R.id.rb_lessonMode_indoor ->
                        //小班课
                        mInteraction = 2
                    R.id.rb_lessonMode_doubleVideo ->
                        //双视频
                        mInteraction = 0
                    else -> {
                    }
                }
            }
        }
    }

    private fun requestCode() {
        if (LoginBiz.isCertifiedTeacher()) {
            // The code view is handed to CreateCodeBiz, and the value it returns goes through
            // getCodeSuccess like the non-certified path.
            CreateCodeBiz().getCode(requireView().findViewById(R.id.tv_create_code), object : CreateCodeBiz.CreateCodeListener {
                override fun codeSuccess(code: String?) {
                    getCodeSuccess(code!!)
                }
            })
        } else
            getCodeSuccess("")
    }

    /**
     * 获取邀请码成功，或者没有邀请码，都需要调用到这里
     */
    private fun getCodeSuccess(classroomCode: String) {
        val lessonName = requireView().findViewById<TextView>(R.id.tv_create_code)
        lessonName.text = classroomCode

        // Hint is the microlesson label, the current time as yyyyMMdd, tab, HH:mm, then two tabs
        // and the code in parentheses. For code "123" the hint ends "\t\t(123)". For an empty code
        // it ends with the two tabs.
        requireView().findViewById<NoEmojiEditText>(R.id.et_lessonName).hint = String.format("%s%s\t\t%s", getString(R.string.microlesson),
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd\tHH:mm")), if (Check.isEmpty(classroomCode)) "" else "($classroomCode)")
    }

    @OnClick(R.id.btn_classBegins, R.id.iv_showHistory)
    fun onClick(v: View) {
        when (v.id) {
            com.valdavex.me2.cloundclass.wenmeng.R.id.btn_classBegins -> {
                //创建教室
                if (LoginBiz.loginCheck(mActivity)) {
                    if (LoginBiz.isCertifiedTeacher()) {
                        // An empty code view means no code has arrived yet. The teacher is told,
                        // and a new fetch starts instead of creating a room.
                        if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_create_code).text.toString())) {
                            showMsg(getString(R.string.tv_get_code_error))
                            requestCode()
                        } else {
                            //认证老师创建教室
                            createOnline()
                        }
                    } else {
                        OnlineDialogUtils.showNeedCertification(mActivity)
                    }

                }

            }
            R.id.iv_showHistory -> //显示历史
                toDayMicroHistoryList()
        }
    }

    /**
     * 创建教室
     */
    private fun createOnline() {
        val btnClassBegins: ClickSingleButton = requireView().findViewById(R.id.btn_classBegins)
        // Clicking stays off until OnlineBeginUtil reports back, which blocks a second create
        // while one is in flight.
        btnClassBegins.isClickable = false

        OnlineBeginUtil().createOnline(mActivity, object : OnlineBeginUtil.OnlineBeginListener {
            override fun result(sute: Boolean) {
                requireView().findViewById<ClickSingleButton>(R.id.btn_classBegins).isClickable = true
                if (sute)
                    // The typed name is cleared only on success, so a failed attempt keeps what
                    // the teacher entered.
                    requireView().findViewById<NoEmojiEditText>(R.id.et_lessonName).setText("")

            }
        }, null, mInteraction, getLessonName(),
                requireView().findViewById<TextView>(R.id.tv_create_code).text.toString(),
                if (requireView().findViewById<CheckBox>(R.id.ck_lessonPublic).isChecked) 0 else 1,
                if (requireView().findViewById<CheckBox>(R.id.ck_record_video_mode).isChecked) true else requireView().findViewById<RadioButton>(R.id.rb_lessonMode_live).isChecked)
    }


    /**
     * 返回课程名称
     */
    private fun getLessonName(): String {
        val lessonName: String

        // Trimmed text decides the branch, so a name made only of spaces counts as empty.
        if (Check.isEmpty(requireView().findViewById<NoEmojiEditText>(R.id.et_lessonName).text.toString().trim()))
        // editText 为空 显示hint
        {
            // Rebuilds the hint first so the default name carries the time of this click rather
            // than the last resume.
            getCodeSuccess(requireView().findViewById<TextView>(R.id.tv_create_code).text.toString())
            lessonName = requireView().findViewById<NoEmojiEditText>(R.id.et_lessonName).hint.toString()
        } else {
            //editText 有内容, 显示自定义的课程名称和code的拼接
            lessonName = String.format("%s（ %s ）", requireView().findViewById<NoEmojiEditText>(R.id.et_lessonName).text.toString().trim(),
                    requireView().findViewById<TextView>(R.id.tv_create_code).text.toString())
        }
        return lessonName
    }

    /**
     * 今天历史课程列表
     */
    private fun toDayMicroHistoryList() {

        // Fetches today's rooms. Only the success consumer builds the dialog; a failure only shows
        // the error message.
        ApiRetrofit.getInstance().roomToday(BaseObserver(this, Consumer<List<ClassroomResponse>> {

            val contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_today_micro_history, null)
            val dialog = Dialog(mActivity, R.style.DialogStyle)
            DialogUtil.dialogFromBottomForPhone(dialog)

            val tTeacherClassrooms = ArrayList<ClassroomResponse>()

            for (classroomResponse in it) {
                // Only private rooms are listed. An empty result still opens the dialog, with the
                // layout's default title and empty view left as they are.
                if (classroomResponse.isPrivateRoom()) {
                    tTeacherClassrooms.add(classroomResponse)
                }
            }

            if(tTeacherClassrooms.isNotEmpty()){
                (contentView.findViewById<View>(R.id.title_microHistory) as TextView).text = getString(R.string.title_microHistory)
                contentView.findViewById<View>(R.id.view_microHistoryEmpty).visibility = View.GONE
            }

            val rvMicroHistory: RecyclerView = contentView.findViewById(R.id.rv_microHistory)
            rvMicroHistory.setHasFixedSize(true)
            val mLlayoutManager = LinearLayoutManager(mActivity)
            rvMicroHistory.layoutManager = mLlayoutManager

            val microHistoryAdapter = object : XAdapter<ClassroomResponse>(R.layout.item_today_micro_history, tTeacherClassrooms) {
                override fun convert(helper: XViewHolder, item: ClassroomResponse) {
                    helper.setText(R.id.tv_microHistoryName, item.classroomName)
                }
            }
            rvMicroHistory.adapter = microHistoryAdapter
            microHistoryAdapter.setOnItemClickListener { _, _, position ->
                val classroomBean = microHistoryAdapter.getItem(position)

                // Reopens the tapped room with its own id and interaction value, ignoring the
                // current mode selection and lesson name, then closes the list.
                OnlineBeginUtil().createOnline(mActivity, null, classroomBean!!.classroomId, classroomBean.interaction)
                dialog.dismiss()
            }

            contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }

            dialog.setContentView(contentView)
            // Tapping outside dismisses the dialog, the same as the cancel view.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }, Consumer { showMsg(it.message) }))
    }
}
