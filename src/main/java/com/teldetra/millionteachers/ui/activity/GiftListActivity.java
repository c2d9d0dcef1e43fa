/*
 * Shows the course materials for one course in a list loaded from the server, and downloads a
 * tapped item's file into the shared edudocs folder. init wires the views, builds the download
 * listener and the adapter, then calls getFreeZone to fill the list. A child click on a row works
 * out a local file name into the static pathName. If no file of that name is already in the
 * folder, upLoadServer fetches it with Retrofit and hands the body to writeResponseToDisk on a
 * worker thread, which streams it to disk and reports to downloadListener. showPop and
 * toggleBright share the popup and the bright flag, so each show and dismiss of the popup animates
 * the window alpha between 0.7 and 1.
 */
package com.teldetra.millionteachers.ui.activity;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.GiftListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.GiftListRsp;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DownloadListener;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import io.reactivex.annotations.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row tapped most recently; the posted download runnables read its URL when they run rather
     * than at tap time.
     */
    GiftListRsp giftListRsp;
    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;

    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private float bgAlpha = 1f;
    /**
     * Direction of the next toggleBright run: false dims the window from 1 down to 0.7, true
     * brightens it from 0.7 back to 1; it flips only when an animation ends.
     */
    private boolean bright = false;
    TextView action_device_token;
    TextView rightButton;
    /**
     * Local file name of the current download, shared by the click handler, upLoadServer and the
     * listener's toasts; being static, it holds one value for every instance of this activity.
     */
    static String pathName;
    /**
     * writeFileFromIS calls this from the worker thread, and upLoadServer calls onFail on the main
     * thread, so the finish and fail callbacks post their work to the UI thread themselves.
     */
    private DownloadListener downloadListener;

    /**
     * Read from the intent and passed unchanged to the list request; getStringExtra gives null
     * when the extra is absent.
     */
    String mycourse_id;

    private RecyclerView mRecyclerView;
    private GiftListAdapter mAdapter;

    /**
     * Attached to the adapter only when the list request returns null or no rows.
     */
    View emptyView;

    @Override
    public void init() {

        // This policy keeps StrictMode from flagging disk I/O on the main thread. StrictMode first
        // appeared in API 9.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        // One PopupWindow is reused for every help popup; showPop resets its content and settings
        // on each show.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();

        getIntent();
        mycourse_id = getIntent().getStringExtra("mycourse_id");

        // Paired with the unregister call in onDestroy; EventBus requires at least one @Subscribe
        // method on a registered object, which getMsg supplies.
        EventBus.getDefault().register(this);

        TextView titleTv = findViewById(R.id.title_self_title);
        titleTv.setText("课程资料");
        titleTv.setVisibility(View.VISIBLE);

        ImageView imgMycashBack = findViewById(R.id.img_mycash_back);
        imgMycashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("");
        rightButton.setBackgroundResource(R.mipmap.wenhao);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    // showPop and toggleBright run together, so the dim started here is undone by
                    // the brighten that the popup's dismiss listener starts.
                    showPop();
                    toggleBright();
                }
            }
        });

        // onStart and onProgress leave the screen as it is; only the final outcome dismisses the
        // progress dialog shown in upLoadServer and shows a toast.
        downloadListener = new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentLength) {
            }

            // The file is written on its own thread, so the two results come back to the main
            // thread.
            @Override
            public void onFinish(String localPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 处理完成时，可以直接使用返回的文件地址
                        OtherDialogMaker.dismissProgressDialog();
                        // A finished download reopens the help popup and dims the window, the same
                        // as pressing the help button, while the screen is still there.
                        ToastUtils.showLongToast(pathName + "  文件下载成功");
                        if (!isFinishing() && !isDestroyed()) {
                            showPop();
                            toggleBright();
                        }
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast(pathName + "  文件下载失败，请重试！");
                        OtherDialogMaker.dismissProgressDialog();
                        // 处理异常时
                    }
                });
            }
        };


        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GiftListAdapter();

        // Inflated against the RecyclerView's parent to get layout params, but not attached;
        // getFreeZone hands it to the adapter when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                giftListRsp = (GiftListRsp) adapter.getItem(position);

                if (!TextUtils.isEmpty(giftListRsp.getUrl())) {

                    // The default name is the text after the last slash. For example, url
                    // "docs/a/notes.pdf" gives "notes.pdf".
                    pathName = giftListRsp.getUrl().substring(giftListRsp.getUrl().lastIndexOf("/") + 1);

                    if (!TextUtils.isEmpty(giftListRsp.getName())) {

                        // A non-empty name replaces the default and gets the url's extension
                        // appended. For example, name "Lesson 1" with url "docs/notes.pdf" gives
                        // "Lesson 1.pdf".
                        pathName = giftListRsp.getName();

                        if (!TextUtils.isEmpty(giftListRsp.getUrl())) {
                            String str = giftListRsp.getUrl();
                            int k = str.lastIndexOf(".");
                            pathName = pathName + "." + giftListRsp.getUrl().substring(k + 1, giftListRsp.getUrl().length());
                        }
                    }

                    // A url that WorkUtil.isHttpImage rejects gets the file host prefix before
                    // download; one it accepts is fetched as given.
                    if (!WorkUtil.isHttpImage(giftListRsp.getUrl())) {
                        // The existence check and the download are posted to the main looper, so
                        // they run after the click callback returns.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A file of the same name already in the edudocs folder is not
                                // fetched again; docsDir is the same folder upLoadServer writes
                                // to.
                                if (!WorkUtil.fileIsExists(docsDir() + pathName)){
                                    upLoadServer("http://files.edudocs.example/" + giftListRsp.getUrl());
                                }else {
                                    ToastUtils.showLongToast("课程资料已存在");
                                }

                            }
                        });
                    } else {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!WorkUtil.fileIsExists(docsDir() + pathName)){
                                    upLoadServer(giftListRsp.getUrl());
                                }else {
                                    ToastUtils.showLongToast("课程资料已存在");
                                }

                            }
                        });
                    }
                } else {
                    ToastUtils.showLongToast("下载地址不存在");
                }
            }
        });

        // Runs only after the adapter and the empty view exist, since the response callback uses
        // both.
        getFreeZone(mycourse_id);

    }

    private void getFreeZone(String mycourseId) {

        // Passes bindToLifecycle() so the subscription follows this activity's lifecycle.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).giftList(mycourseId, 4), super.bindToLifecycle(), new ObserverResponseListener<List<GiftListRsp>>() {
            @Override
            public void onNext(List<GiftListRsp> rsp) {
                // The empty view is set before setNewData, so the adapter shows it in place of
                // rows.
                if (rsp == null || rsp.isEmpty()){
                    mAdapter.setEmptyView(emptyView);
                }
                mAdapter.setNewData(rsp);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the list keeps whatever it showed before.
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShortToast(errorMsg);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_freezone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMsg(String str) {

    }


    @Override
    public void onClick(View view) {
        // Only the close item inside the help popup is routed here; dismissing the popup fires its
        // dismiss listener, which restores the window brightness.
        switch (view.getId()) {
            case R.id.action_device_token:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Shows a progress dialog and then fetches download_url asynchronously; the target file name
     * comes from the static pathName set by the click handler, not from the url.
     */
    private void upLoadServer(String download_url) {

        OtherDialogMaker.showProgressDialog(this, "下载中", true).create();

        HttpMethods.getInstance().getApi(ServiceApi.class).downloadFileWithDynamicUrlSync(download_url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                File baseDir = new File(docsDir());
                String filePath = baseDir.getPath() + "/" + pathName;
                // Resolves pathName under docsDir and fails the download when the canonical result
                // falls outside that folder. For example, a name containing "../" resolves to a
                // parent folder and is rejected before anything is written.
                if (!isInsideFolder(baseDir, new File(filePath))) {
                    downloadListener.onFail("invalid file name");
                    return;
                }
                // Reading the body and writing the file run off the main thread, since a large
                // file or a slow network would hold the screen that long.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeResponseToDisk(filePath, response, downloadListener);
                    }
                }).start();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("error");
                // Transport failures end the same way as write failures: the dialog closes and the
                // failure toast shows.
                downloadListener.onFail(String.valueOf(t));

            }
        });
    }


    private void showPop() {
        // Inflates fresh content on every call. The popup drops below rightButton, shifted 100 px
        // to the left; being focusable and outside-touchable with a background set, it closes on a
        // back press or a touch outside.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.menu_wenhao, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(rightButton, -100, 0);


        // Each dismiss runs toggleBright again to reverse the dim that was started when the popup
        // was shown.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        // The close item is looked up in the newly inflated content, since the content view is
        // replaced on every show.
        action_device_token = (TextView) mPopupWindow.getContentView().findViewById(R.id.action_device_token);
        action_device_token.setOnClickListener(this);

    }


    private void toggleBright() {

        // Runs one 500 ms animation from 0.7 to 1 and maps it onto the window alpha according to
        // bright. For example, at progress 0.8 with bright false, the alpha is 1 + 0.7 - 0.8 =
        // 0.9, so the window dims as progress rises.
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //将作为透明度的不透明因子控制在0.7---1 间变化
                bgAlpha = bright ? progress : END_ALPHA + START_ALPHA - progress;
                backgroundAlpha(bgAlpha);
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

    private void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the window's layout params and adds FLAG_DIM_BEHIND on every call,
        // including the calls that return the alpha to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //    文件下载部分
    private static int sBufferSize = 8192;

    /** The edudocs folder on the shared storage (/mnt/sdcard/edudocs/ on a phone); checked and written alike. */
    private static String docsDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/edudocs/";
    }

    /**
     * Compares canonical paths, so "../" segments and symbolic links are resolved before the
     * prefix test. The appended separator keeps a sibling such as edudocs2 from matching edudocs,
     * and any IOException counts as outside.
     */
    private static boolean isInsideFolder(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static void writeResponseToDisk(String filePath, Response<ResponseBody> response, DownloadListener downloadListener) {
        File file = new File(filePath);
        // A non-2xx response or a missing body fails with the HTTP code before any file is
        // created.
        if (!response.isSuccessful() || response.body() == null) {
            downloadListener.onFail("HTTP " + response.code());
            return;
        }
        // contentLength is passed as the total used for the progress percentages.
        writeFileFromIS(file, response.body().byteStream(), response.body().contentLength(), downloadListener);
    }


    /**
     * 将输入流写入文件
     *
     * @param file
     * @param is
     */
    private static void writeFileFromIS(File file, InputStream is, long total_length, DownloadListener downloadListener) {
        // onStart fires before the file is created, so even a create failure comes after it.
        downloadListener.onStart();
        //创建文件
        if (!file.exists()) {
            // Missing parent folders are made first; a file that already exists is kept and then
            // overwritten by the non-append FileOutputStream below.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                downloadListener.onFail("createNewFile IOException");
                return;
            }
        }

        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            // Copies in chunks of sBufferSize bytes until read returns -1; read may fill less than
            // the buffer, so only len bytes are written.
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                // Progress is 100 × bytes so far ÷ total, computed in long before the int cast.
                // For example, 16384 of 65536 bytes gives 25; multiplying first keeps the result
                // from truncating to 0.
                currentLength += len;
                //计算当前下载进度
                downloadListener.onProgress((int) (100 * currentLength / total_length));

            }
            //下载完成，并返回保存的文件路径
            downloadListener.onFinish(file.getAbsolutePath());

        } catch (IOException e) {
            // A read or write error reports failure, and onFinish is then skipped.
            e.printStackTrace();
            downloadListener.onFail("IOException");
        } finally {
            // Both streams are closed whether or not the copy succeeded; a close error is only
            // printed and does not change the result already reported.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
