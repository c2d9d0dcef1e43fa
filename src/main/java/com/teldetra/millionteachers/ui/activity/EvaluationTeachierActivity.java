/*
 * Screen where a user rates a lesson and writes a comment about it. init reads the teacher and
 * lesson extras from the launching intent, fills the title bar and the lesson name and time, and
 * asks the server for the teacher's details; a reply fills the portrait and can rewrite the time
 * line with the teacher's name. Tapping btn_rat turns the star rating and the text into a JSON
 * comment request. A successful reply closes the screen, while errors leave it open for another
 * try.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CommentsRes;
import com.teldetra.millionteachers.ui.bean.TeacherInfoRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.ShowImageUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluationTeachierActivity extends BaseActivity {
    @BindView(R.id.text_context)
    EditText text_context;
    @BindView(R.id.btn_rat)
    TextView btn_rat;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_gold_member)
    TextView tv_gold_member;
    @BindView(R.id.course_rat)
    RatingBar course_rat;
    /**
     * These four extras are null when the launcher leaves them out; init and getTeacherInfo only
     * display the name and time after an empty check, while classhour_id and teacher_id are sent
     * as read.
     */
    String classhour_id;
    String classhour_name;
    String classhour_time;
    String teacher_id;
    @BindView(R.id.iv_portrait)
    CircularImage iv_portrait;
    @Override
    public void init() {
        // Must come before any use of the bound fields, which stay null until ButterKnife assigns
        // them.
        ButterKnife.bind(this);

        TextView title_myself_title = (TextView) findViewById(R.id.title_self_title);
        title_myself_title.setText("我要评价");
        title_myself_title.setVisibility(View.VISIBLE);
        ImageView title_img_back = (ImageView) findViewById(R.id.img_mycash_back);
        title_img_back.setVisibility(View.VISIBLE);
        title_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_right_button = (TextView) findViewById(R.id.right_button);
        title_right_button.setVisibility(View.GONE);
        title_right_button.setText("");

        Intent intent = getIntent();
        teacher_id = intent.getStringExtra("teacher_id");
        classhour_id = intent.getStringExtra("classhour_id");
        classhour_name = intent.getStringExtra("classhour_name");
        classhour_time = intent.getStringExtra("classhour_time");
        LogUtil.d("--course_start>>>>>" + classhour_id + ">>>>" + classhour_name);
        getTeacherInfo(teacher_id);

        if(!TextUtils.isEmpty(classhour_name)){
            tv_username.setText(classhour_name+"");
        }
        if(!TextUtils.isEmpty(classhour_time)){
            tv_gold_member.setText(classhour_time+"");
        }


    }
    @Nullable
    @Optional
    @OnClick(R.id.btn_rat)
    public void ondata(View view){
        // Only btn_rat is routed to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_rat:
                //用户评价接口
                LogUtil.d("星级：" + course_rat.getRating());
                // Empty text gives a reminder toast and sends nothing; any non-empty text, even a
                // single space, is accepted.
                if (!TextUtils.isEmpty(text_context.getText().toString())) {
                    CommentsRes commentsRes = new CommentsRes();
                    commentsRes.setObject_id(classhour_id);
                    commentsRes.setReply_id("");
                    // The object type 2 and the empty reply id are sent as fixed values with every
                    // comment from this screen.
                    commentsRes.setObject_type(2);
                    // Stars are ten times the rating, truncated to an int and sent as a string: a
                    // rating of 3.5 becomes "35", 4.0 becomes "40".
                    commentsRes.setStars("" + new Double(course_rat.getRating() * 10).intValue());
                    commentsRes.setContent(text_context.getText().toString());

                    Gson gson = new Gson();
                    String request = gson.toJson(commentsRes);
                    LogUtil.d("打印" + request);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
                    LogUtil.d("打印：" + text_context.getText().toString());
                    // The request goes through bindToLifecycle, which ties it to the activity's
                    // lifecycle. Only onNext closes the screen; onError only logs, and onFail
                    // toasts a non-empty server message, so the typed text stays.
                    BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).comments(body), this.bindToLifecycle(), new ObserverResponseListener<String>() {
                        @Override
                        public void onNext(String response) {
                            ToastUtils.showLongToast("评价成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.toString());
                        }

                        @Override
                        public void onFail(String errMsg) {
                            if (!TextUtils.isEmpty(errMsg)) {
                                ToastUtils.showShortToast(errMsg + "");
                            }
                        }
                    });
                } else {
                    ToastUtils.showLongToast("请输入评价内容");
                }
                break;
            default:
        }
    }
    private void getTeacherInfo(String teacherId) {
        // Only onNext and onError are overridden here, so a failed lookup leaves the lesson name
        // and time from init in place.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getTeacherInfo(teacherId), this.bindToLifecycle(), new ObserverResponseListener<TeacherInfoRsp>() {
            @Override
            public void onNext(TeacherInfoRsp response) {
                LogUtil.d("课程首页");
                // A null reply changes nothing on screen.
                if(null != response ){
                    if(!TextUtils.isEmpty(response.getHead())){
                        // A head value that WorkUtil.isHttpImage rejects is treated as a relative
                        // path and appended to a fixed storage address; otherwise it is loaded as
                        // it is. Either way it is shown cropped in iv_portrait.
                        if(!WorkUtil.isHttpImage(response.getHead())){
                            String imagepath="http://oss.example/"+response.getHead();
                            ShowImageUtils.showImageViewToCrop(mContext, imagepath, iv_portrait);
                        }else{
                            ShowImageUtils.showImageViewToCrop(mContext, response.getHead(), iv_portrait);
                        }
                    }

                    if(!TextUtils.isEmpty(response.getName())){
                        // Replaces the time shown by init with the name, then two spaces and the
                        // time when there is one. For example, name "X" and time "T" give "X  T".
                        tv_gold_member.setText(response.getName()+(TextUtils.isEmpty(classhour_time) ? "" : "  "+classhour_time));
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // An exception without a message is not logged at all.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("OkHttp>>>>>>>>", e.getMessage());
                }
            }
        }, false);
    }
    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, plus the title bar views that init looks
        // up.
        return R.layout.activity_evaluation_teacher;
    }
}
