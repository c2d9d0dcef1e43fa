/*
 * Shows the cards the learner has marked as remembered in a horizontal, scaling card list, and
 * lets them reveal blanks, favourite a card or send a remember mark. A List<ReticeTopRsp> posted
 * over EventBus reaches getData, which keeps only items whose is_remmeber is 1 in myPratic and
 * resets to the first card. ScalableCardHelper reports swipes to onPageSelected, which moves
 * nowpostion, nowTile, answerid and islike to the shown card. The memorize touch listener, the two
 * click handlers and both network callbacks all read these shared fields, so they act on whichever
 * card was last selected. EventBus registration happens in initEvent and is undone in
 * onDestroyView.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.teldetra.millionteachers.ui.adapter.MyReciteIsAnswerAdapter;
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

/*
* 正反面显示
* */
public class ReciteAnswerIsFragment extends BaseLazyLoadFragment implements ScalableCardHelper.OnPageChangeListener {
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
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Its data is replaced through setNewData in getData, and single cards are redrawn by position
     * after a title or like flag changes.
     */
    MyReciteIsAnswerAdapter pagerAdapter;
    View mView;
    View emptyView;
    private PopupWindow mCurPopupWindow;
    /**
     * Index into myPratic of the card on screen; it is reset to 0 when new data arrives and
     * updated on each page change.
     */
    int nowpostion = 0;
    /**
     * Holds the unmodified title of the current card while memorize is held, so that the release
     * can put it back after the highlighted version was shown.
     */
    String nowTile = ""; // 当前题
    /**
     * Only the remembered items from the last non-empty list; null until getData first receives
     * one.
     */
    List<ReticeTopRsp> myPratic ;
    /**
     * 0 or 1, copied from the shown card's getLike; it decides which way the button and the card's
     * like flag are flipped when the collect request succeeds.
     */
    int islike ;// 是否点赞
    /**
     * Id of the shown card turned into a String with +"", sent with both requests and compared
     * with the ids captured in their callbacks.
     */
    String  answerid ; // 用於點贊的id


    public static ReciteAnswerIsFragment newInstance(){
        return new ReciteAnswerIsFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_recite_isanswer,container,false);

        return mView;
    }

    @SuppressLint("ClickableViewAccessibility") // 解决setOnTouchListener Warning
    @Override
    public void initEvent() {


        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initEvent from failing; onDestroyView does the matching unregister.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        vp_card .setLayoutManager( new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vp_card.offsetChildrenHorizontal(1);
        /*
        * 空数据
        * */
        emptyView = getLayoutInflater().inflate(R.layout.recite_isanswer_empty, (ViewGroup) vp_card.getParent(), false);


        // 关闭item变化动画
        ((SimpleItemAnimator)vp_card.getItemAnimator()).setSupportsChangeAnimations(false);
        pagerAdapter = new MyReciteIsAnswerAdapter();
        // The ScalableCardHelper attached next receives this fragment as its OnPageChangeListener,
        // which is how onPageSelected learns the index of the card now shown.
        vp_card.setAdapter(pagerAdapter);
        // 添加滑动缩放效果
        new ScalableCardHelper(this).attachToRecyclerView(vp_card);
        // 设置支持长按
        vp_card.setLongClickable(true);
        vp_card.addOnScrollListener(new RecyclerView.OnScrollListener() {



            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // 布局变化监听
        vp_card.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

        // 按下/松开手指事件
        memorize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press, the current card's title is swapped for a copy whose {{…}} blanks
                // become orange font markup; on release or cancel, the saved original in nowTile
                // is written back. getData disables memorize when there are no cards.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    memorize.setImageResource(R.mipmap.recite_down);
                    // 按下按钮
                    ReticeTopRsp reticeTopRsp = myPratic. get(nowpostion);
                    if (nowpostion == 0){
                        nowTile = myPratic.get(0). getTitle();
                    }else {
                        nowTile = reticeTopRsp. getTitle();
                    }
                    // Example: "a {{b}} c {{d}}" becomes "a <font …>b</font> c <font …>d</font>";
                    // because [^}]* stops at the first closing brace, two blanks on one line stay
                    // separate matches.
                    String pattern = "\\{\\{[^}]*\\}\\}"; // 匹配 {{…}} 填空
                    // 创建 Pattern 对象
                    Pattern r = Pattern.compile(pattern);
                    // 现在创建 matcher 对象
                    Matcher m = r.matcher(nowTile);
                    // Replacing on a copy leaves nowTile untouched. String.replace swaps every
                    // occurrence of the match, so a blank that repeats is converted on its first
                    // match and later finds of the same text change nothing.
                    String re_title = nowTile ;
                    while (m.find()) {
                        String match= m.group();
                         // substring cuts the two braces from each end of the match, leaving the
                         // blank's text.
                         re_title = re_title.replace(match, "<font color='#FF5910' size='16px'>" + match. substring(2,match. length()-2) + "</font>");
                    }
                    reticeTopRsp. setTitle(re_title);
                    // The item is edited in place and written back; notifyItemChanged redraws only
                    // that card, and with change animations turned off it switches without a fade.
                    myPratic.set(nowpostion,reticeTopRsp);
                    pagerAdapter.notifyItemChanged(nowpostion);

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    memorize.setImageResource(R.mipmap.recite_up);
                    // 松开按钮
                    ReticeTopRsp reticeTopRsp = myPratic.get(nowpostion);
                    reticeTopRsp.setTitle(nowTile);
                    myPratic.set(nowpostion,reticeTopRsp);
                    pagerAdapter.notifyItemChanged(nowpostion);
                }
                // Consuming ACTION_DOWN is what makes the view keep sending the rest of the
                // gesture here, so the matching UP or CANCEL reaches the restore branch.
                return true; // 表示事件已处理
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, lists posted while the view is gone are no longer delivered to getData.
        EventBus.getDefault().unregister(this);
    }
    /*
    * 接收列表
    * */
    @Subscribe
    public void getData(List<ReticeTopRsp> list){
        // For a null or empty list this method only disables memorize and installs the empty view;
        // the adapter's data is not replaced.
        if (list != null && !list.isEmpty()&&list.size()>0){
            myPratic = new ArrayList<>();
            nowpostion = 0;
            for (int i =0 ;i <list.size();i++){
                // Example: items with ids 3, 4 and 5 and is_remmeber 1, 0 and 1 give myPratic [3,
                // 5]; any value other than 1 drops the item.
                if (list.get(i).getIs_remmeber()==1){
                    myPratic.add(list.get(i));
                }
            }
            if (myPratic != null && !myPratic.isEmpty()&&myPratic.size()>0){
                    memorize.setEnabled(true);
                    // The first card's id and like flag set answerid, islike and the collect
                    // button, matching the scroll back to position 0.
                    answerid = myPratic.get(0).getId()+"";
                    pagerAdapter.setNewData(myPratic);
                    vp_card.scrollToPosition(0);

                    if (myPratic.get(0). getLike()==0){
                        // 没有点赞
                        islike=0;
                        image_collect.setBackgroundResource(R.mipmap.recitexin);
                        tv_my_collect.setText("收藏");

                    }else {
                        // 有点赞
                        islike = 1;
                        image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                        tv_my_collect.setText("取消收藏");
                    }

            }else {
                // Every item was filtered out: the adapter gets the empty list and shows
                // emptyView, and the collect icon is reset to the unliked image.
                image_collect.setBackgroundResource(R.mipmap.recitexin);
                memorize.setEnabled(false);
                pagerAdapter.setNewData(myPratic);
                pagerAdapter.setEmptyView(emptyView);
            }
        }else {

            memorize.setEnabled(false);
            pagerAdapter.setEmptyView(emptyView);

        }




    }

    /*
    * 收藏 / 已记住 点击
    * */
    @OnClick({R. id. rl_my_collect,
            R. id. rl_my_jizhu,
    })
    public void setmView(View view) {
    switch (view.getId()){
        case R.id.rl_my_collect :
            // The favourite request is only sent when ClickUtil.isFastClick() returns true; the
            // remember branch below has no such check.
            if (ClickUtil.isFastClick()){
            // 收藏事件
            if (myPratic != null && !myPratic.isEmpty()&&myPratic.size()>0){
                // 12 and the cached "recite_answertextbook_id" are passed as they stand, together
                // with the id of the card on screen.
                PraticeLikeRes(new RecitePraticeLikeRes(12,answerid,UserBeanCacheHelper.getString("recite_answertextbook_id")));
            } else {

                ToastUtils.showLongToast("没有数据");
            }
            }
            break;
        case R.id.rl_my_jizhu :
            // 已记住的事件
            if (myPratic != null && !myPratic.isEmpty()&&myPratic.size()>0){
                Keepinrecite(new RecitekeepInRes(UserBeanCacheHelper.getString("recite_answertextbook_id"),answerid));
            } else {

                ToastUtils.showLongToast("没有数据");
            }
            break;
    }
    }
    /*
    * 点赞/取消收藏
    * */
    private void PraticeLikeRes(RecitePraticeLikeRes recitePraticeLikeRes) {
         // The card id and like state are copied before the asynchronous call, because the user
         // may swipe, changing answerid and islike, before the reply arrives.
         final String likeId = answerid;
         final int likeState = islike;
         BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .recitepracticelike(recitePraticeLikeRes),bindToLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String evaluateBean) {

                // The UI flips according to islike as it was when the request was sent, not the
                // server reply, and only while that card is still the shown one.
                if (likeState==1){
                    // Example: the user likes card 5, then swipes to card 7 before the reply. The
                    // button keeps card 7's state, but card 5's like flag in myPratic is still
                    // updated, so returning to card 5 shows the new state.
                    if (likeId.equals(answerid)) {
                        islike = 0;
                        image_collect.setBackgroundResource(R.mipmap.recitexin);
                        tv_my_collect.setText("收藏");
                    }
                    ToastUtils.showLongToast("取消收藏");
                    EventBus.getDefault().post("取消收藏"+likeId); // 告诉主页收藏列表
                    // The loop stops at the first card whose id string matches likeId; the return
                    // also ends onNext, with nothing left to run after the loop.
                    for (int i =0; i<myPratic.size();i++){
                        ReticeTopRsp reticeTopRsp = myPratic.get(i);
                        if ((myPratic.get(i).getId()+"").equals(likeId)){
                            reticeTopRsp.setLike(0);
                            myPratic. set(i,reticeTopRsp);
                            return;
                        }
                    }
                }else {
                    if (likeId.equals(answerid)) {
                        islike = 1;
                        image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                        tv_my_collect.setText("取消收藏");
                    }
                    ToastUtils.showLongToast("收藏成功");

                    EventBus.getDefault().post("收藏成功"+likeId); // 告诉主页收藏列表
                    for (int i =0; i<myPratic.size();i++){
                        ReticeTopRsp reticeTopRsp = myPratic.get(i);
                        if ((myPratic.get(i).getId()+"").equals(likeId)){
                            reticeTopRsp.setLike(1);
                            myPratic. set(i,reticeTopRsp);
                            return;
                        }
                    }

                }



            }

            @Override
            public void onError(Throwable e) {

               LogUtil. e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                // A failure shows a short toast only when the message has text; onError above only
                // logs.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }

            }
        });
    }

    /*
    * 记住（标记）
    * */
    private void Keepinrecite(RecitekeepInRes recitekeepInRes) {
         // Captured for the same reason as likeId, so the posted event names the card the request
         // was for even if the user swiped meanwhile.
         final String keepId = answerid;
         BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .Keepoutrecite(recitekeepInRes),bindToLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String evaluateBean) {
                ToastUtils.showLongToast("标记成功");
                // The event is posted with the "忘记成功" prefix plus the id of the card the request
                // was for. myPratic is not modified here, so the card stays in the list.
                EventBus.getDefault().post("忘记成功"+keepId); // 通知主页
                pagerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {

               LogUtil. e(e.toString());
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
    public void onPageSelected(int position) {
        // 切换卡片后更新当前位置
        if (myPratic != null && !myPratic.isEmpty()&&myPratic.size()>0){
            // position is used as an index into myPratic without a range check, so it must come
            // from the same list the adapter shows.
            nowpostion = position;
            nowTile = myPratic.get(position).getTitle();
            answerid = myPratic.get(position).getId()+"";
            if (myPratic.get(position). getLike()==0){
                // 没有点赞
                islike = 0;
                image_collect.setBackgroundResource(R.mipmap.recitexin);
                tv_my_collect.setText("收藏");

            }else {
                // 有点赞
                islike = 1;
                image_collect.setBackgroundResource(R.mipmap.recitexintrue);
                tv_my_collect.setText("取消收藏");
            }
        }
    }
    /**
     * Shows the popup at full width below anchorView; the true argument makes it focusable. The
     * window is returned to the caller, which must dismiss it, and it is not stored in
     * mCurPopupWindow.
     */
    public PopupWindow showTipPopupWindow(View anchorView) {
        // 加载弹出层的布局
        View contentView = createPopupContentView(anchorView.getContext());

        // 创建弹出层 (参数2 ：宽度设置为 MATCH_PARENT, 参数3：高度设置为 WRAP_CONTENT)
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // 显示在锚点视图下方
        popupWindow.showAsDropDown(anchorView);

        return popupWindow;
    }
    private View createPopupContentView(Context context) {
        // Inflating with a null parent drops the layout root's own layout params, so the width and
        // height given to the PopupWindow apply instead.
        return LayoutInflater.from(context).inflate(R.layout.popuw_content_top_arrow_layout, null);
    }
}
