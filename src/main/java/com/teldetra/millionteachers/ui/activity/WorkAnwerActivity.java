/*
 * Runs the homework answering screen: it fetches the question pages for one homework id, shows
 * them one per page in a horizontal pager, and times the session from load to submission. Widgets
 * on the pages report back through PlayMoldEventMsg events, and onEvent picks an action by the
 * event's classify code or by a text tag in its to_question_id. Those actions jump between pages,
 * open the answer sheet, or add, view and delete the video, images and audio of the page stored in
 * duomeitipos. Picked images come back through onActivityResult and are compressed, uploaded and
 * appended to that page. Recordings run through the bottom popup, startRec, endRec and
 * uploadAudioo. A classify 7 event fills shejiPostiuon, morenmoldpostion, endmoldpostion and
 * allzijipostion, and the page-changed listener reads them to redirect swipes around the design
 * question's pages.
 */
package com.teldetra.millionteachers.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.WorkJSDialog;
import com.teldetra.millionteachers.ui.activity.audiolist.AudioListMainActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.WorkLayoutAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.CompressPhotoUtils;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.ProgressRequestBody;
import com.teldetra.millionteachers.util.RecorderManager;
import com.teldetra.millionteachers.util.SharedPreferencesUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkCacheHelper;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.util.interfaces.RecordPermissionListener;
import com.teldetra.millionteachers.util.permission.KbPermission;
import com.teldetra.millionteachers.util.permission.KbPermissionListener;
import com.teldetra.millionteachers.util.permission.KbPermissionUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.wximage.GlideImageLoader;
import com.teldetra.millionteachers.widget.wximage.ImagePickerAdapter;
import com.teldetra.millionteachers.widget.wximage.SelectDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
做答界面
 */
public class WorkAnwerActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, WorkLayoutAdapter.SaveEditListener {
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for both the camera and the album launches of ImageGridActivity;
     * onActivityResult only uploads picker results that arrive with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for ImagePreviewDelActivity, opened from onItemClick; a result with this code
     * only replaces selImageList and uploads nothing.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Horizontal pager with one page per entry of myPratic, so every pager position is also an
     * index into myPratic.
     */
    private RecyclerViewPager mRecyclerView;
    private WorkLayoutAdapter layoutAdapter;
    /**
     * A new recorder is made for each recording in startRec and named by the current time in
     * milliseconds; clear() stops it and sets it back to null.
     */
    private RecorderManager mp3Recorder;
    /**
     * Session clock on the title bar; practice() starts it only after a nonempty question list
     * arrives.
     */
    @BindView(R.id.allmold_time)
    Chronometer allmold_time;
    @BindView(R.id.mold_time)
    TextView mold_time;
    /**
     * Inflated layout of the recording popup; it is also the anchor view passed to showAtLocation
     * when the 音频 event opens the popup.
     */
    private View contentView;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    private PopupWindow popupWindow;
    /**
     * Set to the recorder's absolute file path each time endRec finishes a recording.
     */
    String audiopath = "";
    //答题卡名字
    String anwerNanme;
    //是否录制音频文件
    String have_media = "";
    private ImagePickerAdapter adapter;
    /**
     * onEvent replaces this with the map carried by each event; on submission its keys are copied,
     * in iteration order, into the answer-sheet list.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    //设计题第一个位置
    int morenmoldpostion = 0;
    //最后一个位置
    int endmoldpostion = 0;
    /**
     * Same object as this, assigned in init; the permission and upload callbacks use it for toasts
     * and the settings screen.
     */
    private Context mContext;
    //多媒体位置
    int duomeitipos = 0;
    //设计题第一个位置
    int shejiPostiuon = 0;
    //所有大题集合
    List<WorkPraticeTopRsp> myPratic;
    //当前选择的设计题ID
    String myOneQuesid = "";
    //设计题所有最后一个
    int allzijipostion = 0;
    // 判断是否有权限录音
    private boolean hasRecordRight;
    // 判断是否第一次
    private boolean isNewRecord;
    ImageHeadRsp imageHeadRsp;
    // 时间
    private int rTime;

    /**
     * Created in init, used by play(), and released and set to null in onDestroy.
     */
    MediaPlayer mMediaPlayer;
    //音频时长
    int readuioTime = 0;
    /**
     * Id of the homework whose questions are loaded; also forwarded to WorkSheetActivity.
     */
    String homework_id;

    /**
     * Order matters: the popup is built before anything can show it, the EventBus registration
     * happens before questions load so page events are received, and the pager and adapter exist
     * before practice() hands them data.
     */
    @Override
    public void init() {
        // Start mark for the elapsed time sent with the answer sheet; Integer.valueOf throws if
        // getTimeHead returns text that is not a whole number.
        starttime = Integer.valueOf(DateUtils.getTimeHead());
        animUtil = new AnimUtil();
        mMediaPlayer = new MediaPlayer();
        // Cleared at the start of each session; the 播放视频 branch later reads "<question id>_url"
        // keys from this helper.
        WorkCacheHelper.clear();
        // Builds the recording popup early, so popupWindow and contentView exist before any 音频
        // event tries to show them.
        showPopwindow();
        mContext = this;
        ButterKnife.bind(this);
        // Registration for PlayMoldEventMsg delivery to onEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initViewPager();
        // Both keys are set to the text null here and are overwritten by onEvent once a classify 7
        // event computes allzijipostion and endmoldpostion.
        UserBeanCacheHelper.saveString("sheji_bianjie", "null");
        UserBeanCacheHelper.saveString("endpostion", "null");
        getIntent();
        homework_id = getIntent().getStringExtra("homework_id");
        // "" + anwerNanme below shows the text null in the title when this extra is missing.
        anwerNanme = getIntent().getStringExtra("work_name");//答题名字
        have_media = getIntent().getStringExtra("have_media");
        TextView tv_rightbutton_title = findViewById(R.id.my_title_self_title);
        tv_rightbutton_title.setText("" + anwerNanme);
        tv_rightbutton_title.setVisibility(View.VISIBLE);
        tv_rightbutton_title.setMaxEms(10);
        final ImageView img_back = findViewById(R.id.img_mycash_back);
        img_back.setVisibility(View.VISIBLE);
        // Back arrow in the title bar: asks for confirmation in a WorkJSDialog, and only its
        // continuePlay callback finishes the activity; onKeyDown handles the hardware back key the
        // same way.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkJSDialog workJSDialog = new WorkJSDialog(WorkAnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        finish();
                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!workJSDialog.isShowing()) {
                    workJSDialog.show();
                }
            }
        });
        // The title bar's right button is hidden and blanked on this screen.
        final TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        //题目集合
        practice(homework_id);
        //多媒体初始化
        initImagePicker();
        initWidget();
        //交卷
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endttime = Integer.valueOf(DateUtils.getTimeHead());
                // Elapsed time in getTimeHead's units; for example a start of 100 and an end of
                // 160 sends the extra "60".
                final int time = endttime - starttime;
                if (map != null) {
                    List<String> datalist = new ArrayList<>();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                        datalist.add(entry.getKey().toString());
                    }
                    // The same list is published in AppConstants.acceptList and sent as the "list"
                    // extra.
                    AppConstants.acceptList = datalist;
                    Intent intent = new Intent(WorkAnwerActivity.this, WorkSheetActivity.class);
                    intent.putExtra("list", (Serializable) datalist);
                    intent.putExtra("praticelist", (Serializable) myPratic);
                    intent.putExtra("anwername", "" + anwerNanme);
                    intent.putExtra("have_media", "" + have_media);
                    intent.putExtra("time", "" + time);
                    intent.putExtra("homework_id", "" + homework_id);
                    // WorkSheetActivity answers with result code 508 to jump to a question or 509
                    // to refresh; onActivityResult checks those result codes, not the request
                    // code.
                    IntentUtils.startActivityForResult(WorkAnwerActivity.this, intent, 606);
                }
            }
        });
    }

    /**
     * 初始化viewpager
     */
    protected void initViewPager() {
        // Sets up the question pager; the page-changed listener added here is what keeps swipes
        // from landing inside a design question's pages.
        mRecyclerView = findViewById(R.id.viewpager);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this, XLinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置滚动辅助工具
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        // Shifts any children already attached by 1 pixel horizontally.
        mRecyclerView.offsetChildrenHorizontal(1);
        // The adapter gets the pager itself as well as the context; its data arrives later in
        // practice().
        layoutAdapter = new WorkLayoutAdapter(this, mRecyclerView);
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
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            //跳转到设计题，到指定位置，再跳到后默认位置，如果返回设计题就跳到之前选择的设计题所有子目最后一个位置，
            // 如果返回题目顺序，并没有设计题则跳到下一大题，如果返回顺序是电一题有设计题。点击之前选择的设计题跳道所有设计题的所有子目的最后一个位置，

            //设计题所有子目集合(如果有设计题，并且所有子目大大题大于两个，那么就是最后一个大题的位置），
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                layoutAdapter.notifyDataSetChanged();
                // The first scroll covers backward moves; for forward moves the second scroll
                // replaces it with the jump target, as long as one is set.
                if (newPosition > shejiPostiuon && newPosition < morenmoldpostion) {
                    mRecyclerView.scrollToPosition(shejiPostiuon);
                    if (newPosition == shejiPostiuon) {
                    }
                    if (newPosition > oldPosition && morenmoldpostion != 0) {
                        mRecyclerView.scrollToPosition(morenmoldpostion);
                    }
                } else {
                    // endmoldpostion 0 means no classify 7 event has set it, so no redirect is
                    // done past the design block.
                    if (endmoldpostion == 0) {
                    } else {
                        // newPosition + 1 <= size holds for every real page; the redirect applies
                        // only to positions after endmoldpostion.
                        if (newPosition > endmoldpostion && newPosition + 1 <= myPratic.size()) {
                            //设计题最后一个跳到下一大题
                            if (newPosition > allzijipostion) {
                            } else {
                                // Going backward inside the block returns to endmoldpostion, the
                                // page of the design item's last id.
                                if (oldPosition > newPosition) {
                                    mRecyclerView.scrollToPosition(endmoldpostion);
                                } else if (newPosition > endmoldpostion && newPosition < allzijipostion) {
                                    //回弹到
                                    if ((allzijipostion + 1) == myPratic.size()) {
                                        mRecyclerView.scrollToPosition(endmoldpostion);
                                    } else {
                                        mRecyclerView.scrollToPosition(allzijipostion + 1);
                                    }
                                } else {
                                    // Reached for a forward arrival at allzijipostion itself: a
                                    // page with is_special 1 returns to endmoldpostion, any other
                                    // page moves one past allzijipostion.
                                    if (myPratic.get(newPosition).getIs_special() == 1) {
                                        mRecyclerView.scrollToPosition(endmoldpostion);
                                    } else {
                                        mRecyclerView.scrollToPosition((allzijipostion + 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    /**
     * Configures the shared ImagePicker instance. maxImgCount still holds its initial value of 9
     * here; showImageChooser later lowers the limit by the images a page already has.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Images are loaded through Glide; cropping is off, so the focus and output sizes below
        // only matter if crop is turned on.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Creates the image adapter over selImageList with a limit of 9 and registers this activity as
     * its click listener, which opens the preview in onItemClick.
     */
    private void initWidget() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // selImageList holds only the images from the latest picker or preview result, never the
        // images already saved on a page.
        selImageList = new ArrayList<>();
        selImageList.clear();
        maxImgCount = 9;
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shows the chooser only while the activity is not finishing; the dialog is returned in either
     * case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The 拍照/相册 chooser for a question's pictures, with or without asking for permissions first.
     */
    private void showImageChooser(final int finalNowimagesize) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both choices use REQUEST_CODE_SELECT, so camera and album results go through the
                // same compress-and-upload path in onActivityResult.
                switch (position) {
                    case 0: // 直接调起相机
                        // The camera and album limits both count the images already on the page.
                        // For example, 4 images on the page give a limit of 9 - 4 = 5.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - finalNowimagesize);
                        //打开拍照
                        Intent intent = new Intent(WorkAnwerActivity.this, ImageGridActivity.class);
                        // The TAKE extra set to true asks ImageGridActivity to start with the
                        // camera, as the comment above says.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //打开相册
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - finalNowimagesize);
                        Intent intent1 = new Intent(WorkAnwerActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * 题目总集合
     */
    private void practice(String homework_id) {
        // Loads the question pages for the homework through ServiceApi.questionhomework;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).questionhomework(homework_id),
                this.<BaseResponse<List<WorkPraticeTopRsp>>>bindToLifecycle(),
                new ObserverResponseListener<List<WorkPraticeTopRsp>>() {
                    @Override
                    public void onNext(List<WorkPraticeTopRsp> data) {
                        // An empty or null list leaves the pager blank, the clock stopped and
                        // myPratic null.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        allmold_time.start();
                        // initViewPager runs earlier in init, so the adapter is set by now and the
                        // list is stored in myPratic and in AppConstants.workallmold as well.
                        if (layoutAdapter != null) {
                            layoutAdapter.setDataList(data);
                            myPratic = data;
                            AppConstants.workallmold = data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onFail(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clear();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void SaveEdit(int classId, String editstr) {

    }

    /**
     * Receives message 3 from the runnable r once per second; msg.obj is the boxed rTime, shown on
     * the recorder as seconds followed by a double-prime mark.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    Log.e("tag", "msg.obj=" + msg.obj);
                    mp3Recorder.setTime(msg.obj.toString() + "＂");  // 录音时间，单位秒
                    break;
            }
        }
    };

    @Subscribe
    public void onEvent(final PlayMoldEventMsg msg) {
        map = msg.getMsg();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Design question: find the page for to_question_id, jump there, and record the
                // boundaries the pager listener uses.
                if (msg.getClassify() == 7) {
                    //设计题跳到指定位置
                    if (!TextUtils.isEmpty("" + msg.getTo_question_id())) {
                        myOneQuesid = msg.getTo_question_id();
                        // shejiPostiuon becomes msg.getPos(), so the two name the same page in the
                        // code below.
                        shejiPostiuon = msg.getPos();
                        int sheji = 0;
                        // Keeps the last matching page; with no match sheji stays 0 and the scroll
                        // goes to the first page.
                        for (int i = 0; i < myPratic.size(); i++) {
                            String id = "" + myPratic.get(i).getId();
                            if (msg.getTo_question_id().equals("" + myPratic.get(i).getId())) {
                                sheji = i;
                            }
                        }
                        //跳转设计题位置
                        morenmoldpostion = sheji;
                        LogUtil.d("打印设计题：" + sheji);
                        LogUtil.d("打印设计题ID：" + myOneQuesid);
                        LogUtil.d("打印设计题ID：" + shejiPostiuon);
                        mRecyclerView.scrollToPosition(sheji);
                        List<String> datalist = new ArrayList<>();
                        String lastQuesid = "";
                        // Finds the item on page msg.getPos() whose first to_question_id is
                        // myOneQuesid. Every to_question_id list on that page must be nonempty, or
                        // get(0) throws. lastQuesid takes the last id of the matching list, and the
                        // whole list is stored in AppConstants.lunList.
                        for (int i = 0; i < myPratic.get(msg.getPos()).getItem().size(); i++) {
                            if (myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(0).
                                    equals(myOneQuesid)
                                    ) {
                                int listsize = myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().size();
                                LogUtil.d("打印最后个ID：" + myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(listsize - 1));
                                //设计题所有大题，第二个大题要显示增加编辑界面
                                lastQuesid = myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(listsize - 1);
                                for (int j = 0; j < myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().size(); j++) {
                                    datalist.add(myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(j));
                                }
                                AppConstants.lunList = datalist;
                            }
                        }

                        // The boundary comes from the last item on the design page and the last id
                        // in its to_question_id list; for example, if that id is on page 11,
                        // allzijipostion becomes 11.
                        if (myPratic.get(shejiPostiuon).getItem() != null && !myPratic.get(shejiPostiuon).getItem().isEmpty() && myPratic.get(shejiPostiuon).getItem().size() > 0) {
                            //设计题最后一个大题最后小题
                            int bigsizeayou = myPratic.get(shejiPostiuon).getItem().size();
                            String bigxiaoti = "";
                            if (myPratic.get(shejiPostiuon).getItem().get(bigsizeayou - 1).getTo_question_id() != null &&
                                    !myPratic.get(shejiPostiuon).getItem().get(bigsizeayou - 1).getTo_question_id().isEmpty() &&
                                    myPratic.get(shejiPostiuon).getItem().get(bigsizeayou - 1).getTo_question_id().size() > 0) {
                                int xiaotisizie = myPratic.get(msg.getPos()).getItem().get(bigsizeayou - 1).getTo_question_id().size();
                                bigxiaoti = myPratic.get(msg.getPos()).getItem().get(bigsizeayou - 1).getTo_question_id().get(xiaotisizie - 1);
                                LogUtil.d("打印设计题最好最后个ID：" + bigxiaoti);
                                //获取设计题最后一个大题最后一个小题所有位置
                                int allxiaotiPostiotn = 0;
                                // Keeps the last page whose id matches; with no match
                                // allzijipostion is 0.
                                for (int i = 0; i < myPratic.size(); i++) {
                                    if (myPratic.get(msg.getPos()).getItem().get(bigsizeayou - 1).getTo_question_id().get(xiaotisizie - 1).equals("" + myPratic.get(i).getId())) {
                                        allxiaotiPostiotn = i;
                                    }
                                }
                                allzijipostion = allxiaotiPostiotn;
                                LogUtil.d("打印设计题最好最后个ID：" + allzijipostion);
                                // Stored as text under sheji_bianjie, in place of the null written
                                // in init.
                                UserBeanCacheHelper.saveString("sheji_bianjie", allzijipostion + "");
                            }
                        }


                        // endmoldpostion is the page index of lastQuesid. It is 0 when lastQuesid is empty or
                        // matches no page, and the pager listener treats 0 as "no redirect".
                        int zizipostion = 0;
                        for (int i = 0; i < myPratic.size(); i++) {
                            String id = "" + myPratic.get(i).getId();
                            if (lastQuesid.equals("" + myPratic.get(i).getId())) {
                                zizipostion = i;
                            }
                        }
                        //最后一个ID位置
                        endmoldpostion = zizipostion;
                        LogUtil.d("打印设计题最后ID：" + endmoldpostion);
                        // Stored as text under endpostion, in place of the null written in init.
                        UserBeanCacheHelper.saveString("endpostion", "" + endmoldpostion);
                    }
                } else if (msg.getClassify() == 9999) {
                    //重新设计回到ID指定位置
                    int shejiid = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getClassify() == 7) {
                            shejiid = i;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + shejiid);
                    mRecyclerView.scrollToPosition(shejiid);
                } else if (msg.getClassify() == 0) {
                    // Submission event: sends the answered keys, the full page list, the name, the
                    // media flag, the elapsed time and the homework id to WorkSheetActivity, as
                    // the submit button does.
                    if (!TextUtils.isEmpty("" + msg.getTo_question_id())) {
                        if (map != null) {
                            List<String> datalist = new ArrayList<>();
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                datalist.add(entry.getKey().toString());
                            }
                            AppConstants.acceptList = datalist;
                            endttime = Integer.valueOf(DateUtils.getTimeHead());
                            final int time = endttime - starttime;
                            Intent intent = new Intent(WorkAnwerActivity.this, WorkSheetActivity.class);
                            intent.putExtra("list", (Serializable) datalist);
                            intent.putExtra("praticelist", (Serializable) myPratic);
                            intent.putExtra("anwername", "" + anwerNanme);
                            intent.putExtra("time", "" + time);
                            intent.putExtra("have_media", "" + have_media);
                            intent.putExtra("homework_id", "" + homework_id);
                            IntentUtils.startActivityForResult(WorkAnwerActivity.this, intent, 606);
                            // Ends only this delayed runnable; the activity stays open beneath the
                            // answer sheet.
                            return;
                        } else {
                            LogUtil.d("交卷打印每天有222222");
                            endttime = Integer.valueOf(DateUtils.getTimeHead());
                            final int time = endttime - starttime;
                            if (map != null) {
                                List<String> datalist = new ArrayList<>();
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                                    datalist.add(entry.getKey().toString());
                                }
                                AppConstants.acceptList = datalist;
                                Intent intent = new Intent(WorkAnwerActivity.this, WorkSheetActivity.class);
                                intent.putExtra("list", (Serializable) datalist);
                                intent.putExtra("praticelist", (Serializable) myPratic);
                                intent.putExtra("anwername", "" + anwerNanme);
                                intent.putExtra("have_media", "" + have_media);
                                intent.putExtra("time", "" + time);
                                intent.putExtra("homework_id", "" + homework_id);
                                IntentUtils.startActivityForResult(WorkAnwerActivity.this, intent, 606);
                            }
                        }
                    } else {
                        //下一大题
                        if (msg.getPos() < myPratic.size()) {
                            if (msg.getPos() + 1 == myPratic.size()) {
                                // 交卷
                                endttime = Integer.valueOf(DateUtils.getTimeHead());
                                final int time = endttime - starttime;
                                if (map != null) {
                                    List<String> datalist = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : map.entrySet()) {
                                        System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                                        datalist.add(entry.getKey().toString());
                                    }
                                    AppConstants.acceptList = datalist;
                                    Intent intent = new Intent(WorkAnwerActivity.this, WorkSheetActivity.class);
                                    intent.putExtra("list", (Serializable) datalist);
                                    intent.putExtra("praticelist", (Serializable) myPratic);
                                    intent.putExtra("anwername", "" + anwerNanme);
                                    intent.putExtra("have_media", "" + have_media);
                                    intent.putExtra("time", "" + time);
                                    intent.putExtra("homework_id", "" + homework_id);
                                    IntentUtils.startActivityForResult(WorkAnwerActivity.this, intent, 606);
                                }
                            } else {
                                mRecyclerView.scrollToPosition(msg.getPos() + 1);
                            }

                        }
                    }
                } else if (msg.getClassify() == 1111) {
                    //收起跳回设计题
                    if (msg.getPos() > endmoldpostion && endmoldpostion != 0) {
                        //设计题到最后一个，跳到大题，重新绘制
                        mRecyclerView.scrollToPosition(endmoldpostion);
                    } else if (msg.getPos() == shejiPostiuon && shejiPostiuon != 0) {
                    } else {
                        mRecyclerView.scrollToPosition(msg.getPos());
                        layoutAdapter.notifyDataSetChanged();
                    }
                } else if (msg.getClassify() == 8888) {
                    // Replaces the page's content with the text carried in to_question_id, then
                    // redraws.
                    duomeitipos = msg.getPos();
                    WorkPraticeTopRsp workPraticeTopRsp = myPratic.get(duomeitipos);
                    workPraticeTopRsp.setContent(msg.getTo_question_id());
                    myPratic.set(duomeitipos, workPraticeTopRsp);
                    layoutAdapter.notifyDataSetChanged();
                } else if (msg.getTo_question_id().equals("视频")) {
                    duomeitipos = msg.getPos();
                    String questionid = "";
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getId() == msg.mypraticeId()) {
                            questionid = "" + myPratic.get(i).getId();
                        }
                    }
                    LogUtil.d("视频题的ID：" + questionid);
                    if (KbPermissionUtils.needRequestPermission()) {
                        final String finalQuestionid = questionid;
                        KbPermission.with(WorkAnwerActivity.this)
                                .requestCode(200)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.READ_PHONE_STATE)
                                .callBack(new KbPermissionListener() {
                                    @Override
                                    public void onPermit(int requestCode, String... permission) {
                                        startUploadVideoActivity(finalQuestionid);
                                    }

                                    @Override
                                    public void onCancel(int requestCode, String... permission) {
                                        // A refused permission sends the user to the settings
                                        // screen; nothing is opened.
                                        KbPermissionUtils.goSetting(mContext);
                                    }
                                }).send();
                    } else {
                        startUploadVideoActivity(questionid);
                    }
                } else if (msg.getTo_question_id().equals("图片")) {
                    duomeitipos = msg.getPos();
                    String questionid = "";
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getId() == msg.mypraticeId()) {
                            questionid = "" + myPratic.get(i).getId();
                        }
                    }
                    LogUtil.d("ID：" + questionid);
                    //添加图片
                    WorkPraticeTopRsp tppicture = myPratic.get(duomeitipos);
                    int nowimagesize = 0;
                    if (tppicture.getImaghelist() == null || tppicture.getImaghelist().isEmpty() || tppicture.getImaghelist().size() <= 0) {
                        //增加图片还是显示一个，编辑，删除
                    } else {
                        nowimagesize = tppicture.getImaghelist().size();
                    }
                    if (KbPermissionUtils.needRequestPermission()) {
                        final int finalNowimagesize = nowimagesize;
                        KbPermission.with(WorkAnwerActivity.this)
                                .requestCode(200)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.CAMERA)
                                .callBack(new KbPermissionListener() {
                                    @Override
                                    public void onPermit(int requestCode, String... permission) {
                                        showImageChooser(finalNowimagesize);
                                    }

                                    @Override
                                    public void onCancel(int requestCode, String... permission) {
                                        KbPermissionUtils.goSetting(mContext);
                                    }
                                }).send();
                    } else {
                        showImageChooser(nowimagesize);
                    }
                } else if (msg.getTo_question_id().equals("音频")) {
                    // Audio answer: opens the recording popup at the bottom, resets it to the idle
                    // state and dims the window; the microphone permission is asked for first when
                    // needed.
                    duomeitipos = msg.getPos();
                    if (KbPermissionUtils.needRequestPermission()) {
                        KbPermission.with(WorkAnwerActivity.this)
                                .requestCode(200)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .callBack(new KbPermissionListener() {
                                    @Override
                                    public void onPermit(int requestCode, String... permission) {
                                        popupWindow.showAtLocation(contentView,
                                                Gravity.BOTTOM, 0, 0);
                                        audiotype = 0;
                                        toggleBright();
                                    }

                                    @Override
                                    public void onCancel(int requestCode, String... permission) {
                                        KbPermissionUtils.goSetting(mContext);
                                    }
                                }).send();
                    } else {
                        popupWindow.showAtLocation(contentView,
                                Gravity.BOTTOM, 0, 0);
                        audiotype = 0;
                        toggleBright();
                    }


                } else if (msg.getTo_question_id().equals("播放视频")) {
                    // Opens the page's uploaded video from the cached "<page id>_url" entry,
                    // prefixed with the media server's base address, in AudioListMainActivity with
                    // an empty title.
                    duomeitipos = msg.getPos();
                    if (!TextUtils.isEmpty("" + WorkCacheHelper.getString(myPratic.get(duomeitipos).getId() + "_url"))) {
                        if (WorkCacheHelper.getString(myPratic.get(duomeitipos).getId() + "_url") != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_name", "");
                            bundle.putSerializable("video_url", "http://oss.media-host.example/" + WorkCacheHelper.getString(myPratic.get(duomeitipos).getId() + "_url"));
                            IntentUtils.openActivity(WorkAnwerActivity.this, AudioListMainActivity.class, bundle);
                        }
                    }
                } else if (msg.getTo_question_id().equals("播放音频")) {
                    // Opens WorkLuyinActivity with the full address of the page's audio; nothing
                    // happens if the page has no AudioBean.
                    duomeitipos = msg.getPos();
                    if (myPratic.get(duomeitipos).getAudiobean() != null) {
                        LogUtil.d("音频位置：" + myPratic.get(duomeitipos).getAudiobean().getUrl());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("audiopath", "http://oss.media-host.example/" + myPratic.get(duomeitipos).getAudiobean().getUrl());
                        IntentUtils.openActivity(WorkAnwerActivity.this, WorkLuyinActivity.class, bundle);
                    }
                } else if (msg.getTo_question_id().contains("浏览图片")) {
                    // The last character of the tag is the image index, for example "浏览图片3" opens
                    // the viewer at index 3; so only indexes 0 to 9 are reachable, and a non-digit
                    // makes Integer.valueOf throw.
                    duomeitipos = msg.getPos();
                    String last = msg.getTo_question_id().substring(msg.getTo_question_id().length() - 1);
                    int positionimag = Integer.valueOf(last);
                    List<WorkPraticeTopRsp.ImageBean> imglist = myPratic.get(duomeitipos).getImaghelist();
                    List<MultiplexImage> images = new ArrayList<>();
                    // Builds the viewer list from every image on the page, each url prefixed with
                    // the media server's base address, in the page's own order.
                    for (int i = 0; i < imglist.size(); i++) {
                        String imgurl = "http://oss.media-host.example/" + imglist.get(i).getUrl();
                        images.add(new MultiplexImage(imgurl, null, 1));
                    }
                    Mango.setImages(images);
                    Mango.setPosition(positionimag);
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {
                            Log.d("Mango", "select: " + position);
                        }
                    });
                    // Failures from Mango.open are printed and swallowed, so the screen stays
                    // where it is.
                    try {
                        Mango.open(WorkAnwerActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.getTo_question_id().contains("删除视频")) {
                    // Video deletion only redraws the pages; the page data is not changed here.
                    layoutAdapter.notifyDataSetChanged();
                } else if (msg.getTo_question_id().contains("删除图片")) {
                    duomeitipos = msg.getPos();
                    WorkPraticeTopRsp workPraticeTopRsp1 = myPratic.get(duomeitipos);
                    List<WorkPraticeTopRsp.ImageBean> imageBeanList = workPraticeTopRsp1.getImaghelist();
                    // The last character picks the image to delete, for example "删除图片2" removes
                    // the third image; the page's own list is edited in place.
                    int position = Integer.valueOf(msg.getTo_question_id().substring(msg.getTo_question_id().length() - 1));
                    imageBeanList.remove(position);
                    workPraticeTopRsp1.setImaghelist(imageBeanList);
                    myPratic.set(duomeitipos, workPraticeTopRsp1);
                    layoutAdapter.notifyDataSetChanged();
                } else if (msg.getTo_question_id().contains("删除音频")) {
                    LogUtil.d("删除音频");
                    duomeitipos = msg.getPos();
                    // The audio is cleared by installing an AudioBean with empty url and time and
                    // id 0, not by removing the bean.
                    WorkPraticeTopRsp workPraticeTopRsp2 = myPratic.get(duomeitipos);
                    WorkPraticeTopRsp.AudioBean audioBean = new WorkPraticeTopRsp.AudioBean();
                    audioBean.setUrl("");
                    audioBean.setAudio_time("");
                    audioBean.setId(0);
                    workPraticeTopRsp2.setAudiobean(audioBean);
                    myPratic.set(duomeitipos, workPraticeTopRsp2);
                    layoutAdapter.notifyDataSetChanged();
                }
            }
        }, 300);
    }

    /**
     * Last list returned by the picker or preview; only used inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 508 from the answer sheet names a question id under answerthequestion; the pager scrolls
        // to the last page with that id, or to page 0 if none matches.
        if (resultCode == 508) {
            Bundle bundle = data.getExtras();
            int noposion = 0;
            for (int i = 0; i < myPratic.size(); i++) {
                if (bundle.getString("answerthequestion").equals(myPratic.get(i).getId() + "")) {
                    noposion = i;
                }
            }
            LogUtil.d("返回打印ID：" + noposion);
            mRecyclerView.scrollToPosition(noposion);
        } else if (resultCode == 509) {
            // 509 from the answer sheet or the video screen only redraws the pages.
            data.getExtras();
            layoutAdapter.notifyDataSetChanged();
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A new pick replaces selImageList, so only the new images are compressed and
            // uploaded; images already on the page are kept by the upload callback.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = new ArrayList<ImageItem>();
                images.clear();
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    LogUtil.d("打印：" + selImageList.size());
                    List<String> listimage = new ArrayList<>();
                    for (int i = 0; i < selImageList.size(); i++) {
                        listimage.add(selImageList.get(i).path);
                    }
                    // Compresses the picked files first and uploads the compressed paths through a
                    // Handler post once compression reports success.
                    new CompressPhotoUtils().CompressPhoto(this, listimage, new CompressPhotoUtils.CompressCallBack() {
                        @Override
                        public void success(List<String> imgPaths) {
                            LogUtil.d("执行完毕>>>" + imgPaths.size());
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    upLoad2Server(imgPaths);
                                }
                            });
                        }
                    });
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回
            // A preview result only updates selImageList and the adapter; the page's saved images
            // are not touched.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    /**
     * Opens the video picker for one question with request code 606, so its result codes reach the
     * same branches as the answer sheet's; the screen slides in from the bottom.
     */
    private void startUploadVideoActivity(String questinid) {
        Intent intent = new Intent(mContext, WorkSlectVideosActivity.class);
        intent.putExtra("questionid", "" + questinid);
        IntentUtils.startActivityForResult(this, intent, 606);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Images from the latest picker or preview result only; cleared and refilled on each result.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Upper bound on images per page; the chooser's limit is this minus the page's current count.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_anwer;
    }

    //多媒体所选位置
    int audiotype = 0;

    @Override
    public void onItemClick(View view, int position) {
        //打开预览
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * Start and end marks from DateUtils.getTimeHead; their difference is sent as the time extra
     * on every submission.
     */
    int starttime = 0;
    int endttime = 0;

    /**
     * Uploads compressed images as a multipart form and appends the returned images to page
     * duomeitipos. Form parts are numbered from 1: three paths become file_1, file_2 and file_3
     * with a total of "3". A progress dialog stays up until the response or failure arrives.
     */
    private void upLoad2Server(List<String> imgurls) {
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 1; i < imgurls.size() + 1; i++) {
            File file = new File(imgurls.get(i - 1));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file_" + i, file.getPath(), requestBody);
            LogUtil.d("打印：file_" + i);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        String imageCount = imgurls.size() + "";
        // The same "1" body is passed for the type argument and the last two arguments of
        // uploadMemberIcon.
        final RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        final RequestBody total = RequestBody.create(MediaType.parse("multipart/form-data"), imageCount);
        final Call<BaseResponse<List<ImageHeadRsp>>> responseCall = HttpMethods.getInstance().getApi(ServiceApi.class).uploadMemberIcon(total, type, parts, type, type);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                responseCall.enqueue(new Callback<BaseResponse<List<ImageHeadRsp>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<ImageHeadRsp>>> call, Response<BaseResponse<List<ImageHeadRsp>>> response) {
                        LogUtil.d("执行多张图片上传");
                        OtherDialogMaker.dismissProgressDialog();
                        // Success needs a body with code 200. The page's new list is a copy of its
                        // existing images followed by the returned ones, so a page with 2 images
                        // and 3 uploads ends with 5.
                        if (response.body() != null && 200 == response.body().code) {
                            ToastUtils.showLongToast("图片上传成功");
                            WorkPraticeTopRsp workPraticeTopRsp = myPratic.get(duomeitipos);
                            List<WorkPraticeTopRsp.ImageBean> imageBeans = new ArrayList<>();
                            if (workPraticeTopRsp.getImaghelist() == null || workPraticeTopRsp.getImaghelist().isEmpty() || workPraticeTopRsp.getImaghelist().size() <= 0) {

                            } else {
                                for (int j = 0; j < workPraticeTopRsp.getImaghelist().size(); j++) {
                                    WorkPraticeTopRsp.ImageBean imageBean = new WorkPraticeTopRsp.ImageBean();
                                    imageBean.setId(workPraticeTopRsp.getImaghelist().get(j).getId());
                                    imageBean.setUrl(workPraticeTopRsp.getImaghelist().get(j).getUrl());
                                    imageBeans.add(imageBean);
                                }
                            }
                            for (int i = 0; i < response.body().data.size(); i++) {
                                WorkPraticeTopRsp.ImageBean imageBean = new WorkPraticeTopRsp.ImageBean();
                                imageBean.setId(response.body().data.get(i).getId());
                                imageBean.setUrl(response.body().data.get(i).getUrl());
                                imageBeans.add(imageBean);
                            }
                            LogUtil.d("打印" + imageBeans.size());
                            workPraticeTopRsp.setImaghelist(imageBeans);
                            myPratic.set(duomeitipos, workPraticeTopRsp);
                            layoutAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLongToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<ImageHeadRsp>>> call, Throwable t) {
                        // On a network failure the dialog closes and the page keeps its old
                        // images.
                        OtherDialogMaker.dismissProgressDialog();
                        ToastUtils.showLongToast("图片上传失败");
                        t.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Builds the recording popup once; the activity reuses it for every recording. Outside touches
     * don't close it, and dispatchTouchEvent blocks touches to the activity while it is showing.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_pupwindow_luyin, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //手动设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Each dismissal flips the window dimming back, pairing with the toggleBright call made
        // when the popup opens; the timeout and the successful audio upload also dismiss it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        ImageView paypass_close = (ImageView) contentView.findViewById(R.id.paypass_close);
        final ImageView text_srart = (ImageView) contentView.findViewById(R.id.text_srart);
        final TextView text_type = (TextView) contentView.findViewById(R.id.text_type);
        final Chronometer mo_time = (Chronometer) contentView.findViewById(R.id.mo_time);
        text_srart.setBackgroundResource(R.mipmap.start_audio);
        // Close button: while idle it closes the popup, stops any started recorder without
        // uploading and zeroes the recording time; while recording it refuses with a toast.
        paypass_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audiotype == 0) {
                    text_srart.setBackgroundResource(R.mipmap.start_audio);
                    text_type.setText("单击录制");
                    //断开关闭
                    popupWindow.dismiss();
                    mtendRec();
                    mo_time.stop();
                    mo_time.setBase(SystemClock.elapsedRealtime());
                } else if (audiotype == 1) {
                    ToastUtils.showLongToast("如需关闭请先停止录音");
                }
            }
        });
        text_srart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start: if the recorder failed to start, isNewRecord is false and the popup stays
                // idle; otherwise the label, icon and clock switch to the recording state.
                if (audiotype == 0) {
                    startRec();
                    if (!isNewRecord) {
                        return;
                    }
                    text_type.setText("单击完成");
                    text_srart.setBackgroundResource(R.mipmap.end_audio);
                    audiotype = 1;
                    mo_time.setBase(SystemClock.elapsedRealtime());
                    mo_time.start();
                    mo_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        @Override
                        public void onChronometerTick(Chronometer cArg) {
                            // Elapsed time since the clock's base in milliseconds; past 300 *
                            // 1000, five minutes, the recording is stopped, the popup closed and
                            // the file uploaded.
                            long time = SystemClock.elapsedRealtime() - cArg.getBase();
                            // 录音最长五分钟
                            if (time > (300 * 1000)) {
                                cArg.stop();
                                mo_time.stop();
                                mo_time.setBase(SystemClock.elapsedRealtime());
                                popupWindow.dismiss();
                                ToastUtils.showLongToast("时间到");
                                endRec();
                            }
                        }
                    });
                } else {
                    // The stop branch ends the recording and uploads it through endRec. audiotype
                    // is set back to 0 here, so the popup can be closed or a new recording started.
                    audiotype = 0;
                    text_type.setText("单击录制");
                    text_srart.setBackgroundResource(R.mipmap.start_audio);
                    mo_time.stop();
                    mo_time.setBase(SystemClock.elapsedRealtime());
                    endRec();
                }
            }
        });
    }

    /**
     * Starts a new recording. The recorder's permission callback posts the runnable r, which
     * starts the one-second counter; if start throws an IOException the counter is removed, rTime
     * is reset and a toast is shown.
     */
    private void startRec() {
        // isNewRecord is set here and cleared only when the recorder fails to start. Its only job
        // is to stop endRec and mtendRec from touching a recorder that was never started.
        isNewRecord = true;
        LogUtil.d("松开结束");
        mp3Recorder = RecorderManager.getInstance("" + System.currentTimeMillis(), new RecordPermissionListener() {
            @Override
            public void hasRecordRight() {
                hasRecordRight = true;
                mHandler.post(r);
            }

            @Override
            public void noRecordRight() {
                hasRecordRight = false;
                LogUtil.d("按住说话");
                Toast.makeText(WorkAnwerActivity.this, "您无录音权限", Toast.LENGTH_SHORT).show();
            }
        });

        //开始录音
        try {
            mp3Recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            isNewRecord = false;
            mHandler.removeCallbacks(r);
            rTime = 0;
            Toast.makeText(WorkAnwerActivity.this, "录音启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void endRec() {
        // Skipped when no recorder was started. Stops recording and counting, copies rTime into
        // readuioTime before zeroing it so the upload response can store the length, records path
        // and time in SharedPreferences, then uploads.
        if (isNewRecord) {
            LogUtil.d("按住说话");
            mp3Recorder.stop();
            mHandler.removeCallbacks(r);
            upLoadRecord();
            readuioTime = rTime;
            LogUtil.d("音频时长:" + rTime);
            LogUtil.d("音频时长:" + readuioTime);
            rTime = 0;
            SharedPreferencesUtil.setSetting(this, mp3Recorder.getAbsolutePath(), mp3Recorder.getTime());
            audiopath = mp3Recorder.getAbsolutePath();
            Log.d("大一佛寺1", "图片路径file》》》》》" + mp3Recorder.mRecorderFile);
            Log.d("大一佛寺2", "图片路径file》》》》》" + mp3Recorder.getAbsolutePath());
            Log.d("大一佛寺3", "图片路径file》》》》》" + mp3Recorder.getRecordFilePath());
            uploadAudioo();
        }
    }

    private void mtendRec() {
        // Discard path used by the close button: stops the recorder and counter like endRec but
        // sets both time fields to 0 and uploads nothing.
        if (isNewRecord) {
            LogUtil.d("按住说话");
            mp3Recorder.stop();
            mHandler.removeCallbacks(r);
            upLoadRecord();
            readuioTime = 0;
            rTime = 0;

        }
    }

    /**
     * Only logs whether the recorder's file exists; nothing else depends on it.
     */
    private void upLoadRecord() {
        if (!mp3Recorder.mRecorderFile.exists()) {
            Log.e("main", "no exists!");
        } else {
            Log.e("tag", "record success!");
        }
    }

    /**
     * Sends the current rTime as message 3, then counts up and reposts itself one second later:
     * the first run sends 0, the next sends 1 after a second. Removing this runnable first keeps
     * only one pending copy.
     */
    private Runnable r = new Runnable() {
        @Override
        public void run() {
            mHandler.sendMessage(Message.obtain(mHandler, 3, rTime));
            rTime++;
            mHandler.removeCallbacks(this);
            long delay = 1000;
            mHandler.postDelayed(this, delay);
        }
    };

    private void clear() {
        // Stops any live recorder and drops every pending message and callback, which also ends
        // the second counter.
        if (mp3Recorder != null) {
            mp3Recorder.stop();
            mp3Recorder = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /*
     *上传音频
     **/
    private void uploadAudioo() {
        ProgressRequestBody fileBody = new ProgressRequestBody(mp3Recorder.mRecorderFile, "image/*", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Log.e("上传：", "onProgressUpdate: " + percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });

        MultipartBody.Part part = MultipartBody.Part.createFormData
                ("Upload[file]", mp3Recorder.getRecordFilePath(), fileBody);
        final RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "4");
        MultipartBody.Part filecover = MultipartBody.Part.createFormData("Upload[coverfile]", "", RequestBody.create(MediaType.parse("image/*"), ""));
        final Call<BaseResponse<ImageHeadRsp>> responseCall = HttpMethods.getInstance().getApi(ServiceApi.class).modifyUserInfo(type, type, part, filecover, type, type);
        responseCall.enqueue(new Callback<BaseResponse<ImageHeadRsp>>() {
            @Override
            public void onResponse(Call<BaseResponse<ImageHeadRsp>> call, Response<BaseResponse<ImageHeadRsp>> response) {
                Log.d("打印：", response.isSuccessful() + "");
                Log.d("打印：", response + "");

                // A body code of 200 is required before the popup closes and the page's
                // AudioBean is replaced. readuioTime is zeroed afterwards, whether or not an id
                // came back.
                if (response.body() != null && 200 == response.body().code) {
                    Toast.makeText(mContext, "音频上传成功", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    LogUtil.d("音频时长:" + readuioTime);
                    //刷新试题
                    WorkPraticeTopRsp workPraticeTopRsp = myPratic.get(duomeitipos);
                    WorkPraticeTopRsp.AudioBean audioBean = new WorkPraticeTopRsp.AudioBean();
                    if (TextUtils.isEmpty(response.body().data.getId() + "")) {

                    } else {
                        audioBean.setId(response.body().data.getId());
                        audioBean.setUrl(response.body().data.getUrl());
                        audioBean.setAudio_time("" + readuioTime);
                        workPraticeTopRsp.setAudiobean(audioBean);
                        myPratic.set(duomeitipos, workPraticeTopRsp);
                    }
                    readuioTime = 0;
                    layoutAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "音频上传失败，稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ImageHeadRsp>> call, Throwable t) {
                // A failed request leaves the popup open and the page's audio unchanged.
                Toast.makeText(mContext, "音频上传失败，稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the system for an app to view the url; the MIME type comes from the url's extension and
     * is null when the extension is unknown.
     */
    public void playVideo(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intentvideo = new Intent(Intent.ACTION_VIEW);

        intentvideo.setDataAndType(Uri.parse(url), mimeType);
        startActivity(intentvideo);
    }

    /*
     *播放音频
     * */
    public void play(String url) {
        // Ignored while something is playing. The completion listener resets the player, so a
        // later call can set a new data source on it.
        try {
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its on-screen
     * rectangle. Focus is cleared first, so even a touch inside the field loses focus.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            v.clearFocus();
            // The field's window position plus its size gives the bounds compared with the touch's
            // x and y.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    // 获取触摸动作，如果ACTION_DOWN的时候不是点击到EditText上面，那么隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager == null) {
                    return super.dispatchTouchEvent(ev);
                }
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private AnimUtil animUtil;

    /**
     * Animates the window alpha over 500 ms and flips bright at the end. With bright false, alpha
     * is 0.7 + 1 - p, so progress from 0.7 to 1 takes alpha from 1 down to 0.7 and dims; the next
     * call, with bright true, follows the progress back to 1.
     */
    private void toggleBright() {
        //三个参数，第一个开始透明度，第二个结束透明度，第三个动画时间
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        //这里是匿名实现了进度更新的回调，也可以使用实现类的方式new AnimUtil.UpdateListener(){......
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //这里获取0-1的进度，然后改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);//调用该方法进行真正的背景透明度更改
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Dimming state read by toggleBright; false means the next call dims the window.
     */
    private boolean bright = false;
    private float bgAlpha = 1f;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;

    //此方法用于改变背景的透明度，从而达到“变暗”的效果
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先弹出确认框
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            WorkJSDialog workJSDialog = new WorkJSDialog(WorkAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    finish();
                }

                @Override
                public void exit() {

                }
            });
            if (!workJSDialog.isShowing()) {
                workJSDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
