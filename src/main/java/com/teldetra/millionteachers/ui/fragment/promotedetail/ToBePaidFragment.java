/*
 * Shows one page at a time of promotion records from the sharelist request, filtered by
 * share_type, in a pull-to-refresh list with load-more. The page, pagnumber, totalpagecount, more
 * and share_type fields are shared by the refresh callbacks, onResume, the EventBus handler
 * getData and the response callbacks of practiceStatistical. Callers set page (and sometimes
 * share_type) first and then call practiceStatistical, whose response either replaces the rows
 * (page 1) or appends them (a pending load-more). Tapping a row's order_price view asks in a
 * dialog whether to dial that row's phone number, requests CALL_PHONE if the platform needs a
 * runtime grant, and then starts the call.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.TheCustomDialog;
import com.teldetra.millionteachers.ui.adapter.PromoteAllAdapter;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.permission.KbPermission;
import com.teldetra.millionteachers.util.permission.KbPermissionListener;
import com.teldetra.millionteachers.util.permission.KbPermissionUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToBePaidFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;


    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;

    View mView;

    PromoteAllAdapter myCourseAllAdapter;
    PromoteDetailRsp.ListBean promote;

    /**
     * page is 1-based and is sent with pagnumber as the page size; totalpagecount holds getTotal()
     * of the last non-empty response and is compared against page * pagnumber, so it is used as a
     * row count, not a page count.
     */
    private int page = 1;
    private int pagnumber = 8;
    private int totalpagecount;

    /**
     * True while a load-more request is pending; practiceStatistical's callbacks read it to choose
     * between appending and replacing rows, and to undo the page increment when that page comes
     * back empty or fails.
     */
    private boolean more;

    public static ToBePaidFragment newInstance() {
        return new ToBePaidFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_promote_all, container, false);

        return mView;
    }

    @Override
    public void initEvent() {
        // EventBus throws when the same subscriber registers twice, so a repeated initEvent on
        // this instance must check first.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The load-more callback does not fetch directly: it passes the page check to
                // loadMoreComplete's completion callback, with 100 as the second argument.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            //这个接口里的回调，是在加载更多完成时出发，用于通知用户，刷新完成。
                            @Override
                            public void complete() {
                                // Fetches the next page only while the rows already covered are
                                // fewer than the total: page 2 with total 20 gives 16 < 20, so
                                // page 3 is requested; with total 16 the toast shows and the
                                // indicator is closed.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical(share_type);//获取数据
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // No request is sent on this path, so nothing else would end
                                    // the load-more state.
                                    refresh_order_all.loadMoreComplete();
                                }

                            }
                        }, 100);
                    }
                }, 0);
            }

            @Override
            public void onRefreshing() {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Resetting to page 1 sends the response to the branch that replaces all
                        // rows and stops the refresh spinner.
                        page = 1;

                        practiceStatistical(share_type);

                    }
                }, 1000);


            }
        });

        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new PromoteAllAdapter();
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it only after an empty list has been set.
        emptyView = getLayoutInflater().inflate(R.layout.tuiguang_empty, (ViewGroup) recyclerview_order_all.getParent(), false);

        recyclerview_order_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Kept in a field because the dialog and permission callbacks read it later; a tap
                // on another row before they run changes which number is dialed.
                promote = myCourseAllAdapter.getItem(position);

                if (id == R.id.order_price) {
                    if (ClickUtil.isFastClick()) {
                        if (promote != null) {
                            String phone_nomber;
                            // Types 1 and 3 use the order user's mobile, any other type the
                            // subordinate user's; the callbacks below repeat this rule when
                            // dialing.
                            if (promote.getType() == 1 || promote.getType() == 3) {
                                phone_nomber = promote.getOrder_user_mobile();
                            } else {
                                phone_nomber = promote.getSubordinate_user_mobile();
                            }
                            TheCustomDialog theCustomDialog = new TheCustomDialog(getContext(), new IsUseMobieNetwork() {
                                @Override
                                public void continuePlay() {
                                    // When a runtime grant is needed, dialing waits for onPermit;
                                    // a refusal opens the app's settings instead and dials
                                    // nothing.
                                    if (KbPermissionUtils.needRequestPermission()) {
                                        KbPermission.with(getActivity()).requestCode(200).permission("android.permission.ACCESS_NETWORK_STATE").permission("android.permission.CALL_PHONE").callBack(new KbPermissionListener() {
                                            @Override
                                            public void onPermit(int requestCode, String... permission) {

                                                if (promote.getType() == 1 || promote.getType() == 3) {
                                                    callphone(promote.getOrder_user_mobile());
                                                } else {
                                                    callphone(promote.getSubordinate_user_mobile());
                                                }
                                            }

                                            @Override
                                            public void onCancel(int requestCode, String... permission) {
                                                KbPermissionUtils.goSetting(getContext());
                                            }
                                        }).send();
                                    } else {

                                        if (promote.getType() == 1 || promote.getType() == 3) {
                                            callphone(promote.getOrder_user_mobile());
                                        } else {
                                            callphone(promote.getSubordinate_user_mobile());
                                        }


                                    }
                                }

                                @Override
                                public void exit() {

                                }
                            }, "是否拨号联系" + phone_nomber);
                            if (!theCustomDialog.isShowing()) {
                                theCustomDialog.show();

                            }
                        }
                    }
                }

            }
        });


    }

    @Override
    public void onLazyLoad() {

        practiceStatistical(share_type);


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Set to 0 to 3 in getData; passed as the second argument of sharelist, whose first argument
     * is fixed at 1.
     */
    int share_type = 0;

    private void practiceStatistical(int type) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharelist(1, type, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<PromoteDetailRsp>() {
            @Override
            public void onNext(PromoteDetailRsp moneyVendingRsp) {

                // isEmpty and size > 0 test the same thing; together with the null check, this
                // branch takes any list that has rows.
                if (moneyVendingRsp.getList() != null && !moneyVendingRsp.getList().isEmpty() && moneyVendingRsp.getList().size() > 0) {

                    totalpagecount = moneyVendingRsp.getTotal();


                    // Page 1 (first load, pull-to-refresh, a new filter or onResume) replaces all
                    // rows.
                    if (page == 1) {

                        refresh_order_all.refreshComplete();
                        myCourseAllAdapter.setNewData(moneyVendingRsp.getList());
                        myCourseAllAdapter.notifyDataSetChanged();
                    } else {

                        // With page above 1 but no load-more pending, the rows are replaced rather
                        // than appended.
                        if (more) {
                            myCourseAllAdapter.addData(moneyVendingRsp.getList());

                            more = false;
                            refresh_order_all.loadMoreComplete();
                        } else {
                            myCourseAllAdapter.setNewData(moneyVendingRsp.getList());

                            refresh_order_all.refreshComplete();

                        }

                    }


                } else {
                    // An empty load-more page keeps the rows. Otherwise an empty list clears the
                    // rows and shows emptyView, and a null list leaves the adapter as it was; only
                    // the refresh spinner stops.
                    LogUtil.d(" tuikuan");
                    if (more) {
                        // Undoes the page++ made in the load-more callback, so the next load-more
                        // asks for the same page again.
                        page--;
                        more = false;
                        refresh_order_all.loadMoreComplete();
                        return;
                    }
                    refresh_order_all.refreshComplete();
                    if (moneyVendingRsp.getList() != null) {
                        myCourseAllAdapter.setNewData(moneyVendingRsp.getList());
                        myCourseAllAdapter.setEmptyView(emptyView);
                        myCourseAllAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls page back like an empty one; any other failure only
                // stops the refresh spinner and keeps the current rows.
                if (more) {
                    more = false;
                    page--;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
                }
            }
        });

    }

    /**
     * Only a page above 1 triggers a reload here, so the first resume, with page still 1, adds no
     * request to the one from onLazyLoad.
     */
    @Override
    public void onResume() {
        super.onResume();
        // After a load-more, paging restarts from page 1 and page 1 is loaded again, replacing the
        // rows shown.
        if (page > 1) {
            page = 1;
            practiceStatistical(share_type);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * ACTION_CALL dials at once, with no confirmation screen, and needs CALL_PHONE; without the
     * grant startActivity throws SecurityException, which is caught and only printed, so no call
     * starts.
     */
    private void callphone(String phone_nomber) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone_nomber);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    View emptyView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initEvent, so posted strings no longer reach getData once
        // the bound views are gone.
        EventBus.getDefault().unregister(this);//反注册EventBus

    }


    /**
     * Receives every String posted to the default EventBus. Any non-empty event resets page to 1,
     * then the first matching substring, in the order shown, picks share_type and reloads: "other"
     * gives 3, "switch" gives 0, and text containing both "all" and "other" gives 0. Non-empty
     * text with no match resets page but sends no request.
     */
    @Subscribe
    public void getData(String event) {
        if (!TextUtils.isEmpty(event)) {
            page = 1;
            if (event.contains("all")) {

                share_type = 0;
                practiceStatistical(share_type);

            } else if (event.contains("Directselling")) {

                share_type = 1;
                practiceStatistical(share_type);
            } else if (event.contains("distribution")) {

                share_type = 2;
                practiceStatistical(share_type);
            } else if (event.contains("other")) {
                share_type = 3;
                practiceStatistical(share_type);

            } else if (event.contains("switch")) {
                share_type = 0;
                practiceStatistical(share_type);

            }

        }

    }


}
