/*
 * Lets a user rate and review a course and attach up to four photos. init reads the course's
 * score, id and name from the intent, shows the score, and sets up the shared ImagePicker and a
 * four-column photo grid. Picked photos are appended to selImageList, compressed, and sent in one
 * multipart upload per pick; the ids the server returns collect in option_opt. pendingUploads
 * counts batches still in flight and holds back submit. Photos removed in the preview screen leave
 * selImageList and, when the counts agree, option_opt. ondata posts the rating, text and
 * option_opt as JSON and closes the screen on success.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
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
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CommentsRes;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.util.CompressPhotoUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.wximage.GlideImageLoader;
import com.teldetra.millionteachers.widget.wximage.PingJiaPickerAdapter;
import com.teldetra.millionteachers.widget.wximage.SelectDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程评价
 */

public class EvaluationCourseActivity extends BaseActivity implements PingJiaPickerAdapter.OnRecyclerViewItemClickListener{
    @BindView(R.id.btn_rat)
    TextView btn_rat;
    @BindView(R.id.course_rat)
    RatingBar course_rat;
    @BindView(R.id.text_context)
    EditText text_context;
    @BindView(R.id.ratingbar_cousre)
    RatingBar ratingbar_cousre;
    @BindView(R.id.alter_xing)
    TextView alter_xing;
    String course_id;
    String course_name;
    String startI;
    int inds;
    /**
     * Server ids of uploaded photos, appended in the order responses arrive and sent as the
     * comment's attachments.
     */
    List<Integer> option_opt=new ArrayList<>();
    /**
     * Number of compress-and-upload batches started but not yet answered; raised in
     * onActivityResult and lowered in both upload callbacks.
     */
    private int pendingUploads = 0;
    @BindView(R.id.tv_my_course_name)
    TextView tv_my_course_name;
    @BindView(R.id.refresh)
    LinearLayout refresh;
    private PopupWindow pop1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_course;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        //标题
        TextView title = (TextView) this.findViewById(R.id.title_self_title);
        title.setText("课程评价");
        title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) this.findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView content = (TextView)this.findViewById(R.id.right_button);
        content.setVisibility(View.GONE);
        content.setText("");
        // 默认拿到上个界面传递的 评分,课程id,课程名称
        getIntent();
         // The score must be a whole-number string, because init parses it with Integer.valueOf; a
         // missing or non-numeric extra throws NumberFormatException.
         startI=getIntent().getStringExtra("course_start");
         course_id=getIntent().getStringExtra("course_id");
         course_name=getIntent().getStringExtra("course_name");
        LogUtil.d("--course_start"+startI+">>>>>"+course_id+">>>>"+course_name);
        // The concatenation shows "null" if the name extra is missing.
        tv_my_course_name.setText(""+course_name);
        // 评分除以10
        float doub= Integer.valueOf(startI).intValue()/10.0F;
        // 保留一个小数点
        DecimalFormat decimalFormat=new DecimalFormat("0.0");
        // "0.0" keeps one decimal, so 45 becomes 4.5 and is shown as "4.5分". The bar is set from
        // the same one-decimal score so the stars and the label agree.
        String textValue = decimalFormat.format(doub);
        alter_xing.setText(textValue+"分");
        // The bar moves in tenths of a star. The rating comes from the score above.
        ratingbar_cousre.setStepSize(0.1f);
        ratingbar_cousre.setRating(doub);
        // The shared picker is configured first; initWidget then builds the grid with maxImgCount,
        // which is already 4 from its field initializer.
        initImagePicker();
        initWidget();


    }
    /**
     * ImagePicker is a singleton, so these settings outlive this screen. The full maxImgCount set
     * here is lowered to the remaining slots before each pick in onItemClick. The crop box and the
     * saved file are both 800 by 800 pixels.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());  //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
    }
    /**
     * The grid's four columns match maxImgCount. The adapter receives selImageList and reports
     * taps through onItemClick, where position IMAGE_ITEM_ADD means the add tile.
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new PingJiaPickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


    }
    //弹出对话框
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // show() is skipped once the activity is finishing, but the dialog is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Nullable
    @Optional
    @OnClick({R.id.btn_rat})
    public void ondata(View view) {
        // Only non-empty content is required; a zero rating is accepted. Submit waits until every
        // upload has answered, so attachments include all finished uploads.
        if (view.getId() == R.id.btn_rat) {
        if (pendingUploads > 0) {
            ToastUtils.showShortToast("图片上传中，请稍候");
            return;
        }
        // course_rat is the user's input bar, separate from ratingbar_cousre, which only displays
        // the score passed in.
        LogUtil.d("星级：" + course_rat.getRating());
        if (!TextUtils.isEmpty(text_context.getText().toString())) {
            CommentsRes commentsRes = new CommentsRes();
            commentsRes.setObject_id(course_id);
            // reply_id stays empty and object_type is fixed at 1 for every comment sent from here.
            commentsRes.setReply_id("");
            commentsRes.setObject_type(1);
            // The rating is scaled by ten and truncated to an int, the reverse of init's division:
            // 3.5 stars becomes "35" and 0 stars becomes "0".
            commentsRes.setStars(new Double(course_rat.getRating()*10.0F).intValue()+"");
            commentsRes.setContent(text_context.getText().toString());
            // option_opt is serialized on the next lines, so the ids present at that moment are
            // the ones sent.
            commentsRes.setAttachments(option_opt);
            Gson gson = new Gson();
            String  request = gson.toJson(commentsRes);
            LogUtil.d("打印" + request);
            // The JSON goes as a raw UTF-8 request body rather than as form fields.
            RequestBody banrequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
            LogUtil.d("打印：" + text_context.getText().toString());
            // onNext confirms and finishes. onError only logs and onFail shows the server message
            // if there is one, so after a failure the user stays here with the form intact.
            BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).comments(banrequestBody),
                    this.bindToLifecycle(), new ObserverResponseListener<String>() {
                        @Override
                        public void onNext(String s) {
                            ToastUtils.showLongToast("评价成功");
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
        } else {
            ToastUtils.showLongToast("请输入评价内容");
        }
    }
    }



    /**
     * Photos currently shown in the grid, in pick order; its size limits further picks in
     * onItemClick.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * The two request codes tell picker results from preview results in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;   //显示添加的Item
    private PingJiaPickerAdapter adapter; //图片展示的适配器

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new picks are appended. Then only the paths of the new picks are compressed and
        // uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // Only the photos from this result are uploaded, since earlier picks were
                    // already sent in their own batch.
                    List<String> pathlist=new ArrayList<>();
                    for (int  i=0;i<images.size();i++){
                        pathlist.add(images.get(i).path);
                    }
                    // Raised before compression starts, so submit is blocked during compression as
                    // well as during the upload; a batch counts once whatever its photo count.
                    pendingUploads++;
                    CompressPhotoUtils compressPhotoUtils=new CompressPhotoUtils();
                    // The callback supplies the compressed file paths, and those are what get
                    // uploaded.
                    compressPhotoUtils.CompressPhoto(this, pathlist, new CompressPhotoUtils.CompressCallBack() {
                        @Override
                        public void success(List<String> compressPath) {
                            LogUtil.d("执行完毕");
                            //根据压缩后的路径集合，进行下一分操作
                           upLoad2Server(compressPath);
                        }
                    });

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回
            // Preview returns the remaining images, which replace selImageList. No upload happens
            // on this path.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Once every upload has answered, option_opt holds one id per photo in the
                    // order they were picked; the ids of the photos the preview removed go too.
                    if (option_opt.size() == selImageList.size()) {
                        // Walks both lists from the end and keeps a photo when its path matches
                        // the next remaining image. For example, selImageList [a,b,c], images
                        // [a,c] and option_opt [1,2,3] remove index 1 and leave [1,3]. It relies
                        // on the preview keeping the original order.
                        for (int i = selImageList.size() - 1, kept = images.size() - 1; i >= 0; i--) {
                            if (kept >= 0 && selImageList.get(i).path.equals(images.get(kept).path)) {
                                kept--;
                            } else {
                                // i is an int, so List.remove(int) drops the element at that
                                // index, not the Integer value i.
                                option_opt.remove(i);
                            }
                        }
                    }
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                }
            }
        }
    }
    /**
     * Latest list returned by the picker or the preview.
     */
    ArrayList<ImageItem> images = null;

        /**
         * All paths go into one multipart request with parts named file_1, file_2 and so on,
         * one-based, so three paths give file_1 to file_3. Each part uses its file path as the
         * file name. Retrofit's enqueue runs the call asynchronously and reports back through the
         * callback.
         */
        private void upLoad2Server(List<String> images){
            OtherDialogMaker.showProgressDialog(this, "加载中",true).create();

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (int i = 1; i < images.size() + 1; i++) {

                File f = new File(images.get(i-1));

                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);

                builder.addFormDataPart("file_" + i, f.getPath(), fileBody);

                LogUtil.d("打印：file_" + i);

            }

            MultipartBody requestBody = builder.build();
            List<MultipartBody.Part> parts = requestBody.parts();
            // Photo count as text, e.g. "3" for three files.
            String size = images.size() + "";
           // The same "1" body is passed for three of the request's parameters.
           RequestBody file_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            RequestBody file_postBody = RequestBody.create(MediaType.parse("multipart/form-data"), size);

              Call<BaseResponse<List<ImageHeadRsp>>> call = HttpMethods.getInstance().getApi(ServiceApi.class).uploadMemberIcon(
                    file_postBody, file_type, parts, file_type, file_type);
            //回调
           call.enqueue(new Callback<BaseResponse<List<ImageHeadRsp>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<ImageHeadRsp>>> call, Response<BaseResponse<List<ImageHeadRsp>>> response) {
                    LogUtil.d("执行多张图片上传");
                    OtherDialogMaker.dismissProgressDialog();
                    // Both callbacks lower the counter, so submit unblocks even after a failure. A
                    // failed batch adds no ids, which leaves option_opt shorter than selImageList,
                    // so a later preview removal leaves option_opt unchanged.
                    pendingUploads--;
                    // Success needs a body with code 200; ids are appended in the order the server
                    // lists them.
                    if (response.body()!=null&&200==(response.body().code)) {
                        ToastUtils.showLongToast("图片上传成功");
                        for (int i=0;i<response.body().data.size();i++){

                            option_opt.add(Integer.valueOf(response.body().data.get(i).getId()));
                        }
                    } else {
                        ToastUtils.showLongToast("图片上传失败");
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse<List<ImageHeadRsp>>> call, Throwable t) {
                    OtherDialogMaker.dismissProgressDialog();
                    pendingUploads--;
                    ToastUtils.showLongToast("图片上传失败");
                    t.printStackTrace();
                }
            });


        }

    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            //打开选择,本次允许选择的数量
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int which, long id) {
                    switch (which) {
                        case 0:
                            // The limit becomes the slots left: with one photo already chosen, up
                            // to 3 more.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent2 = new Intent(EvaluationCourseActivity.this, ImageGridActivity.class);
                            intent2.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent2, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(EvaluationCourseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            //打开图片查看,删除的Index
            Intent intent1 = new Intent(this, ImagePreviewDelActivity.class);
            // Passes the adapter's current list and the tapped position; the preview returns the
            // remaining photos under the same "extra_image_items" key.
            intent1.putExtra("extra_image_items", adapter.getImages());
            intent1.putExtra("selected_image_position", position);
            intent1.putExtra("extra_from_items", true);
            startActivityForResult(intent1, REQUEST_CODE_PREVIEW);
        }
    }
}
