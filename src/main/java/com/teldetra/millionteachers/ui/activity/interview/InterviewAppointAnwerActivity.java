/*
 * Shows a homework paper as a horizontal pager of questions, fetched by homework_id when the
 * screen starts, and lets the student move between questions, open the answer sheet screen and
 * submit a "read" record. Pages post PlayMoldEventMsg events over EventBus. onEvent decodes each
 * event by its classify code and then scrolls the pager, edits a question, opens WorkSheetActivity
 * or submits. A classify-7 event sets design-question positions, and the page-change listener
 * reads them to keep paging inside fixed bounds. Leaving through the title back button or a first
 * back-key press asks for confirmation first.
 */
package com.teldetra.millionteachers.ui.activity.interview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.WorkJSDialog;
import com.teldetra.millionteachers.ui.activity.WorkSheetActivity;
import com.teldetra.millionteachers.ui.activity.WorkStateActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.InterViewAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.WorkSaveAnwerRes;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkCacheHelper;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.wximage.GlideImageLoader;
import com.teldetra.millionteachers.widget.wximage.ImagePickerAdapter;
import com.teldetra.millionteachers.widget.wximage.SelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InterviewAppointAnwerActivity extends BaseActivity {
    /**
     * Pager adapter. practice() gives it the question list, and it is redrawn after in-place edits
     * and after some returns from the sheet screen.
     */
    private InterViewAdapter layoutAdapter;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    /**
     * Read from the "homework_id" extra. It is used for the fetch, forwarded to the sheet screen
     * and put into the submitted record.
     */
    String homework_id;
    String anwerNanme;
    @BindView(R.id.mold_time)
    TextView mold_time;
    @BindView(R.id.allmold_time)
    Chronometer allmold_time;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    private RecyclerViewPager mRecyclerView;
    private Context context;
    /**
     * A single instance reused for each submission; praticeInterview overwrites its homework id,
     * time and answer list before every send.
     */
    WorkSaveAnwerRes saveQuestionInfo = new WorkSaveAnwerRes();
    /**
     * Read from the "have_media" extra and only forwarded to WorkSheetActivity.
     */
    String have_media = "";
    /**
     * 创建数据集合
     */
    private Map<String, String> map = new LinkedHashMap<String, String>();

    /**
     * 进行总答题
     */
    List<WorkPraticeTopRsp> myPratic;

    /**
     * 普通题型位置
     */
    int morenmoldpostion = 0;

    /**
     * 结束题型位置
     */
    int endmoldpostion = 0;

    /**
     * 多媒体题型位置
     */
    int duomeitipos = 0;

    /**
     * 设计题位置
     */
    int shejiPostiuon = 0;

    /**
     * 设计题ID
     */
    String myOneQuesid = "";

    /**
     * Created in init and released and nulled in onDestroy.
     */
    MediaPlayer mMediaPlayer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_interview;
    }

    @Override
    public void init() {
        LogUtil.d("时长：" + DateUtils.getTimeHead());
        mMediaPlayer = new MediaPlayer();
        // Clears whatever WorkCacheHelper holds before a new paper is loaded.
        WorkCacheHelper.clear();
        context = InterviewAppointAnwerActivity.this;
        ButterKnife.bind(this);
        // Must be registered before pages can post events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The pager and adapter are built before the fetch starts, so onNext finds layoutAdapter
        // non-null and can hand it the list.
        initViewPager();
        getIntent();
        homework_id = getIntent().getStringExtra("homework_id");
        anwerNanme = getIntent().getStringExtra("work_name");
        have_media = getIntent().getStringExtra("have_media");
        TextView tv = (TextView) findViewById(R.id.my_title_self_title);
        tv.setText("查看作业");
        tv.setVisibility(View.VISIBLE);
        tv.setMaxEms(10);
        ImageView btFinish = (ImageView) findViewById(R.id.img_mycash_back);
        btFinish.setVisibility(View.VISIBLE);
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回手动提交
                WorkJSDialog mLevelDialog = new WorkJSDialog(InterviewAppointAnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        finish();
                    }
                    @Override
                    public void exit() {

                    }
                });
                if (!mLevelDialog.isShowing()) {
                    mLevelDialog.show();
                }
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        // Appending "" turns a missing extra into the text "null" instead of passing null to the
        // request.
        practice(homework_id + "");
        initImagePicker();
    }

    /**
     * 初始化图片
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;

    //初始化选择器
    private void initImagePicker() {
        // The settings go onto the instance from getInstance(): up to maxImgCount (9) images,
        // camera shown, no crop, an 800x800 px crop frame and 1000x1000 output.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);               //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    protected void initViewPager() {
        /**
         * 网络数据展示
         */
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        // Horizontal and not reversed, so each question is one page and pages advance left to
        // right.
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置单页滑动
        mRecyclerView.setSinglePageFling(true);
        // 设置滑动阈值
        mRecyclerView.setFlingFactor(0.5f);
        // 设置触发偏移
        mRecyclerView.setTriggerOffset(0.5F);
        // 子项水平偏移1像素
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new InterViewAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // Clamps paging to the design-question bounds set in onEvent; a bound of 0 counts as
        // unset. Example with shejiPostiuon 1, morenmoldpostion 3 and endmoldpostion 5: swiping
        // forward from 1 to 2 jumps to 3, swiping back from 3 to 2 returns to 1, and landing on 6
        // pulls back to 5.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                if (newPosition > shejiPostiuon && newPosition < morenmoldpostion) {
                    mRecyclerView.scrollToPosition(shejiPostiuon);
                    if (newPosition == shejiPostiuon) {
                        int lastPosition = shejiPostiuon;
                    }
                    // The scroll back to shejiPostiuon always runs first. A forward move then
                    // overrides it and skips to morenmoldpostion, so the pages between the two are
                    // passed over in both directions.
                    if (newPosition > oldPosition && morenmoldpostion != 0) {
                        mRecyclerView.scrollToPosition(morenmoldpostion);
                    }
                } else {
                    //超过设计题最后一题时退回最后一题
                    if (endmoldpostion != 0 && newPosition > endmoldpostion) {
                        mRecyclerView.scrollToPosition(endmoldpostion);
                    }
                }
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });
    }


    /**
     * Shows the choice dialog only while the activity is not finishing, but returns it in either
     * case so the caller can keep or dismiss it.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * @method 加载新作业试卷
     */
    private void practice(String homework_id) {
        // Requests the question list for this homework. bindToLifecycle() ties the listener to
        // this activity's lifecycle.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).questionhomework(homework_id), bindToLifecycle(),
                new ObserverResponseListener<List<WorkPraticeTopRsp>>() {
                    @Override
                    public void onNext(List<WorkPraticeTopRsp> myPratic) {
                        // A null or empty list changes nothing: the chronometer stays stopped and
                        // myPratic keeps its earlier value, which is null on first load.
                        if (myPratic != null && !myPratic.isEmpty()) {
                            allmold_time.start();
                            if (layoutAdapter != null) {
                                layoutAdapter.setDataList(myPratic);
                                InterviewAppointAnwerActivity.this.myPratic = myPratic;
                                // Also stored as the shared static AppConstants.workallmold.
                                AppConstants.workallmold = myPratic;
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no more events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    ArrayList<ImageItem> images = null;

    /**
     * 接受EventBus发来的消息-统计作业用的
     */
    @Subscribe
    public void onEvent(PlayMoldEventMsg msg) {
        // map is replaced at once, before the delayed work runs; the classify-0 branch reads it
        // later to build the list of answered keys.
        map = msg.getMsg();
        // The work is delayed 300 ms on a Handler tied to the posting thread's looper. The
        // branches read the position fields and myPratic when they run, not when the event
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //设计题位置
                if (msg.getClassify() == 7) {
                    if (!TextUtils.isEmpty(msg.getTo_question_id() + "")) {
                        //设计题ID
                        myOneQuesid = msg.getTo_question_id();
                        //设置设计题的位置
                        shejiPostiuon = msg.getPos();
                        //设计题总题位置
                        int mypostion = 0;
                        // If several pages carry the id, the last match wins; if none does, the
                        // value stays 0.
                        for (int i = 0; i < myPratic.size(); i++) {
                            String theSoucrName = myPratic.get(i).getId() + "";
                            if (msg.getTo_question_id().equals(myPratic.get(i).getId() + "")) {
                                mypostion = i;
                            }
                        }
                        morenmoldpostion = mypostion;
                        LogUtil.d("打印设计题：" + mypostion + "");
                        LogUtil.d("打印设计题ID：" + myOneQuesid + "");
                        LogUtil.d("打印设计题ID：" + shejiPostiuon + "");
                        //跳转到对应题号
                        mRecyclerView.scrollToPosition(mypostion);
                        List<String> lunList = new ArrayList<>();
                        String endQuesid = "";
                        // Every item whose first linked id equals myOneQuesid adds all its linked
                        // ids to the same lunList, so two matching items give one combined list.
                        // endQuesid becomes the last id of the last matching item, and each item's
                        // linked list needs at least one entry for get(0).
                        for (int x = 0; x < myPratic.get(msg.getPos()).getItem().size(); x++) {
                            if (myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().get(0).equals(myOneQuesid)) {
                                //轮询进行混排
                                int xunPostion = myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().size();
                                LogUtil.d("打印最后个ID：" + myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().get(xunPostion - 1));
                                endQuesid = myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().get(xunPostion - 1);
                                for (int e = 0; e < myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().size(); e++) {
                                    lunList.add(myPratic.get(msg.getPos()).getItem().get(x).getTo_question_id().get(e));
                                }
                                AppConstants.lunList = lunList;
                                LogUtil.d("显示数据：" + AppConstants.lunList.size());
                            }
                        }
                        //设计题最后一道位置
                        int endpostion = 0;
                        //设计题总题位置
                        for (int i = 0; i < myPratic.size(); i++) {
                            String theSoucrName = myPratic.get(i).getId() + "";
                            //最后判断题
                            if (endQuesid.equals(myPratic.get(i).getId() + "")) {
                                endpostion = i;
                            }
                        }
                        endmoldpostion = endpostion;
                        LogUtil.d("打印设计题最后ID：" + endpostion + "");
                        // Saved as text under the key "endmoldpostion" through
                        // UserBeanCacheHelper.
                        UserBeanCacheHelper.saveString("endmoldpostion", endmoldpostion + "");
                    }
                } else if (msg.getClassify() == 9999) {
                    //设计题位置
                    int setpostion = 0;
                    // Classify 9999 goes back to the design question: the last page whose classify
                    // is 7, or page 0 if there is none.
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getClassify() == 7) {
                            setpostion = i;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + setpostion);
                    mRecyclerView.scrollToPosition(setpostion);
                } else if (msg.getClassify() == 0) {
                    //交卷到排版页面
                    if (!TextUtils.isEmpty(msg.getTo_question_id() + "")) {
                        // Classify 0 with a non-empty id opens the answer sheet with request code
                        // 606. When map is present, its keys are sent as "list" in the map's
                        // iteration order and are also kept in AppConstants.acceptList.
                        if (map == null) {
                            LogUtil.d("交卷打印每天有222222");
                            Intent intent4 = new Intent(InterviewAppointAnwerActivity.this, WorkSheetActivity.class);
                            intent4.putExtra("praticelist", (Serializable)myPratic);
                            intent4.putExtra("anwername", anwerNanme+"");
                            intent4.putExtra("have_media", have_media+"");
                            intent4.putExtra("homework_id", homework_id+"");
                            IntentUtils.startActivityForResult(InterviewAppointAnwerActivity.this, intent4, 606);
                        } else {
                            /* 1、获取Map集合的键的集合 */
                            List<String> keys = new ArrayList<>();
                            /* 2、通过for-in循环Map集合 */
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                keys.add(entry.getKey().toString());
                            }
                            AppConstants.acceptList = keys;
                            Intent intent = new Intent(InterviewAppointAnwerActivity.this, WorkSheetActivity.class);
                            intent.putExtra("list", (Serializable) keys);
                            intent.putExtra("praticelist", (Serializable)myPratic);
                            intent.putExtra("anwername", anwerNanme+"");
                            intent.putExtra("have_media", have_media+"");
                            intent.putExtra("homework_id", homework_id+"");
                            IntentUtils.startActivityForResult(InterviewAppointAnwerActivity.this, intent, 606);
                        }
                    } else {
                        // With an empty id, classify 0 means "next": the last page opens the
                        // sheet, any other page moves one page on. Example with 6 pages: pos 5
                        // opens the sheet, pos 3 goes to 4, and pos 6 or more does nothing.
                        if (msg.getPos() < myPratic.size()) {
                            //判断下一题小于最大试题数
                            if ((msg.getPos() + 1) == myPratic.size()) {
                                Intent intent4 = new Intent(InterviewAppointAnwerActivity.this, WorkSheetActivity.class);
                                intent4.putExtra("praticelist", (Serializable)myPratic);
                                intent4.putExtra("anwername", anwerNanme+"");
                                intent4.putExtra("have_media", have_media+"");
                                intent4.putExtra("homework_id", homework_id+"");
                                IntentUtils.startActivityForResult(InterviewAppointAnwerActivity.this, intent4, 606);
                            } else {
                                mRecyclerView.scrollToPosition(msg.getPos() + 1);
                            }
                        }
                    }
                } else if (msg.getClassify() == 1111) {
                    //打印上一题
                    if(msg.getPos()>endmoldpostion&&endmoldpostion!=0){
                        // Classify 1111 moves to the page in pos. A target beyond a set
                        // endmoldpostion lands on endmoldpostion instead.
                        mRecyclerView.scrollToPosition(endmoldpostion);
                    }else {
                        //到设计题锁死在设计题
                        if(msg.getPos()==shejiPostiuon){
                            // A request for the design page itself is ignored, which locks the
                            // student there. A design page of 0 counts as unset, so in that case
                            // the scroll still happens.
                            if(shejiPostiuon!=0){
                                return;
                            }
                        }
                        mRecyclerView.scrollToPosition(msg.getPos());
                        // Redraws every page after the move.
                        layoutAdapter.notifyDataSetChanged();
                    }
                } else if (msg.getClassify() == 8888) {
                    //设置多媒体的答题信息
                    LogUtil.d("文字内容:" + msg.getTo_question_id());
                    // Classify 8888 puts the text carried in the message's id field into the
                    // question at pos as its content, then redraws.
                    duomeitipos = msg.getPos();
                    WorkPraticeTopRsp onepratic = myPratic.get(duomeitipos);
                    onepratic.setContent(msg.getTo_question_id());
                    myPratic.set(duomeitipos, onepratic);
                    layoutAdapter.notifyDataSetChanged();
                } else if (msg.getClassify() == 666) {
                    // Classify 666 submits the "read" record.
                    LogUtil.d("已阅");
                    praticeInterview();
                }
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 508 carries an id under "answerthequestion". The pager moves to the last page
        // with that id, or to page 0 if no page matches.
        if (resultCode == 508) {
            //返回当前位置
            Bundle backbundle = data.getExtras();
            int pos = 0;
            for (int e = 0; e < myPratic.size(); e++) {
                if (backbundle.getString("answerthequestion").equals(myPratic.get(e).getId() + "")) {
                    pos = e;
                }
            }
            LogUtil.d("返回打印ID：" + pos);
            mRecyclerView.scrollToPosition(pos);
        } else if (resultCode == 509) {
            //重置此位置
            Bundle backbundle = data.getExtras();
            // Result 509 only redraws the pages.
            layoutAdapter.notifyDataSetChanged();
        }
    }

    public void praticeInterview() {
        // The answer list is sent empty and the time blank; only the homework id is filled in.
        ArrayList<WorkSaveAnwerRes.Answer> mUpLoadAnwerinfosist = new ArrayList<>();
        saveQuestionInfo.setHomework_id(homework_id + "");
        //阅读完毕时间
        saveQuestionInfo.setTakeup_time("");
        saveQuestionInfo.setAnswer(mUpLoadAnwerinfosist);
        practiseAnswer(saveQuestionInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; auto-repeats get the default handling.
        // Returning true consumes the press, so the screen closes only through the dialog's
        // confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //返回手动提交
            WorkJSDialog mLevelDialog = new WorkJSDialog(InterviewAppointAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    finish();
                }
                @Override
                public void exit() {

                }
            });
            if (!mLevelDialog.isShowing()) {
                mLevelDialog.show();

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @method 提交答案
     */
    private void practiseAnswer(WorkSaveAnwerRes saveQuestionInfo) {
        // On success it shows a toast, closes WorkStateActivity through AppManager and finishes
        // this screen. onError only logs and onFail only shows a toast, so on failure the screen
        // stays open.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).homeworkanwer(saveQuestionInfo), bindToLifecycle(),
                new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        ToastUtils.showLongToast("恭喜你已阅成功");
                        AppManager.getInstance().killActivity(WorkStateActivity.class);
                        finish();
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
}
