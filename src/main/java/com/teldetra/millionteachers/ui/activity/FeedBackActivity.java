/*
 * Feedback form that sends typed text together with up to four optional photos. Each batch of
 * picked photos is compressed and uploaded at once in its own multipart request, and the ids the
 * server returns collect in option_opt. The preview screen can drop photos, which also prunes
 * their ids. The submit button stays disabled until the text reaches six characters, and submit is
 * refused while pendingUploads shows an upload still waiting for its reply. A successful submit
 * closes the screen.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.teldetra.millionteachers.ui.bean.FeedBookRes;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.util.CompressPhotoUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.wximage.GlideImageLoader;
import com.teldetra.millionteachers.widget.wximage.ImagePickerAdapter;
import com.teldetra.millionteachers.widget.wximage.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener{
    /**
     * Shows the photo grid and reports taps to onItemClick; setImages is called with selImageList
     * after every change to that list.
     */
    private ImagePickerAdapter adapter;
    /**
     * onItemClick treats this position as a tap on the add cell, and any other position as the
     * index of a photo to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks, together with the picker's result code, to tell
     * a new pick from a return from the preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Photos currently shown, in the order they were picked; its size decides how many more can be
     * picked under maxImgCount.
     */
    private ArrayList<ImageItem> selImageList;
    @BindView(R.id.text_context)
    EditText text_context;
    @BindView(R.id.btn_feedback)
    TextView btn_feedback;
    /**
     * Filled by upload responses and sent as-is on submit. Submit waits until every upload has
     * answered.
     */
    List<Integer> option_opt = new ArrayList<>();
    /**
     * Counts upload batches started but not yet answered: one increment per pick before
     * compression, and one decrement in either upload callback. Submit refuses while it is above
     * zero.
     */
    private int pendingUploads = 0;
    /**
     * Cap on photos, used for the picker's first limit and for the adapter; each later pick may
     * add only the slots still free.
     */
    private int maxImgCount = 4;
    /**
     * Last list returned by the picker or by the preview screen.
     */
    ArrayList<ImageItem> images = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        String userVersion = Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.BRAND;
        LogUtil.d("版本号:" + userVersion);

        ButterKnife.bind(this);
        TextView title_myself_title = (TextView) findViewById(R.id.title_self_title);
        title_myself_title.setText("意见反馈");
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
        // Starts disabled with the grey background; the text watcher enables it once six
        // characters are typed.
        btn_feedback.setBackgroundResource(R.drawable.no_baground_hs);
        btn_feedback.setEnabled(false);
        initImagePicker();
        initWidget();

        text_context.addTextChangedListener(QQmTextWatcher);


    }
    private void initImagePicker() {
        // Configures the shared ImagePicker instance that ImageGridActivity reads; the select
        // limit set here is replaced before each pick by the number of free slots.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                      //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                     //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                          //保存文件的高度。单位像素
    }

    /**
     * 初始化view
     */
    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns, the same number as maxImgCount.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 弹出选择框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {//判断当前activity是不是被finished掉了,如果没有则show
            dialog.show();
        }
        // The dialog is returned even when it was not shown because the activity is finishing.
        return dialog;
    }
    TextWatcher QQmTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {

           // A length of 6 or more enables the button; any shorter length, including 0 after
           // deleting everything, disables it and repeats the reminder toast on each edit. Typing
           // "abcdef" one key at a time shows the toast five times before the sixth character
           // enables the button.
           if(s.length()>=6){
               btn_feedback.setBackgroundResource(R.drawable.button_baground_shaptwo);
               btn_feedback.setEnabled(true);
           }else if(s.length()==0){
               ToastUtils.showLongToast("请输入反馈内容（不少于6个字)");
               btn_feedback.setBackgroundResource(R.drawable.no_baground_hs);
               btn_feedback.setEnabled(false);
           }else{
               ToastUtils.showLongToast("请输入反馈内容（不少于6个字)");
               btn_feedback.setBackgroundResource(R.drawable.no_baground_hs);
               btn_feedback.setEnabled(false);
           }




        }
    };
    @Nullable
    @Optional
    @OnClick({R.id.btn_feedback})
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
               // Only emptiness and pending uploads are checked here. The six-character minimum
               // depends on the button staying disabled. With empty text nothing happens, not even a toast.
               if (pendingUploads > 0) {
                   ToastUtils.showShortToast("图片上传中，请稍候");
                   break;
               }
               if(!TextUtils.isEmpty(text_context.getText().toString())){

                   FeedBookRes feedBookRes = new FeedBookRes();
                   // The request carries the device id, a fixed platform and version, the text and
                   // the collected photo ids, and Gson serializes it to JSON.
                   feedBookRes.set_imei(""
                           + WorkUtil.getUUID(FeedBackActivity.this));
                   feedBookRes.setPlatfrom("android");
                   feedBookRes.setVersion("1.54");
                   feedBookRes.setCentent(text_context.getText().toString());
                   // With no photos, or with no upload that succeeded, option_opt is an empty list
                   // at this point.
                   feedBookRes.setAttachment_ids(option_opt);
                   Gson gson = new Gson();
                   String requeststr = gson.toJson(feedBookRes);
                   LogUtil.d("打印" + requeststr);
                   RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requeststr);

                   LogUtil.d("打印：" + text_context.getText().toString());
                   // Only onNext closes the screen; onError only logs, and onFail toasts a
                   // non-empty message, so the text stays for another try.
                   BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).feedbook(body), this.bindToLifecycle(), new ObserverResponseListener<String>() {
                       @Override
                       public void onNext(String response) {
                           ToastUtils.showLongToast("反馈成功");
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
               }
                break;
            default:
        }
    }



    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code tells which flow returned: RESULT_CODE_ITEMS for new picks and
        // RESULT_CODE_BACK for the preview screen; the request code is then checked as well.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Unchecked cast of the serializable extra; a missing extra gives null, and the
                // block below is skipped.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New picks are appended, then only the new picks are compressed and
                    // uploaded. Picking 2 photos and then 1 more uploads 2 and then 1 file,
                    // leaving 3 ids in option_opt.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        imgs.add(images.get(i).path);
                    }
                    // Counted before compression starts, so a submit tapped while photos are still
                    // being compressed is refused too.
                    pendingUploads++;
                    CompressPhotoUtils compressPhoto = new CompressPhotoUtils();
                    // Compression works on the paths of the new picks only; its callback passes
                    // the resulting paths on to upLoad2Server.
                    compressPhoto.CompressPhoto(this, imgs, new CompressPhotoUtils.CompressCallBack() {
                        @Override
                        public void success(List<String> getFile) {
                            LogUtil.d("执行完毕");
                            upLoad2Server(getFile);
                        }
                    });
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Preview returns the full surviving list, so it replaces the selection
                    // instead of appending.
                    // Once every upload has answered, option_opt holds one id per photo in the
                    // order they were picked; the ids of the photos the preview removed go too.
                    if (option_opt.size() == selImageList.size()) {
                        // Walks both lists from the end, matching survivors in order. With photos
                        // A,B,C, ids a,b,c and survivors A,C: C matches, B differs from A so index
                        // 1 and id b go, and A matches, which leaves a,c. i is an int, so remove
                        // drops the id at that index, not an id equal to i. It relies on the
                        // preview keeping the survivors in their original order.
                        for (int i = selImageList.size() - 1, kept = images.size() - 1; i >= 0; i--) {
                            if (kept >= 0 && selImageList.get(i).path.equals(images.get(kept).path)) {
                                kept--;
                            } else {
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

    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            // Both choices cap the picker at the free slots, for example 4 - 1 = 3 with one photo
            // chosen, and open the grid for REQUEST_CODE_SELECT; the camera choice also sets the
            // TAKE extra to true.
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            //跳转到相册相片
                            break;
                    }
                }
            }, names);

        } else {
            // Opens the preview on the adapter's current images at the tapped position; its
            // RESULT_CODE_BACK reply goes to the preview branch of onActivityResult.
            Intent intent = new Intent(FeedBackActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);

        }
    }
    private void upLoad2Server(List<String> list) {
        // A progress dialog covers the upload and is dismissed in both callbacks.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts are numbered from 1: three files become file_1, file_2 and file_3, each sent with
        // its full path as the file name.
        for (int i = 1; i < list.size() + 1; i++) {
            //MediaType中的parse方法中传入的是对应的文件类型
            File file = new File(list.get(i - 1));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file_" + i, file.getPath(), requestBody1);
            LogUtil.d("打印：file_" + i);
        }
        //创建MultipartBody
        MultipartBody requestBody = builder.build();
        // Only the file parts of the built body are sent. imageCount, for example "3" for three
        // files, goes in its own body, and a single body holding "1" fills three of the other
        // parameters.
        List<MultipartBody.Part> parts = requestBody.parts();
        String imageCount = list.size() + "";
        RequestBody fitemtyperRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody fitemtyperRequestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), imageCount);//上传图片数量
        // The callback arrives later; submit waits for it before sending option_opt.
        HttpMethods.getInstance().getApi(ServiceApi.class).uploadMemberIcon(fitemtyperRequestBody1, fitemtyperRequestBody, parts, fitemtyperRequestBody, fitemtyperRequestBody).enqueue(new Callback<BaseResponse<List<ImageHeadRsp>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ImageHeadRsp>>> call, Response<BaseResponse<List<ImageHeadRsp>>> response) {
                LogUtil.d("执行多张图片上传");
                OtherDialogMaker.dismissProgressDialog();
                pendingUploads--;
                // Ids are appended only when the body exists and its code is 200, in the order the
                // response lists them. A failed batch still decrements pendingUploads, so a later
                // submit goes ahead without those photos' ids.
                if (response.body() != null && 200 == response.body().code) {
                    ToastUtils.showLongToast("图片上传成功");
                    for(int i=0;i<response.body().data.size();i++){
                        option_opt.add(response.body().data.get(i).getId());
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
}
