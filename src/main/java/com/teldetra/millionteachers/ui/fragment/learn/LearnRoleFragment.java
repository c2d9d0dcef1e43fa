/*
 * Looks up two text lines, sets the exam rule to fixed text, and on lazy load asks the moldsystem
 * endpoint for the coin deduction price. The course line is rewritten only when a non-empty price
 * comes back; otherwise it keeps whatever text the layout gives it.
 */
package com.teldetra.millionteachers.ui.fragment.learn;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.bean.MoldSystemRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/**
 * Tab 如何用学币 of the coin screen: what learning coins pay for. Mock-exam sign-ups cost the
 * coins each exam asks for; at checkout coins are deducted at the price per coin the app's
 * settings (commonly/system, point_deduction_price) give.
 */
public class LearnRoleFragment extends BaseLazyLoadFragment {

    private TextView learn_role_exam;
    private TextView learn_role_course;

    public static LearnRoleFragment newInstance() {
        return new LearnRoleFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false leaves attaching the returned view to the caller.
        View view = inflater.inflate(R.layout.fragment_learn_role, container, false);
        learn_role_exam = view.findViewById(R.id.learn_role_exam);
        learn_role_course = view.findViewById(R.id.learn_role_course);
        return view;
    }

    @Override
    public void initEvent() {
        learn_role_exam.setText("报名模考：报名时扣除该模考所需的学币");
    }

    @Override
    public void onLazyLoad() {
        // bindToLifecycle ties the request to the fragment's lifecycle.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).moldsystem(), bindToLifecycle(), new ObserverResponseListener<MoldSystemRsp>() {
            @Override
            public void onNext(MoldSystemRsp rsp) {
                if (rsp != null && !TextUtils.isEmpty(rsp.getPoint_deduction_price())) {
                    // The price string is inserted as received with no formatting, so a price of
                    // "0.5" reads 每个学币抵扣0.5元.
                    learn_role_course.setText("购买课程：学币可抵扣，每个学币抵扣" + rsp.getPoint_deduction_price() + "元");
                }
            }

            // Failures are ignored, and the course line keeps its current text.
            @Override
            public void onError(Throwable e) {
            }
        }, false);
    }
}
