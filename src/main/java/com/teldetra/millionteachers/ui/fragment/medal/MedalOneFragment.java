/*
 * Shows one medal category as a horizontal card strip with a labelled progress bar and an
 * earned-medal count, and lets the user share a medal image to WeChat or QQ. init creates the
 * share clients, fills the adapter and attaches ScalableCardHelper, which reports the centred card
 * to onPageSelected. onPageSelected updates the name and description, enables or disables the
 * share button by the medal's status, and stores the dialog* strings. A go_share click passes
 * those strings to a new MedalDialog. Each share choice then saves the dialog's window view with
 * saveMyBitmap and sends the image whose path is cached under "medal_image".
 */
package com.teldetra.millionteachers.ui.fragment.medal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.MedalDialog;
import com.teldetra.millionteachers.ui.adapter.MyMedalAdapter;
import com.teldetra.millionteachers.ui.bean.MedalListRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.ui.view.PointProcessBar;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DialogUtilsFour;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ScalableCardHelper;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Receives its category, position and title listener through the constructor instead of fragment
 * arguments.
 */
@SuppressLint("ValidFragment")
public class MedalOneFragment extends BaseFragment implements ScalableCardHelper.OnPageChangeListener{
    View mView;
    @BindView(R.id.vp_card)
    RecyclerView vp_card;
    @BindView(R.id.pointpeocess)
    PointProcessBar pointpeocess;

    View emptyView;
    MyMedalAdapter myMedalAdapter;

    /**
     * Medal category whose list drives the adapter, the progress bar and the earned count.
     */
    private MedalListRsp category;

    @BindView(R.id.go_share)
    TextView go_share;
    @BindView(R.id.medalname)
    TextView medalname;
    @BindView(R.id.medaldesic)
    TextView medaldesic;
    @BindView(R.id.text_tname)
    TextView text_tname;
    @BindView(R.id.text_number)
    TextView text_number;
    private List<MedalListRsp.ListBean> list = new ArrayList<>();

    /**
     * Position passed in at construction; it only chooses between the two branches in init.
     */
    private int mOsId;
    private TitleChangeListener listener;

    private IWXAPI msgApi;
    /**
     * Width and height, in pixels, of the thumbnail attached to a WeChat image message.
     */
    private static final int THUMB_SIZE = 150;
    private Tencent mTencent;

    MedalDialog isUseMobileNetworkDialog;

    /**
     * Window of the last shown MedalDialog, set after show(); the share callbacks read its decor
     * view.
     */
    private Window window;

    /**
     * Passed to MedalDialog on each click. dialognum holds font markup around the earned count;
     * the other four are filled by onPageSelected and stay empty until a card has been selected.
     */
    private String dialognum="";
    private String dialogpostion="";
    private String dialogtype="";
    private String dialogname="";
    private String dialogdesc="";

    /**
     * Stores the category to display, the position that picks the init branch, and the title
     * listener.
     */
    @SuppressLint("ValidFragment")
    public MedalOneFragment(MedalListRsp category,int position,TitleChangeListener listener) {
        this.category=category;
        this.mOsId=position;
        this.listener=listener;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_medal_one, container, false);
        return mView;
    }

    @Override
    public void init() {
        initWx();

        vp_card.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Shifts the attached children 1 pixel to the right.
        vp_card.offsetChildrenHorizontal(1);
        emptyView=getLayoutInflater().inflate(R.layout.recite_notanswer_empty, (ViewGroup) vp_card.getParent(), false);

        //解决刷新更新闪烁问题
        ((SimpleItemAnimator)vp_card.getItemAnimator()).setSupportsChangeAnimations(false);
        myMedalAdapter=new MyMedalAdapter();
        vp_card.setAdapter(myMedalAdapter);
        // The helper gets this fragment as its page listener, so settling on a card calls
        // onPageSelected.
        ScalableCardHelper cardHelper = new ScalableCardHelper(this);
        cardHelper.attachToRecyclerView(vp_card);
        vp_card.setLongClickable(true);

        vp_card.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        vp_card.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

        // Both branches run the same steps on category.getList().
        if (mOsId==0){
            list= category.getList();
            text_tname.setText(category.getType_name()+"");

            if (!(list==null)&&!list.isEmpty()&&list.size()>0){
                myMedalAdapter.setNewData(list);
                List<String> mItems = new ArrayList<>();
                Set<Integer> set = new TreeSet<Integer>();
                for (int i = 0; i < list.size(); i++) {
                    // Drops the first four characters of each name for the progress bar labels. A
                    // name shorter than four characters throws StringIndexOutOfBoundsException.
                    mItems.add(list.get(i).getName().substring(4));
                    // Indexes with status 8 go into a TreeSet, which keeps them ascending and
                    // unique. Statuses [8, 0, 8] give {0, 2} and a count of 2.
                    if (list.get(i).getStatus()==8){
                        set.add(i);
                    }
                }

                int count=0;
                // When no index matched, -1 is added so that show() receives a non-empty set, and
                // the count stays 0.
                if (set.size()==0){
                    count=0;
                    set.add(-1);
                    for (Integer value:set){
                        value.intValue();
                    }
                }else {
                    count=set.size();
                }

                pointpeocess.show(mItems,set);
                // Html.fromHtml renders this font tag, so the count inside the text shows in that
                // colour.
                dialognum="<font color='#FF5910' size='16px'>"+count+"</font>";
                text_number.setText(Html.fromHtml("(已获得"+dialognum+"枚)"));
            }

        }else {
            list= category.getList();
            text_tname.setText(category.getType_name()+"");

            if (!(list==null)&&!list.isEmpty()&&list.size()>0){
                myMedalAdapter.setNewData(list);
                List<String> mItems = new ArrayList<>();
                Set<Integer> set = new TreeSet<Integer>();
                for (int i = 0; i < list.size(); i++) {
                    mItems.add(list.get(i).getName().substring(4));
                    if (list.get(i).getStatus()==8){
                        set.add(i);
                    }
                }

                int count=0;
                if (set.size()==0){
                    count=0;
                    set.add(-1);
                    for (Integer value:set){
                        value.intValue();
                    }
                }else {
                    count=set.size();
                }

                pointpeocess.show(mItems,set);
                dialognum="<font color='#FF5910' size='16px'>"+count+"</font>";
                text_number.setText(Html.fromHtml("(已获得"+dialognum+"枚)"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Click handler for go_share, wired by the binding class.
     */
    @OnClick({R.id.go_share})
    public void setmView(View v){
        switch (v.getId()){
            case R.id.go_share:
                // A new dialog is built on every click and gets the dialog* values current at that
                // moment.
                isUseMobileNetworkDialog = new MedalDialog(getContext(),
                        new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {

                                // window is assigned right after show() below, so it is set by the
                                // time the user can press a button.
                                isUseMobileNetworkDialog.saveMyBitmap(window.getDecorView());

                            }

                            @Override
                            public void exit() {
                            }
                        }, dialognum,dialogpostion,dialogtype,dialogname,dialogdesc);

                if (!isUseMobileNetworkDialog.isShowing()){
                    isUseMobileNetworkDialog.show();
                    window = isUseMobileNetworkDialog.getWindow();
                }

                // The share chooser opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    DialogUtilsFour.showSharedDialog(getActivity(), "", new DialogUtilsFour.SharedListener() {

                        @Override
                        public void sharedToWXFriend(String shortUrl) {
                            // The view is saved before sending, then the dialog is dismissed; the
                            // same order is used by all four share options.
                            isUseMobileNetworkDialog.saveMyBitmap(window.getDecorView());
                            sendToWeiXin(SendMessageToWX.Req.WXSceneSession);
                            isUseMobileNetworkDialog.dismiss();
                        }

                        @Override
                        public void sharedToWXFriendCircle(String shortUrl) {
                            isUseMobileNetworkDialog.saveMyBitmap(window.getDecorView());
                            sendToWeiXin(SendMessageToWX.Req.WXSceneTimeline);
                            isUseMobileNetworkDialog.dismiss();
                        }

                        @Override
                        public void sharedToQQFriend(String shortUrl) {
                            isUseMobileNetworkDialog.saveMyBitmap(window.getDecorView());
                            // The friend option passes cflag 2 and the zone option passes 1.
                            shareToQQ("",2);
                            isUseMobileNetworkDialog.dismiss();
                        }

                        @Override
                        public void sharedToQQZone(String shortUrl) {
                            isUseMobileNetworkDialog.saveMyBitmap(window.getDecorView());
                            shareToQQ("",1);
                            isUseMobileNetworkDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Callback type held by the fragment.
     */
    public interface TitleChangeListener {
        void change(String title,int position);
    }

    /**
     * pos comes from ScalableCardHelper and indexes list directly. The share button is enabled and
     * the card refreshed only for status 8; any other status disables it and shows the other
     * background.
     */
    @Override
    public void onPageSelected(int pos) {

        if (!(list==null)&&!list.isEmpty()&&list.size()>0){
            medalname.setText(list.get(pos).getName()+"");
            medaldesic.setText(list.get(pos).getDescribe()+"");

            dialogpostion=pos+"";
            dialogtype=list.get(pos).getType()+"";
            dialogname=list.get(pos).getName()+"";
            dialogdesc=list.get(pos).getDescribe()+"";

            if (list.get(pos).getStatus()==8){

                // Stores "1" under "now_xingxing" in the user cache each time a status-8 card is
                // selected.
                UserBeanCacheHelper.saveString("now_xingxing","1");

                go_share.setEnabled(true);
                go_share.setBackgroundResource(R.mipmap.medalshare);
                myMedalAdapter.notifyItemChanged(pos);
            }else {
                go_share.setEnabled(false);
                go_share.setBackgroundResource(R.mipmap.notmedalshare);
            }
        }
    }

    /**
     * Creates the QQ and WeChat clients that shareToQQ and sendToWeiXin use; init calls it first.
     */
    private void initWx(){
        String appId = "YOUR_QQ_APP_ID";

        mTencent = Tencent.createInstance(appId, getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");

    }

    //调用QQ分享
    public void shareToQQ(String path,int cflag) {

        LogUtil.d("打印本地图片路径："+UserBeanCacheHelper.getString("medal_image"));

        final Bundle params = new Bundle();
        //图片分享
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", UserBeanCacheHelper.getString("medal_image"));

        params.putInt("cflag", cflag);

        mTencent.shareToQQ(getActivity(), params,new ShareUiListener());
    }

    /**
     * Turns each QQ share outcome into a long toast: success, failure or cancel.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showLongToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showLongToast("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showLongToast("分享取消");
        }
    }

    /**
     * flag is the WeChat scene, either session or timeline, as passed by the share chooser.
     */
    public void sendToWeiXin(int flag){

        // decodeFile returns null when "medal_image" can't be decoded; the share then stops with a
        // failure toast.
        Bitmap bmp = BitmapFactory.decodeFile(UserBeanCacheHelper.getString("medal_image"));
        if (bmp == null) {
            ToastUtils.showLongToast("分享失败");
            return;
        }

        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is made before bmp is recycled, because a recycled bitmap can no longer be
        // read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appends the current time in milliseconds to "img" so that each request gets its own
        // transaction id.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag;
        msgApi.sendReq(req);

    }

    /**
     * Decodes in two passes: first only the bounds, then a subsampled bitmap, which is scaled to
     * exactly w by h. For 1200x800 into 300x200, both ratios are 4, so inSampleSize is 4. An image
     * already within the bounds leaves the ratios at 0, which BitmapFactory treats as 1. The final
     * scale can change the aspect ratio.
     */
    public Bitmap convertToBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 返回为空
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float scaleWidth = 0.f, scaleHeight = 0.f;
        if (width > w || height > h) {
            // 缩放
            scaleWidth = ((float) width) / w;
            scaleHeight = ((float) height) / h;
        }
        opts.inJustDecodeBounds = false;
        // The cast truncates the larger ratio; 2.7 becomes 2, so the decoded bitmap can stay
        // larger than w by h before the final scale.
        opts.inSampleSize = (int) Math.max(scaleWidth, scaleHeight);

        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        return Bitmap.createScaledBitmap(decoded, w , h , true);
    }

    /**
     * A null type yields the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
