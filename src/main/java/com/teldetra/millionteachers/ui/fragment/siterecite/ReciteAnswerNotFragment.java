/*
 * Shows the practice items not yet marked as remembered as a horizontal row of scalable cards,
 * with buttons to collect or uncollect the current card and to mark it remembered. The list
 * arrives through EventBus in getData, which filters it and resets the current card to the first.
 * ScalableCardHelper then reports page changes to onPageSelected, which keeps nowpostion, nowTile,
 * answerid and islike in step with the card in view. Holding the memorize image masks the blanks
 * in the current title, and releasing it restores them. The collect and remember actions send
 * requests keyed by answerid and broadcast the outcome as EventBus strings.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MyReciteNotAnswerAdapter;
import com.teldetra.millionteachers.ui.bean.RecitePraticeLikeRes;
import com.teldetra.millionteachers.ui.bean.RecitekeepInRes;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ScalableCardHelper;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ScalableCardHelper.OnPageChangeListener so the helper attached in initEvent can call
 * onPageSelected with the index of the card that settles in view.
 */
public class ReciteAnswerNotFragment extends BaseLazyLoadFragment  implements ScalableCardHelper.OnPageChangeListener {

    @BindView(R.id.vp_card)
    RecyclerView vp_card;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rl_my_collect;
    @BindView(R.id.tv_my_collect)
    TextView tv_my_collect;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    @BindView(R.id.rl_my_jizhu)
    RelativeLayout rl_my_jizhu;
    @BindView(R.id.tv_my_jizhu)
    TextView tv_my_jizhu;
    @BindView(R.id.memorize)
    ImageView memorize;
    View mView;
    /**
     * Placeholder the adapter shows when there are no unremembered items; it is inflated once in
     * initEvent and reused by getData.
     */
    View emptyView;

    @BindView(R.id.content)
    LinearLayout content;

    MyReciteNotAnswerAdapter pagerAdapter;
    /**
     * Working copy of the items whose is_remmeber flag is 0, rebuilt on each getData and null
     * until the first list arrives; titles and like flags are edited in place here.
     */
    List<ReticeTopRsp> myPratic;
    /**
     * Index into myPratic of the card in view; getData sets it to 0 and onPageSelected sets it to
     * the page index.
     */
    int nowpostion=0;
    /**
     * Unmasked title of the current card, kept so that releasing memorize can put it back after a
     * press masked it.
     */
    String nowTile="";
    private PopupWindow mCurPopupWindow;
    private CountDownTimer timer;
    /**
     * Id of the current card as a string; both requests send it, and a like response is checked
     * against it.
     */
    String answerid;
    /**
     * Collect state of the current card, 1 for collected and 0 for not, matching the collect
     * button's image and label.
     */
    int islike;
    public static ReciteAnswerNotFragment newInstance() {
        return new ReciteAnswerNotFragment();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_recite_notanswer, container, false);
        return mView;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        // The tip popup appears at once below content; the timer started at the end of this method
        // dismisses it three seconds later.
        mCurPopupWindow=showTipPopupWindow(content);
        // EventBus rejects a second register call for the same subscriber, so registration happens
        // only when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vp_card.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vp_card.offsetChildrenHorizontal(1);
        //如果默认为空数据的板面
        emptyView =getLayoutInflater().inflate(R.layout.recite_notanswer_empty, (ViewGroup) vp_card.getParent(), false);
        ((SimpleItemAnimator) vp_card.getItemAnimator()).setSupportsChangeAnimations(false);
        pagerAdapter = new MyReciteNotAnswerAdapter();
        vp_card.setAdapter(pagerAdapter);
        // The helper snaps cards into place and reports the settled card to onPageSelected on this
        // fragment.
        ScalableCardHelper helper = new ScalableCardHelper(this);
        helper.attachToRecyclerView(vp_card);
        vp_card.setLongClickable(true);
        vp_card.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        vp_card.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
        // Press and release are handled apart, so the blanks stay masked only while the finger is
        // down.
        memorize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //按下按钮
                    memorize.setImageResource(R.mipmap.recite_down);
                    // On press, the current title is saved in nowTile, then a masked copy is
                    // written into the same item and that card is rebound.
                    ReticeTopRsp reticeTopRsp = myPratic.get(nowpostion);
                    if (nowpostion==0){
                        nowTile=myPratic.get(0).getTitle();
                    }else{
                        nowTile=reticeTopRsp.getTitle();
                    }
                    String getTileText=nowTile;
                    // Each "{{...}}" blank becomes one dashed low line (U+FE4D) per character. For
                    // example, "{{振动}}" becomes 2 marks.
                    Matcher matcher = Pattern.compile("\\{\\{[^}]*\\}\\}").matcher(getTileText);
                    // The matcher scans the original title while replace edits getTileText.
                    // Because String.replace changes every occurrence, a blank that appears twice
                    // in the title is masked in full on its first match.
                    while(matcher.find()) {
                        String name = matcher.group();
                        name=name.substring(2, name.length() - 2);
                        //将括号内的文字替换成下划线
                        StringBuffer stringBuffer = new StringBuffer();
                        int allsize = name.length();
                        for (int j = 0; j < allsize; j++) {
                            stringBuffer.append("\ufe4d");
                        }
                        getTileText = getTileText.replace(matcher.group(), "" + stringBuffer.toString().trim());
                    }
                    reticeTopRsp.setTitle(getTileText);
                    myPratic.set(nowpostion,reticeTopRsp);
                    pagerAdapter.notifyItemChanged(nowpostion);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //松开按钮
                    memorize.setImageResource(R.mipmap.recite_up);
                    // Release or cancel writes nowTile back into the item, so a gesture taken over
                    // by the parent still unmasks the title.
                    ReticeTopRsp reticeTopRsp = myPratic.get(nowpostion);
                    reticeTopRsp.setTitle(nowTile);
                    myPratic.set(nowpostion,reticeTopRsp);
                    pagerAdapter.notifyItemChanged(nowpostion);
                }
                // Consuming every event keeps this view as the target of the gesture, so the
                // matching UP or CANCEL arrives here.
                return true;
            }
        });
        // Counts 3000 ms with a tick every 1000 ms; only onFinish acts, and it closes the tip
        // popup.
        timer=new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                mCurPopupWindow.dismiss();
            }
        };
        timer.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops onFinish from firing after the view is gone. The popup is
        // also dismissed here in case the three seconds had not yet run out.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        if (mCurPopupWindow != null) {
            mCurPopupWindow.dismiss();
        }

    }


    /**
     * 获取数据,未掌握的
     */
    @Subscribe
    public void getData(List<ReticeTopRsp> list) {
        // Keeps only items whose is_remmeber is 0. For example, three items flagged 0, 1, 0 give a
        // two-card list that starts at the first item, whose id becomes answerid and whose like
        // flag sets the collect button.
        if (list != null && !list.isEmpty() && list.size() > 0) {
            myPratic=new ArrayList<>();
            for (int i = 0; i <list.size() ; i++) {
                if (list.get(i).getIs_remmeber()==0){
                    myPratic.add(list.get(i));
                }
            }
           if (myPratic!=null && !myPratic.isEmpty() && myPratic.size() > 0) {
               memorize.setEnabled(true);
               nowpostion=0;
               answerid=""+ myPratic.get(0).getId();
               pagerAdapter.setNewData(myPratic);
               // Scrolling back to 0 keeps the card in view matched with nowpostion after the list
               // is replaced.
               vp_card.scrollToPosition(0);
               if (myPratic.get(0).getLike()==0){//未收藏
                   islike=0;
                   image_collect.setBackgroundResource(R.mipmap.recitexin);
                   tv_my_collect.setText("收藏");
               }else{
                   islike=1;
                   image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                   tv_my_collect.setText("取消收藏");
               }
           }else{
               // memorize is disabled when no card is left, and Android does not pass a disabled
               // view's touches to its OnTouchListener, so the mask handler does not run against
               // an empty list.
               memorize.setEnabled(false);
               image_collect.setBackgroundResource(R.mipmap.recitexin);
               pagerAdapter.setNewData(myPratic);//setNewData
               pagerAdapter.setEmptyView(emptyView);//setEmptyView
           }

        } else {
            // A null or empty list leaves myPratic as it was and only sets the empty placeholder.
            memorize.setEnabled(false);
            pagerAdapter.setEmptyView(emptyView);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Both buttons act on the card named by answerid and show a toast instead when myPratic is
     * null or empty. The collect request goes out only when ClickUtil.isFastClick() returns true,
     * while the remember request has no such check.
     */
    @OnClick({R.id.rl_my_collect, R.id.rl_my_jizhu})
    public void setmView(View view) {
        switch (view.getId()) {
            case R.id.rl_my_collect:
                if (ClickUtil.isFastClick()){
                    if (myPratic!=null && !myPratic.isEmpty() && myPratic.size() > 0) {
                        // The request carries the fixed value 12, the current card id and the
                        // textbook id cached by UserBeanCacheHelper under
                        // recite_answertextbook_id.
                        PraticeLikeRes(new RecitePraticeLikeRes(12, answerid, UserBeanCacheHelper.getString("recite_answertextbook_id")));
                    }else{
                        ToastUtils.showLongToast("没有数据");
                    }
            }
                break;
            case R.id.rl_my_jizhu:
                if (myPratic!=null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    // Argument order here is textbook id first and card id second, the reverse of
                    // the collect request.
                    Keepinrecite(new RecitekeepInRes(UserBeanCacheHelper.getString("recite_answertextbook_id"), answerid));
                }else{
                    ToastUtils.showLongToast("没有数据");
                }

                break;
        }
    }
    /**
     * net请求，收藏/取消收藏
     */
    private void PraticeLikeRes(RecitePraticeLikeRes recitePraticeLikeRes) {
        // Sends the collect toggle without reading the reply body. Values are copied at send time
        // because answerid and islike may have moved to another card before the reply. On failure
        // nothing local changes: onError only logs, and onFail shows the message when it is not
        // empty.
        final String likeId=answerid;
        final int likeState=islike;
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).recitepracticelike(recitePraticeLikeRes)
                , bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String jobClassList) {
                       // The new state is flipped from islike as it was when the request was sent,
                       // not read from the response; the button changes only while that card is
                       // still shown. The like flag on the matching item is updated so
                       // onPageSelected shows the right state when that card comes back.
                       if (likeState==1){//收藏了就变为未收藏
                           if (likeId.equals(answerid)) {
                               islike=0;
                               image_collect.setBackgroundResource(R.mipmap.recitexin);
                               tv_my_collect.setText("收藏");
                           }
                            ToastUtils.showLongToast("取消收藏");
                           // Other subscribers receive a plain String: the prefix plus the card's id.
                           EventBus.getDefault().post("取消收藏"+likeId);
                           // Matches by id string rather than by nowpostion, since the card in
                           // view may have changed; the loop stops at the first match.
                           for (int i = 0; i <myPratic.size() ; i++) {
                               if ((""+ myPratic.get(i).getId()).equals(likeId)){
                                   ReticeTopRsp reticeTopRsp=myPratic.get(i);
                                   reticeTopRsp.setLike(0);
                                   myPratic.set(i,reticeTopRsp);
                                   break;
                               }
                           }
                       }else{
                           if (likeId.equals(answerid)) {
                               islike=1;
                               image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                               tv_my_collect.setText("取消收藏");
                           }
                            ToastUtils.showLongToast("收藏成功");
                           EventBus.getDefault().post("收藏成功"+likeId);
                           for (int i = 0; i <myPratic.size() ; i++) {
                               if ((""+ myPratic.get(i).getId()).equals(likeId)){
                                   ReticeTopRsp reticeTopRsp=myPratic.get(i);
                                   reticeTopRsp.setLike(1);
                                   myPratic.set(i,reticeTopRsp);
                                   break;
                               }
                           }
                        }
                    }
                    @Override
                    public void onError(Throwable pair) {
                        LogUtil.e(pair.toString());
                    }
                    @Override
                    public void onFail(String pair) {
                        if (!TextUtils.isEmpty(pair)) {
                            ToastUtils.showShortToast(pair);
                        }
                    }
                }
        );
    }
    /**
     * net请求，记忆部分
     */
    private void Keepinrecite(RecitekeepInRes recitekeepInRes) {
        // Marks the card as remembered on the server; only a toast and an EventBus string of the
        // prefix plus the card id follow. myPratic is not changed here, so the card stays in this
        // list until a new list arrives through getData.
        final String keepId=answerid;
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).Keepinrecite(recitekeepInRes)
                , bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String jobClassList) {
                        ToastUtils.showLongToast("标记成功");
                        EventBus.getDefault().post("记住成功"+keepId);
                    }
                    @Override
                    public void onError(Throwable pair) {
                        LogUtil.e(pair.toString());
                    }
                    @Override
                    public void onFail(String pair) {
                        if (!TextUtils.isEmpty(pair)) {
                            ToastUtils.showShortToast(pair);
                        }
                    }
                }
        );
    }
    /**
     * Does nothing while myPratic is null or empty. Otherwise pos indexes myPratic directly, which
     * works because getData gave the adapter that same list.
     */
    @Override
    public void onPageSelected(int pos) {
        if (myPratic!=null && !myPratic.isEmpty() && myPratic.size() > 0) {
            nowpostion = pos;
            nowTile=myPratic.get(pos).getTitle();
            answerid=""+myPratic.get(pos).getId();
            if (myPratic.get(pos).getLike()==0){//未收藏
                islike=0;
                image_collect.setBackgroundResource(R.mipmap.recitexin);
                tv_my_collect.setText("收藏");
            }else{
                islike=1;
                image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                tv_my_collect.setText("取消收藏");
            }
    }

    }
    /**
     * @param anchorView 依附于anchorView的下方显示
     * @return 弹窗
     */
    public PopupWindow showTipPopupWindow(View anchorView) {
        View contentView = createPopupContentView(anchorView.getContext());
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup spans the full width, wraps its content's height and is focusable (fourth
        // argument); it is returned so initEvent can keep it for the timer and onDestroyView to
        // dismiss.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.showAsDropDown(anchorView);
        return popupWindow;
    }
    /**
     * Inflates with a null parent, so the root layout params in the XML are not applied and the
     * size set on the PopupWindow governs.
     */
    private View createPopupContentView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.popuw_content_top_arrow_layout, null); //布局
    }
}
