/*
 * Shows and edits the signed-in user's profile. On init, myAttr loads the stored profile from the
 * server and turns its numeric codes into Chinese labels in the TextViews. Each row lets the user
 * change one field through a child activity, a picker dialog or the photo popup. The TextViews are
 * the only store of edited values: on submit, ondata maps their labels back to codes and sends
 * them in one request, then the activity closes. Avatar changes run on their own path: permission
 * check, photo capture or pick, multipart upload, then setHead with the returned id.
 */
package com.teldetra.millionteachers.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRes;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRsp;
import com.teldetra.millionteachers.ui.bean.SetHeadRes;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LQRPhotoSelectUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.picker.DataPickerDialog;
import com.teldetra.millionteachers.widget.picker.DatePickerDialog;
import com.teldetra.millionteachers.widget.picker.DatePickerDialogYear;
import com.teldetra.millionteachers.widget.picker.DateUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description:个人资料
 */
public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.image_user)
    CircularImage image_user;
    @BindView(R.id.member_image)
    RelativeLayout member_image;
    @BindView(R.id.mysex)
    TextView mysex;

    /**
     * Built once in initPopwindow and reused on every avatar tap.
     */
    private PopupWindow pop1;
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    private Dialog dateDialog;
    private Dialog chooseDialog;
    /**
     * Shared by every showChooseDialog call, which clears and refills it before building the
     * picker.
     */
    private List<String> list = new ArrayList<String>();

    @BindView(R.id.refresh)
    LinearLayout refresh;
    @BindView(R.id.tv_my_nikename)
    TextView tv_my_nikename;
    @BindView(R.id.tv_my_school)
    TextView tv_my_school;
    @BindView(R.id.tv_my_professional)
    TextView tv_my_professional;
    @BindView(R.id.tv_my_graduation)
    TextView tv_my_graduation;
    @BindView(R.id.tv_my_birth)
    TextView tv_my_birth;
    @BindView(R.id.tv_my_schoolwork)
    TextView tv_my_schoolwork;
    @BindView(R.id.tv_jianzhi)
    TextView tv_jianzhi;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.tv_my_highxueli)
    TextView tv_my_highxueli;

    @BindView(R.id.sex)
    RelativeLayout sex;
    @BindView(R.id.rl_my_school)
    RelativeLayout rl_my_school;
    @BindView(R.id.rl_my_professional)
    RelativeLayout rl_my_professional;
    @BindView(R.id.rl_my_graduation)
    RelativeLayout rl_my_graduation;
    @BindView(R.id.rl_my_birth)
    RelativeLayout rl_my_birth;
    @BindView(R.id.rl_my_schoolwork)
    RelativeLayout rl_my_schoolwork;
    @BindView(R.id.rl_my_jianzhi)
    RelativeLayout rl_my_jianzhi;

    @BindView(R.id.rl_my_highxueli)
    RelativeLayout rl_my_highxueli;
    @BindView(R.id.rl_my_nikename)
    RelativeLayout rl_my_nikename;

    /**
     * Codes sent on submit, filled from the TextView labels in ondata. A field is overwritten only
     * when its label matches, so otherwise it keeps its earlier value, starting at 0.
     */
    int mygender;
    int my_tv_schoolwork;
    int my_time_job;
    int my_education;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void init() {
        // Binding must come first, because the setup below and the callbacks it starts write into
        // the @BindView fields.
        ButterKnife.bind(this);
        TextView titlr_name = (TextView) findViewById(R.id.title_self_title);
        titlr_name.setText("我的资料");
        titlr_name.setVisibility(View.VISIBLE);
        ImageView img_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalDataActivity.this.finish();
            }
        });
        TextView tv_right = (TextView) findViewById(R.id.right_button);
        tv_right.setVisibility(View.GONE);
        tv_right.setText("");

        // myAttr starts the async profile load, and its callback fills the rows later.
        initPopwindow();
        myAttr();
        // Shows the avatar URL that upLoad2Server caches after an upload. When none is cached, the
        // layout's own image stays.
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            Glide.with(PersonalDataActivity.this)
                    .load(CurriculumBeanCacheHelper.getImage())
                    .error(R.mipmap.moren_image)
                    .into(image_user);
        }

        // The helper is reused by takePhoto, selectPhoto and onActivityResult. Each finished photo
        // is uploaded at once through upLoad2Server.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                //outputFile：图片存储的File对象；outputUri：图片路径的Uri对象
                LogUtil.d("图片路径" + outputFile.getAbsolutePath());
                LogUtil.d("图片路径" + outputUri.toString());

                upLoad2Server(outputUri);
            }
        }, true);

    }

    @Optional
    @OnClick({R.id.rl_my_nikename, R.id.rl_my_highxueli, R.id.rl_my_school, R.id.rl_my_professional, R.id.rl_my_graduation, R.id.rl_my_birth, R.id.rl_my_schoolwork, R.id.rl_my_jianzhi, R.id.btn_submit, R.id.member_image,R.id.sex})
    public void ondata(View view) {
        // Each row opens its own editor, and none of them changes the server until btn_submit is
        // pressed.
        switch (view.getId()) {
            case R.id.sex:
                showChooseDialog(1);
                break;
            case R.id.rl_my_nikename://昵称，
                Intent nike = new Intent(this, PersonalDataTextActivity.class);
                // Extra "a" holds "1" alone when the nickname is empty, otherwise "a1" followed by
                // the current text, e.g. "a1abc". School and major use 2 and 3 the same way. All
                // three share request code 500, and the child's result code tells onActivityResult
                // which row to fill.
                if (TextUtils.isEmpty(tv_my_nikename.getText().toString())) {
                    nike.putExtra("a", "1");
                } else {
                    LogUtil.d("昵称：" + tv_my_nikename.getText().toString());
                    nike.putExtra("a", "a1" + tv_my_nikename.getText().toString());
                }
                IntentUtils.startActivityForResult(this, nike, 500);
                break;

            case R.id.rl_my_school:
                Intent school = new Intent(this, PersonalDataSchoolActivity.class);
                if (TextUtils.isEmpty(tv_my_school.getText().toString())) {
                    school.putExtra("a", "2");
                } else {
                    LogUtil.d("学校：" + tv_my_school.getText().toString());
                    school.putExtra("a", "a2" + tv_my_school.getText().toString());
                }
                IntentUtils.startActivityForResult(this, school, 500);
                break;
            case R.id.rl_my_professional:
                Intent zhuanye = new Intent(this, PersonalDataProfessActivity.class);
                if (TextUtils.isEmpty(tv_my_professional.getText().toString())) {
                    zhuanye.putExtra("a", "3");
                } else {
                    LogUtil.d("专业：" + tv_my_professional.getText().toString());
                    zhuanye.putExtra("a", "a3" + tv_my_professional.getText().toString());
                }
                IntentUtils.startActivityForResult(this, zhuanye, 500);
                break;
            case R.id.rl_my_graduation://毕业时间
                // Both date pickers start from the list DateUtil.getDateForString gives for the
                // current time. This one sets only the graduation year.
                yearDateDialog(DateUtil.getDateForString(DateUtils.getDqTime()));
                break;
            case R.id.rl_my_birth://出生日期
                showDateDialog(DateUtil.getDateForString(DateUtils.getDqTime()));
                break;
            case R.id.rl_my_schoolwork://在校在职
                showChooseDialog(3);
                break;
            case R.id.rl_my_jianzhi://是否兼职
                showChooseDialog(2);
                break;
            case R.id.rl_my_highxueli://最高学历
                showChooseDialog(4);
                break;
            case R.id.btn_submit://提交数据
                // Maps the shown label back to a code: 男 to 1 and 女 to 2. Any other label, such as
                // 保密, leaves mygender unchanged.
                if (mysex.getText().toString().equals("男")) {
                    mygender = 1;
                } else if (mysex.getText().toString().equals("女")) {
                    mygender = 2;
                }
                // Both 在校 and 学生 are taken as 1, since myAttr shows code 1 as 学生.
                if (tv_my_schoolwork.getText().toString().equals("在校") || tv_my_schoolwork.getText().toString().equals("学生")) {
                    my_tv_schoolwork = 1;
                } else if (tv_my_schoolwork.getText().toString().equals("在职")) {
                    my_tv_schoolwork = 2;
                }

                // Unlike gender, this field always gets a value: 愿意 is 1, 不愿意 is 2, and anything
                // else, including 未知, is 0.
                if (tv_jianzhi.getText().toString().equals("愿意")) {
                    my_time_job = 1;
                } else if (tv_jianzhi.getText().toString().equals("不愿意")) {
                    my_time_job = 2;
                } else {
                    my_time_job = 0;
                }
                // Prefixing "" leaves the text as it is, so this is false only for an empty label,
                // and then my_education keeps its earlier value. Labels run from 中职 as 1 to 博士生及以上
                // as 5, and any other text such as 未知 gives 0.
                if (!TextUtils.isEmpty("" + tv_my_highxueli.getText().toString())) {
                    if (tv_my_highxueli.getText().toString().equals("中职")) {
                        my_education = 1;
                    } else if (tv_my_highxueli.getText().toString().equals("大专")) {
                        my_education = 2;
                    } else if (tv_my_highxueli.getText().toString().equals("本科")) {
                        my_education = 3;
                    } else if (tv_my_highxueli.getText().toString().equals("研究生")) {
                        my_education = 4;
                    } else if (tv_my_highxueli.getText().toString().equals("博士生及以上")) {
                        my_education = 5;
                    } else {
                        my_education = 0;
                    }
                }
                // Builds the request from the token, the cached user id parsed as an int, and the
                // row texts. Integer.parseInt throws if that id is not a whole number. The birth
                // text is parsed with the pattern yyyy-MM-dd, which showDateDialog writes. Empty
                // strings and 0 fill the slots this screen does not edit.
                MyPersonalDataRes myPersonalDataRes = new MyPersonalDataRes(UserBeanCacheHelper.getToken(), "", Integer.parseInt(UserBeanCacheHelper.getUser().id), "", tv_my_nikename.getText().toString(),
                        mygender, "", DateUtils.date2TimeStamp("" + tv_my_birth.getText().toString(), "yyyy-MM-dd"), "", "", 0, my_tv_schoolwork, my_time_job, my_education, tv_my_school.getText().toString(), tv_my_professional.getText().toString(), tv_my_graduation.getText().toString());
                setAttr(myPersonalDataRes);
                break;

            case R.id.member_image://选择头像
                // Anchors the popup at the bottom of the root layout and dims the window. The
                // popup's dismiss listener restores full opacity.
                pop1.showAtLocation(refresh, Gravity.BOTTOM, 0, 0);
                makeWindowDark();
                break;
            default:
                break;
        }
    }

    /**
     * 选择性别
     * 是否兼职
     */
    private void showChooseDialog(final int type) {
        String title = "";

        // The shared list is cleared and refilled from the string array for this type. A type
        // outside 1 to 4 would leave the previous contents and an empty title.
        if (type == 1) {
            list.clear();
            for (String i : getResources().getStringArray(R.array.listsex)) {
                list.add(i);
            }
            title = "请选择性别";
        } else if (type == 2) {
            list.clear();
            for (String i : getResources().getStringArray(R.array.yesno)) {
                list.add(i);
            }
            title = "是否愿意兼职";
        } else if (type == 3) {
            list.clear();
            for (String i : getResources().getStringArray(R.array.schoolwork)) {
                list.add(i);
            }
            title = "请选择在校/在职";
        } else if (type == 4) {
            list.clear();
            for (String i : getResources().getStringArray(R.array.highxueli)) {
                list.add(i);
            }
            title = "请选择您的最高学历";
        }
        // The picker always starts on the first entry. setTitle gives the cancel text and
        // setctxtitle the heading. The chosen item is written as-is into the matching row, and
        // ondata maps it to a code on submit.
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setctxtitle(title)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
//性别,兼职
                        if (type == 1) {
                            Log.d("打印", "" + item);
                            mysex.setText(item);
                        } else if (type == 2) {
                            Log.d("打印", "" + item);
                            tv_jianzhi.setText(item);
                        } else if (type == 3) {
                            Log.d("打印", "" + item);
                            tv_my_schoolwork.setText(item);

                        } else if (type == 4) {//最高学历
                            Log.d("打印", "" + item);
                            tv_my_highxueli.setText(item);

                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    /**
     * 生日
     *
     * @param list
     */
    private void showDateDialog(List<Integer> list) {
        // The local builder shares its name with the dateDialog field, hence this.dateDialog below
        // for the built Dialog.
        DatePickerDialog.Builder dateDialog = new DatePickerDialog.Builder(this);
        dateDialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits so the text fits yyyy-MM-dd. For example,
                // {1995, 3, 7} becomes 1995-03-07 and {2001, 11, 12} stays 2001-11-12.
                tv_my_birth.setText(date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : ("0" + date[2])));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1).setSelectDay(list.get(2) - 1);
        // The first three list entries, each minus one, are the initial selections. The maximum is
        // set from today's year, month and day.
        dateDialog.setMaxYear(DateUtil.getYear());
        dateDialog.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        dateDialog.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // The built dialog is kept in the field, replacing any earlier one.
        this.dateDialog = dateDialog.create();
        this.dateDialog.show();
    }

    /**
     * 毕业时间
     *
     * @param list
     */
    private void yearDateDialog(List<Integer> list) {
        // Same setup as showDateDialog but with the year-only picker, and its listener reads only
        // date[0].
        DatePickerDialogYear.Builder dateDialog = new DatePickerDialogYear.Builder(this);
        dateDialog.setOnDateSelectedListener(new DatePickerDialogYear.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Stores the plain year, e.g. 2018, which submit sends unchanged as the graduation
                // text.
                tv_my_graduation.setText(date[0] + "");
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1).setSelectDay(list.get(2) - 1);
        dateDialog.setMaxYear(DateUtil.getYear());
        dateDialog.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        dateDialog.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        this.dateDialog = dateDialog.create();
        this.dateDialog.show();
    }

    /**
     * 处理回调数据
     * 设置头像
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The photo helper sees every result first, so camera and gallery returns reach its
        // onFinish. The switch below then handles the text editors.
        super.onActivityResult(requestCode, resultCode, data);
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        Bundle b;
        // Switches on resultCode, not requestCode. The nickname, school and major screens return
        // 501, 502 and 503, all under request 500, each with the new text in the "tv_context"
        // extra. Other codes, including a cancel, fall to default and leave the rows alone.
        switch (resultCode) {
            case 501://修改后昵称返回的
                b = data.getExtras(); //data为B中回传的Intent
                Log.d("打印", "" + b.getString("tv_context"));
                tv_my_nikename.setText(b.getString("tv_context"));
                break;
            case 502://学校
                b = data.getExtras(); //data为B中回传的Intent
                Log.d("打印", "" + b.getString("tv_context"));
                tv_my_school.setText(b.getString("tv_context"));
                break;
            case 503://专业
                b = data.getExtras(); //data为B中回传的Intent
                Log.d("打印", "" + b.getString("tv_context"));
                tv_my_professional.setText(b.getString("tv_context"));
                break;
            default:
                break;
        }
    }

    /**
     * 获取个人属性接口
     */
    private void myAttr() {
        // Fetches the profile, bound to the activity lifecycle. Each row is filled only when the
        // server value maps to a known label, so unknown values keep what the row already shows.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).myATTR(), bindToLifecycle(), new ObserverResponseListener<MyPersonalDataRsp>() {
            @Override
            public void onNext(MyPersonalDataRsp myPersonalDataRsp) {
                //昵称
                if (myPersonalDataRsp.getNickname() == null || TextUtils.isEmpty("" + myPersonalDataRsp.getNickname())) {
                } else {
                    tv_my_nikename.setText("" + myPersonalDataRsp.getNickname());
                }
//性别
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getGender())) {
                } else {
                    // Joining with "" turns a null into "null", so these isEmpty checks skip only
                    // an empty string, and the equals tests then pass over null. Codes: 0 is 保密, 1
                    // is 男, 2 is 女.
                    if ("0".equals(myPersonalDataRsp.getGender())) {
                        mysex.setText("保密");
                    } else if ("1".equals(myPersonalDataRsp.getGender())) {
                        mysex.setText("男");
                    } else if ("2".equals(myPersonalDataRsp.getGender())) {
                        mysex.setText("女");
                    }
                }

                //在校在职
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getIs_student())) {
                } else {
                    // Code 1 is shown as 学生, which ondata accepts back as 1.
                    if ("0".equals(myPersonalDataRsp.getIs_student())) {
                        tv_my_schoolwork.setText("未知");
                    } else if ("1".equals(myPersonalDataRsp.getIs_student())) {
                        tv_my_schoolwork.setText("学生");
                    } else if ("2".equals(myPersonalDataRsp.getIs_student())) {
                        tv_my_schoolwork.setText("在职");
                    }
                }
                //是否兼职
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getIs_part_time_job())) {
                } else {
                    // 0 is 未知, 1 is 愿意, 2 is 不愿意. On submit, 未知 becomes 0 again, so the code
                    // round-trips.
                    if ("0".equals(myPersonalDataRsp.getIs_part_time_job())) {
                        tv_jianzhi.setText("未知");
                    } else if ("1".equals(myPersonalDataRsp.getIs_part_time_job())) {
                        tv_jianzhi.setText("愿意");
                    } else if ("2".equals(myPersonalDataRsp.getIs_part_time_job())) {
                        tv_jianzhi.setText("不愿意");
                    }
                }
                //学历
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getEducation())) {
                } else {
                    // These labels are the ones ondata maps back, so codes 0 to 5 round-trip
                    // unchanged.
                    if ("0".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("未知");
                    } else if ("1".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("中职");
                    } else if ("2".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("大专");
                    } else if ("3".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("本科");
                    } else if ("4".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("研究生");
                    } else if ("5".equals(myPersonalDataRsp.getEducation())) {
                        tv_my_highxueli.setText("博士生及以上");
                    }
                }
                //学校名-
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getSchool())) {
                } else {
                    // School and major are shown as given, with no code mapping.
                    tv_my_school.setText(myPersonalDataRsp.getSchool());
                }
                //专业 -
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getMajors())) {
                } else {
                    tv_my_professional.setText(myPersonalDataRsp.getMajors());
                }
                //毕业时间
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getGraduation_year())) {
                } else {
                    // A graduation year of "0" counts as unset and clears the row. Any other value
                    // is shown as text.
                    if ("0".equals(myPersonalDataRsp.getGraduation_year()) || myPersonalDataRsp.getGraduation_year() == null) {
                        tv_my_graduation.setText("");
                    } else {
                        tv_my_graduation.setText("" + myPersonalDataRsp.getGraduation_year());
                    }
                }

                //出生时间
                if (TextUtils.isEmpty("" + myPersonalDataRsp.getBrithday())) {
                } else {
                    // A birthday of "0" clears the row. Other values go as a string to
                    // DateUtils.times3 for display.
                    if ("0".equals(myPersonalDataRsp.getBrithday()) || myPersonalDataRsp.getBrithday() == null) {
                        tv_my_birth.setText("");
                    } else {
                        tv_my_birth.setText("" + DateUtils.times3("" + myPersonalDataRsp.getBrithday()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, while onFail toasts the server message when there is
                // one.
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * 设置个人属性
     */
    private void setAttr(MyPersonalDataRes res) {
        // Sends the whole profile in one request. On success the activity finishes and the cached
        // user gets the new nickname, so later reads of UserBeanCacheHelper see it.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).setATTR(res), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                LogUtil.d("设置个人资料：" + o.toString());
                // finish only schedules the close, so the toast and the cache update below still
                // run.
                PersonalDataActivity.this.finish();
                ToastUtils.showShortToast("提交成功");

                UserBeanRsp userBeanRsp = UserBeanCacheHelper.getUser();
                // With no cached user, only the server copy changes.
                if (userBeanRsp != null) {
                    userBeanRsp.nickname = tv_my_nikename.getText().toString();
                    UserBeanCacheHelper.saveUser(userBeanRsp);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * 修改个人头像
     */
    private void setHead(String headId) {
        // Links the uploaded image id to the account with the token. Success is only logged, since
        // upLoad2Server already updated the avatar view and cache.
        SetHeadRes res = new SetHeadRes(headId, UserBeanCacheHelper.getToken());
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).setHead(res), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                LogUtil.d("设置个人头像");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * 上传头像
     *
     * @param outputUri
     */
    private void upLoad2Server(Uri outputUri) {

        // The progress dialog is dismissed in both Retrofit callbacks below.
        OtherDialogMaker.showProgressDialog(PersonalDataActivity.this, "加载中", true).create();

        File file = null;
        try {
            // The File(URI) constructor accepts only an absolute URI with the file scheme.
            file = new File(new URI(outputUri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        LogUtil.d("图片路径file》》》》》" + file);
        RequestBody responsibilities_avater = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes under the form field "Upload[file]" with its own file name. The plain "1"
        // body and this part fill the arguments of modifyUserInfo.
        MultipartBody.Part part = MultipartBody.Part.createFormData("Upload[file]", file.getName(), responsibilities_avater);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        // Copied into an effectively final local so the anonymous callback can delete it.
        File finalFile = file;
        // Uses enqueue rather than BaseModel.subscribe, so the call is not bound to the activity
        // lifecycle. Retrofit delivers these callbacks on the main thread on Android.
        HttpMethods.getInstance().getApi(ServiceApi.class).modifyUserInfo(type, type, part, part, type, type).enqueue(new retrofit2.Callback<BaseResponse<ImageHeadRsp>>() {
            @Override
            public void onResponse(Call<BaseResponse<ImageHeadRsp>> call, Response<BaseResponse<ImageHeadRsp>> response) {
                LogUtil.d("执行");
                OtherDialogMaker.dismissProgressDialog();
                try {
                    // The local image is deleted whether or not the server accepted it.
                    finalFile.delete();

                    // A null body or data throws into the catch below, which shows the failure
                    // toast. An id triggers setHead, and a url is prefixed with the storage host,
                    // cached for the next init and shown at once.
                    if (!TextUtils.isEmpty("" + response.body().data.getId())) {
                        setHead("" + response.body().data.getId());
                    }
                    if (!TextUtils.isEmpty("" + response.body().data.getUrl())) {
                        LogUtil.d("头像2：http://oss.app.example/" + response.body().data.getUrl());
                        CurriculumBeanCacheHelper.saveImage("http://oss.app.example/" + response.body().data.getUrl());
                        Glide.with(PersonalDataActivity.this)
                                .load("http://oss.app.example/" + response.body().data.getUrl())
                                .error(R.mipmap.moren_image)
                                .into(image_user);
                    }
                    // The success toast needs code 200, and other codes still apply the id and url
                    // above without a message.
                    if (200 == response.body().code) {
                        ToastUtils.showLongToast("头像上传成功");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast("头像上传失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ImageHeadRsp>> call, Throwable t) {
                // On a network failure the file is deleted and a failure toast shown, and setHead
                // is not called.
                finalFile.delete();
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showLongToast("头像上传失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * 初始化选择头像的PopupWindow
     */
    private void initPopwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_1, null);
        // A focusable, outside-touchable popup with a background drawable closes on an outside tap
        // or back, which then runs makeWindowLight.
        pop1 = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop1.setFocusable(true); // 每次获取焦点
        pop1.setOutsideTouchable(true); // 点击外部消失
        pop1.setBackgroundDrawable(new ColorDrawable());
        Button btn_ok = (Button) popView.findViewById(R.id.btn_ok);
        Button btn_o = (Button) popView.findViewById(R.id.btn_o);
        Button btn_cancel = (Button) popView.findViewById(R.id.btn_cancel);
        // Each button dismisses first. 拍照 asks for storage and camera under 10001, and 选择相册 asks
        // for storage only under 10002.
        btn_ok.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                pop1.dismiss();
                PermissionGen.with(PersonalDataActivity.this)
                        .addRequestCode(10001)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        )
                        .request();
            }
        });
        btn_o.setOnClickListener(new View.OnClickListener() {//选择相册
            @Override
            public void onClick(View v) {
                pop1.dismiss();
                PermissionGen.needPermission(PersonalDataActivity.this, 10002,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        });
            }
        });
        // Every dismissal, by button, outside tap or back, ends here and undoes makeWindowDark.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                pop1.dismiss();
            }
        });
    }

    /**
     * PermissionGen calls the annotated method whose request code matches. 10001 leads to
     * takePhoto, 10002 to selectPhoto, and a denial of either to showDialog.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void showTip2() {
        showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets PermissionGen reach the @PermissionSuccess and @PermissionFail methods.
        // Without it, neither the photo step nor the tip dialog runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限
     */
    public void showDialog() {
        // Explains the denied camera or storage permission and offers the way to the system
        // settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");


        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package: URI picks this app's detail page, and NEW_TASK starts it in its own
                // task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Cancel does nothing beyond closing the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

    /**
     * 设置window的透明度
     */
    public void makeWindowDark() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Half alpha dims the whole activity while the popup is up.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    /**
     * 取消设置window的透明度
     */
    public void makeWindowLight() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full alpha restores the normal look after the popup closes.
        lp.alpha = 1f;
        window.setAttributes(lp);
    }


}
