/*
 * Shows a recite item's title with its answers blanked out. Each {{...}} span is replaced by one
 * "﹍" per inner character, newlines become <br>, and the text is rendered with Html.fromHtml. Like
 * its sibling adapters, each bind posts the row position as a String on the default EventBus.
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

public class MyReciteIsAnswerAdapter extends BaseQuickAdapter<ReticeTopRsp, BaseViewHolder> {
    public MyReciteIsAnswerAdapter() {
        super(R.layout.item_viewpager_recite);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReticeTopRsp item) {
        // This posts on every bind, including recycled rows, so String subscribers on the default
        // bus fire for each row shown.
        EventBus.getDefault().post(""+helper.getLayoutPosition());
        TextView tv_task_card_number = helper.getView(R.id.tv_task_card_number);
        if(item.getTitle() != null && !TextUtils.isEmpty(""+item.getTitle())){
            String text = ""+item.getTitle();
            //1.首先通过正则表达式，将{}中的内容是什么取出来

            //需要设置模式匹配{{振动}}

            Pattern pattern = Pattern.compile("\\{\\{[^}]*\\}\\}");

            // The matcher runs over the original title. Replacing through String.replace blanks
            // every copy of the same span on its first match.
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                //把当前匹配的值取出来
                String group = matcher.group();
                // Strips the two braces at each end, leaving only the answer text. "{{abc}}" gives
                // "abc", and "{{}}" gives an empty string, so that span is removed entirely.
                String replace = group.substring(2,group.length()-2);
                //将得到replace里面存在几位就设置为几个_
                StringBuffer editStringBuffer = new StringBuffer();
                // One blank mark is added per character of the answer. "x{{abc}}y" becomes
                // "x﹍﹍﹍y", which keeps the blank the same length as the hidden answer.
                for (int i = 0; i < replace.length(); i++) {
                    editStringBuffer.append("﹍");
                }
                //1.1.1替换
                text = text.replace(group, editStringBuffer.toString().trim());

            }
            // Newlines become <br> because Html.fromHtml collapses raw newlines into spaces.
            tv_task_card_number.setText(Html.fromHtml(text.replace("\n","<br>")));
        }else {
            tv_task_card_number.setText("");
        }
    }
}
