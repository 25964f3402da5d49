/*
 * Shows the app introduction. On creation it requests the text from the server. The reply arrives
 * on handler, which takes the JSON content field, drops everything up to and including the closing
 * style tag, and renders the rest as HTML. The page also closes when a LogoutEvent is posted; it
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.lanlavel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntroActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_title, tv_content;

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			// Only code 1 replies are rendered; other codes are ignored here.
			switch (msg.what) {
			case 1:
				String content = (String) msg.obj;
				try {
					JSONObject json = new JSONObject(content);
					String contents = json.getString("content");
					// If "</style>" is missing, the whole text is shown. Example: with "</style>"
					// at index 10, the text starts at 18.
					int index = contents.indexOf("</style>");
					String html = contents.substring(index < 0 ? 0 : index + 8,
							contents.length());
					tv_content.setText(Html.fromHtml(html));
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_intro);
		initView();
		initListener();
		initAdapter();
		getIntroduction();
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		iv_go_back = find(R.id.iv_go_back);
		tv_content = find(R.id.tv_content);

		tv_title.setText(R.string.about_app);
	}

	private void initListener() {
		iv_go_back.setOnClickListener(this);
	}

	private void initAdapter() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each LogoutEvent posted while the page is
	 * registered.
	 */
	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	private void getIntroduction() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "view");
		params.put("platform", "wap");
		params.put("version", SystemUtil.getVersion(this));
		
		// The trailing 1 tags this request; the reply is delivered to handler.
		RequestCallBackUtils.resultHandle(this, "https://api.portal.example/synopsismanage_json.php", params, handler, mCallBack, 1);
	}
}
