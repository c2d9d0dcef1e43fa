/*
 * Shows a recite item's title with its answers revealed. Each {{...}} span becomes its inner text
 * in an orange font tag, newlines become <br>, and the text is rendered through Html.fromHtml. It
 * uses the same layout and item type as the blanked-out variant, so the two show the same card
 * with answers either hidden or highlighted.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyReciteNotAnswerAdapter extends BaseQuickAdapter<ReticeTopRsp, BaseViewHolder> {
    public MyReciteNotAnswerAdapter() {
        super(R.layout.item_viewpager_recite);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReticeTopRsp item) {
        // This posts the row position on the default EventBus on every bind, recycled rows
        // included.
        EventBus.getDefault().post(""+helper.getLayoutPosition());
        TextView tv_task_card_number = helper.getView(R.id.tv_task_card_number);
        if(item.getTitle() != null && !TextUtils.isEmpty(""+item.getTitle())){
            String text = ""+item.getTitle();
            //1.首先通过正则表达式，将{}中的内容是什么取出来

            //需要设置模式匹配{{振动}}

            Pattern pattern = Pattern.compile("\\{\\{[^}]*\\}\\}");

            // Matches are found in the original title, and replace rewrites every copy of a span.
            // For example, "{{ab}}x{{ab}}" gets both spans coloured on the first match.
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                //把当前匹配的值取出来
                String group = matcher.group();
                //1.1.1替换
                text = text.replace(group, "<font color='#FF5910' size='16px'>" + group.substring(2,group.length()-2) + "</font>");
            }
            // Newlines are turned into <br> because Html.fromHtml would otherwise render them as
            // spaces.
            tv_task_card_number.setText(Html.fromHtml(text.replace("\n","<br>")));
        }else {
            tv_task_card_number.setText("");
        }
    }
}
