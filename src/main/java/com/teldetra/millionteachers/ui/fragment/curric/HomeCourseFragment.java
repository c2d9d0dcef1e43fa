/*
 * Course home screen that asks the server for course category tags and shows one tab page per tag
 * in a ViewPager linked to a tab strip. createView inflates the layout into mView. init then looks
 * up the pager and strip in mView and starts the request, and a non-empty response replaces list
 * and builds the pages. Each child page can rename its own tab through a callback. Taps on the
 * search field and the course button open the search or course screens.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.ICourseActivity;
import com.teldetra.millionteachers.ui.activity.SearchActivity;
import com.teldetra.millionteachers.ui.bean.TypeTagRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeCourseFragment extends BaseFragment {
    private Unbinder mUnbinder;

    @BindView(R.id.et_searchtext_search)
    EditText et_searchtext_search;

    @BindView(R.id.button_course)
    TextView button_course;

    /**
     * Found by hand in initView rather than by ButterKnife, so they stay null until init has run.
     */
    private PagerSlidingTabStrip2 tabs;
    private ViewPager viewPager;

    private VPFragmentAdapter adapter;
    private View mView;
    private static HomeCourseFragment instance;
    private static final String TAG = "CommonSearchActivity";

    public HomeCourseFragment() {

    }

    /**
     * The root is kept in mView because initView looks up the pager and tab strip from it later.
     */
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
       mView = inflater.inflate(R.layout.home_course_search_layout, container, false);
        return mView;
    }

    @Override
    public void init() {
        // initView must run first: the network response calls initFragment, which uses viewPager
        // and tabs.
        initView();
        getCommonCategory();

    }

    /**
     * Starts empty and is replaced only by a non-empty server response.
     */
    private List<TypeTagRsp> list = new ArrayList<>();
    private void initFragment() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Final so the title callback can capture it; the index i given to each child is its
        // position in this list, and change uses it to rename the right entry.
        final ArrayList<FragmentBean> fragmenList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragmenList.add(new FragmentBean(list.get(i).getLabel(),
                    new HomeCateCourseListFragment(list.get(i), i, new HomeCateCourseListFragment.TitleChangeListener() {
                        @Override
                        public void change(String newTitle, int index) {
                            // The new title is written into the shared bean, then the adapter is
                            // notified so the changed page data is reported.
                            fragmenList.get(index).setTitle(newTitle);
                            adapter.notifyDataSetChanged();
                        }
                    })));
        }
        adapter = new VPFragmentAdapter(getChildFragmentManager(), fragmenList);
        viewPager.setAdapter(adapter);

        // ViewPager treats a limit below 1 as 1, so the pages next to the current one are still
        // created.
        viewPager.setOffscreenPageLimit(0);

        tabs.setViewPager(viewPager);
        tabs.setShouldExpand(true);

        // All three callbacks are empty, so switching pages triggers nothing here.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //根据先前选择的标签直接跳转到对应的fragment页面上
        if (list != null && !list.isEmpty()) {
            // Every tag whose label occurs in the cached subject_name selects its page, and a
            // later match overrides an earlier one. For example, with subject_name "Math English"
            // and labels [All, Math, English], indexes 1 and 2 both match and page 2 ends up
            // shown. Because contains is used, a label "Math" also matches "Mathematics". Index 0
            // is skipped because the pager already starts there.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("subject_name"))) {
                        if (UserBeanCacheHelper.getString("subject_name").contains(list.get(i).getLabel())) {
                            if (i !=0) {
                                viewPager.setCurrentItem(i);
                            }
                        }
                    }
                }
            }
        }
    }

    private void initView() {
        tabs = (PagerSlidingTabStrip2) mView.findViewById(R.id.tabs);
        viewPager = (ViewPager) mView.findViewById(R.id.projectPager);

    }


    private void getCommonCategory() {
        BaseModel.subscribe(getActivity(), HttpMethods.getInstance().getApi(ServiceApi.class).courseHomeTag(), this.bindToLifecycle(), new ObserverResponseListener<List<TypeTagRsp>>() {
            @Override
            public void onNext(List<TypeTagRsp> bean) {
                // A null or empty response leaves the pager without an adapter and shows no pages.
                if (bean != null && !bean.isEmpty()) {
                    list = bean;
                    initFragment();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the user sees an empty pager with no message.
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String info) {
                // Failure text is shown as a toast only when the server supplies some.
                if (!TextUtils.isEmpty(info)) {
                    ToastUtils.showShortToast(info);

                }
            }
        });
    }


    /**
     * The generated binding routes clicks on both views here; the view id picks the screen to
     * open, and each opens only when ClickUtil.isFastClick() returns true.
     */
    @OnClick({R.id.et_searchtext_search, R.id.button_course})
    public void delCart(View view) {
        switch (view.getId()) {
            case R.id.button_course:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(),ICourseActivity.class);
                }
                break;
            case R.id.et_searchtext_search:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(),SearchActivity.class);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Left empty; loading starts from init instead.
     */
    @Override
    public void onLazyLoad() {


    }
}
