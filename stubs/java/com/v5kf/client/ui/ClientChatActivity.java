// Stand-in for the V5KF customer-service SDK's chat screen (com.v5kf.client.ui.ClientChatActivity),
// built in code: a title, a "not connected" line, the list of messages, a "human agent" icon and an
// input. The service cannot be reached here, so nothing connects and no reply arrives: each message the
// user sends goes through the app's UserWillSendMessageListener and is listed as not delivered.
package com.v5kf.client.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.ChatActivityFuncIconClickListener;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Unlike the SDK's chat screen, which connects to the service and shows robot or agent replies,
 * this stub never connects. Blank input is ignored, and other text passes through the
 * UserWillSendMessageListener, where a null return drops it. The rest is only listed locally, with
 * the nickname prefix and a not-delivered mark. The agent button first offers "v5_icon_worker" to
 * the function-icon listener. If that listener is absent or returns false, it calls
 * transferHumanService, which here only logs. Tapping a listed message offers its first web link
 * to the URL listener, then opens it.
 */
public class ClientChatActivity extends Activity {
    /** Name of the icon that asks for a human agent, as the app's icon listener knows it. */
    private static final String ICON_WORKER = "v5_icon_worker";

    private TextView titleView;
    private EditText input;
    private final List<V5Message> sent = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 8);
        root.addView(titleView);

        TextView status = new TextView(this);
        status.setText("未连接客服");
        status.setPadding(24, 0, 24, 8);
        root.addView(status);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openLink(sent.get(position).getDefaultContent(ClientChatActivity.this));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        Button worker = new Button(this);
        worker.setText("转人工");
        worker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivityFuncIconClickListener l = V5ClientAgent.getInstance().getChatActivityFuncIconClickListener();
                if (l == null || !l.onChatActivityFuncIconClick(ICON_WORKER)) {
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                }
            }
        });
        bar.addView(worker);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString());
            }
        });
        bar.addView(send);
        root.addView(bar);

        setContentView(root);
        OnChatActivityListener l = V5ClientAgent.getInstance().getChatActivityListener();
        if (l != null) {
            l.onChatActivityCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnChatActivityListener l = V5ClientAgent.getInstance().getChatActivityListener();
        if (l != null) {
            l.onChatActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        OnChatActivityListener l = V5ClientAgent.getInstance().getChatActivityListener();
        if (l != null) {
            l.onChatActivityStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        OnChatActivityListener l = V5ClientAgent.getInstance().getChatActivityListener();
        if (l != null) {
            l.onChatActivityDestroy(this);
        }
        super.onDestroy();
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
    }

    private void send(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        V5Message message = new V5Message(text);
        UserWillSendMessageListener l = V5ClientAgent.getInstance().getUserWillSendMessageListener();
        if (l != null) {
            message = l.onUserWillSendMessage(message);
        }
        input.setText("");
        if (message == null) {
            return; // the app dropped it
        }
        String nickname = V5ClientConfig.getInstance(this).getNickname();
        sent.add(message);
        messages.add((TextUtils.isEmpty(nickname) ? "" : nickname + ": ") + message.getDefaultContent(this) + "（未送达）");
        adapter.notifyDataSetChanged();
    }

    /** A tap on a message with a link offers it to the app first, then opens it. */
    private void openLink(String content) {
        Matcher m = Patterns.WEB_URL.matcher(content);
        if (!m.find()) {
            return;
        }
        String url = m.group();
        OnURLClickListener l = V5ClientAgent.getInstance().getURLClickListener();
        if (l != null && l.onURLClick(this, V5ClientAgent.ClientLinkType.clientLinkTypeWeb, url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no browser on this device
        }
    }
}
