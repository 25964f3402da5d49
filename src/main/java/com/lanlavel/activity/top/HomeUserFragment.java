/*
 * Shows a home dashboard for a sales user, where badge counts, red dots and totals come from a
 * home-data request and taps on tiles open web pages inside the app. onResume either requests
 * fresh data or reuses the cached NormalInfo when the last fetch was under three seconds ago. The
 * reply lands in mHandler, which caches it, redraws through refreshCycle and then fetches user
 * info once. Every tile, the add button and the search button go through switchBrowse, which
 * builds a page address, adds the stored org id and hands a BrowserFragment to the host activity's
 * ChangeCallBack. The host activity must implement both MenuClickListener and ChangeCallBack,
 * since onAttach casts it to each.
 */
package com.lanlavel.activity.top;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseDialogFragment;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.NormalInfo;
import com.lanlavel.utils.CacheUtil;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;
import com.lanlavel.widget.HintImageView;

public class HomeUserFragment extends BaseDialogFragment implements
        View.OnClickListener {

    /**
     * Implemented by the host activity; clickMenu runs when the left header icon is tapped.
     */
    public interface MenuClickListener {
        public void clickMenu();
    }

    /**
     * Both are set in onAttach from the host activity; switchBrowse does nothing while callBack is
     * still null, that is before attach.
     */
    private MenuClickListener listener;
    private BaseFragment.ChangeCallBack callBack;
    private ImageView iv_left;
    private ImageView iv_right;

    private LinearLayout ll_department;
    private LinearLayout ll_firm;
    private LinearLayout ll_approve;
    private LinearLayout ll_group;
    private TextView tvReserves;
    private TextView tvEntry;
    private TextView tvBusiness;
    private TextView tvOrders;
    private LinearLayout ll_intentionl;
    private LinearLayout ll_yidingweijiao;
    private LinearLayout ll_daiwanshan;
    private LinearLayout ll_qiangpaigenjin;
    private LinearLayout ll_suoyoukehu;

    /**
     * Badge views whose text is either a count or null; refreshCycle clears them when a count is
     * zero or less.
     */
    private HintImageView iv_fail;
    private HintImageView iv_noapproval;
    private HintImageView iv_nobusiness;
    private HintImageView iv_improve;
    private LinearLayout ll_fail;
    private LinearLayout ll_kehufinish;
    private LinearLayout ll_runfinish;
    private LinearLayout ll_orderfinish;
    private LinearLayout ll_bReserves;
    private LinearLayout ll_bEntry;
    private LinearLayout ll_bBusiness;
    private LinearLayout ll_bOrder;

    private EditText etSearch;
    private Intent mIntent;

    /**
     * Dot indicators, shown only when the matching NormalInfo flag equals 1 and hidden for any
     * other value.
     */
    private View view_department_dot;
    private View view_com_dot;
    private View view_group_dot;

    /**
     * Becomes true only after a user-info reply parses; until then each parsed home-data reply
     * triggers another getUserInfo call.
     */
    private boolean hasGetUserInfo;

    /**
     * Overrides dispatchMessage, so every message is handled here directly. what is the request
     * status: anything but 1 goes to RedirectUtils.redirect with that code. For 1, arg1 tells
     * which request answered (1 home data, 2 user info, the tags passed in getHomeData and
     * getUserInfo) and obj carries the JSON body.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what != 1) {
                RedirectUtils.redirect(getActivity(), msg.what);
            } else {
                String result = (String) msg.obj;
                if (msg.arg1 == 1) {
                    try {
                        NormalInfo info = JSON.parseObject(result,
                                NormalInfo.class);
                        // Cached before drawing so that a resume within three seconds can redraw
                        // from it without a new request.
                        CacheUtil.getInstance().setNormalInfo(info);
                        refreshCycle(info);
                        // User info is chained after home data so the two requests run one after
                        // the other; a parse failure above skips it for this round.
                        if (!hasGetUserInfo) {
                            getUserInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.arg1 == 2) {
                    try {
                        LoginInfoBean loginInfo = JSON.parseObject(result,
                                LoginInfoBean.class);
                        // Only these three fields are copied into the shared login bean, and its
                        // other fields keep their values. Any exception, including one from a null
                        // loginBean, is printed and hasGetUserInfo stays false.
                        SysApp.loginBean.role_name = loginInfo.role_name;
                        SysApp.loginBean.org_id = loginInfo.org_id;
                        SysApp.loginBean.flag = loginInfo.flag;
                        if (StringUtils.get() != null) {
                            StringUtils.get().saveUserInfo();
                        }
                        hasGetUserInfo = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    };
    private TextView tv_title;

    /**
     * Maps one NormalInfo onto the screen. Counts above zero show as text, e.g. noapproval 3 shows
     * "3", while zero or negative sets null so the badge has no number. The four totals are always
     * written, so a 0 shows as "0".
     */
    private void refreshCycle(NormalInfo info) {
        if (info.dept == 1) {
            view_department_dot.setVisibility(View.VISIBLE);
        } else {
            view_department_dot.setVisibility(View.GONE);
        }
        if (info.com == 1) {
            view_com_dot.setVisibility(View.VISIBLE);
        } else {
            view_com_dot.setVisibility(View.GONE);
        }
        if (info.group == 1) {
            view_group_dot.setVisibility(View.VISIBLE);
        } else {
            view_group_dot.setVisibility(View.GONE);
        }
        if (info.noapproval > 0) {
            iv_noapproval.setText(info.noapproval + "");
        } else {
            iv_noapproval.setText(null);
        }
        if (info.nobusiness > 0) {
            iv_nobusiness.setText(info.nobusiness + "");
        } else {
            iv_nobusiness.setText(null);
        }
        if (info.fail > 0) {
            iv_fail.setText(info.fail + "");
        } else {
            iv_fail.setText(null);
        }
        if (info.improving > 0) {
            iv_improve.setText(info.improving + "");
        } else {
            iv_improve.setText(null);
        }
        tvReserves.setText(info.file + "");
        tvEntry.setText(info.saIntoCount + "");
        tvBusiness.setText(info.offerbusiness + "");
        tvOrders.setText(info.order + "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout params from the XML are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.frag_user_home, null);
        bindView(view);
        return view;
    }

    /**
     * Looks up every view before initListener runs, because the listeners are attached to these
     * fields. The title shows the company name only when the login bean and the name are both
     * non-null; otherwise the layout's own text stays.
     */
    private void bindView(View view) {
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        ivSearch = (ImageView) view.findViewById(R.id.ivSearch);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_department = (LinearLayout) view.findViewById(R.id.ll_department);
        ll_firm = (LinearLayout) view.findViewById(R.id.ll_firm);
        ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
        ll_approve = (LinearLayout) view.findViewById(R.id.ll_approve);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        tvReserves = (TextView) view.findViewById(R.id.tvReserves);
        tvEntry = (TextView) view.findViewById(R.id.tvEntry);
        tvBusiness = (TextView) view.findViewById(R.id.tvBusiness);
        tvOrders = (TextView) view.findViewById(R.id.tvOrders);
        ll_intentionl = (LinearLayout) view.findViewById(R.id.ll_intention);
        ll_yidingweijiao = (LinearLayout) view
                .findViewById(R.id.ll_yidingweijiao);
        ll_daiwanshan = (LinearLayout) view.findViewById(R.id.ll_daiwanshan);
        ll_qiangpaigenjin = (LinearLayout) view
                .findViewById(R.id.ll_qiangpaigenjin);
        ll_suoyoukehu = (LinearLayout) view.findViewById(R.id.ll_suoyoukehu);
        ll_kehufinish = (LinearLayout) view.findViewById(R.id.ll_kehufinish);
        ll_runfinish = (LinearLayout) view.findViewById(R.id.ll_runfinish);
        ll_orderfinish = (LinearLayout) view.findViewById(R.id.ll_orderfinish);
        ll_fail = (LinearLayout) view.findViewById(R.id.ll_fail);
        ll_bReserves = (LinearLayout) view.findViewById(R.id.ll_bReserves);
        ll_bEntry = (LinearLayout) view.findViewById(R.id.ll_bEntry);
        ll_bBusiness = (LinearLayout) view.findViewById(R.id.ll_bBusiness);
        ll_bOrder = (LinearLayout) view.findViewById(R.id.ll_bOrder);

        view_department_dot = view
                .findViewById(R.id.view_department_dot);
        view_com_dot = view.findViewById(R.id.view_com_dot);
        view_group_dot = view.findViewById(R.id.view_group_dot);
        iv_noapproval = (HintImageView) view.findViewById(R.id.iv_noapproval);
        iv_fail = (HintImageView) view.findViewById(R.id.iv_fail);
        iv_nobusiness = (HintImageView) view.findViewById(R.id.iv_nobusiness);
        iv_improve = (HintImageView) view.findViewById(R.id.iv_improve);

        if (SysApp.loginBean != null && SysApp.loginBean.getCompany_name() != null) {
            tv_title.setText(SysApp.loginBean.getCompany_name());
        }
        initListener();
    }

    /**
     * The header icons and search go to this fragment's onClick, and all tiles share
     * webClickListener, which maps each view id to a page path. webClickListener is a field
     * initializer, so it is already set when onCreateView reaches this call.
     */
    private void initListener() {
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ll_department.setOnClickListener(webClickListener);
        ll_firm.setOnClickListener(webClickListener);
        ll_group.setOnClickListener(webClickListener);
        ll_approve.setOnClickListener(webClickListener);
        ll_intentionl.setOnClickListener(webClickListener);
        ll_yidingweijiao.setOnClickListener(webClickListener);
        ll_daiwanshan.setOnClickListener(webClickListener);
        ll_qiangpaigenjin.setOnClickListener(webClickListener);
        ll_suoyoukehu.setOnClickListener(webClickListener);
        ll_fail.setOnClickListener(webClickListener);
        ll_kehufinish.setOnClickListener(webClickListener);
        ll_runfinish.setOnClickListener(webClickListener);
        ll_orderfinish.setOnClickListener(webClickListener);
        ll_bReserves.setOnClickListener(webClickListener);
        ll_bEntry.setOnClickListener(webClickListener);
        ll_bBusiness.setOnClickListener(webClickListener);
        ll_bOrder.setOnClickListener(webClickListener);
    }

    /**
     * Each case passes a path relative to the site root; ids not listed fall to default and do
     * nothing.
     */
    private View.OnClickListener webClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_department:
                    switchBrowse("custom/loss_list.html?f[poolType]=2");
                    break;
                case R.id.ll_firm:
                    switchBrowse("pool/comPoolExpire.html");
                    break;
                case R.id.ll_group:
                    switchBrowse("/index/clueIndexSa.html");
                    break;
                case R.id.ll_approve:
                    switchBrowse("custom/approve.html?f[OAOType]=REFUSE");
                    break;
                case R.id.ll_intention:
                    switchBrowse("custom/customer_list.html?listType=1");
                    break;
                case R.id.ll_yidingweijiao:
                    switchBrowse("custom/customer_list.html?listType=2");
                    break;
                case R.id.ll_qiangpaigenjin:
                    switchBrowse("custom/business_increase.html");
                    break;
                case R.id.ll_suoyoukehu:
                    switchBrowse("custom/customer_list.html?listType=8");
                    break;
                case R.id.ll_daiwanshan:
                    switchBrowse("custom/customer_list.html?listType=6");
                    break;
                case R.id.ll_fail:
                    switchBrowse("/index/saFail.html");
                    break;
                case R.id.ll_runfinish:
                    switchBrowse("index/saGoalBusiness.html");
                    break;
                case R.id.ll_orderfinish:
                    switchBrowse("index/saGoalOrder.html");
                    break;
                case R.id.ll_kehufinish:
                    switchBrowse("index/saGoalCustomer.html");
                    break;
                case R.id.ll_bReserves:
                    switchBrowse("data/baseFailureIndex.html");
                    break;
                case R.id.ll_bEntry:
                    switchBrowse("/index/saInto.html");
                    break;
                case R.id.ll_bBusiness:
                    switchBrowse("index/saOfferBusiness.html");
                    break;
                case R.id.ll_bOrder:
                    switchBrowse("data/heroIndex.html");
                    break;
                default:
                    break;
            }
        }
    };
    private ImageView ivSearch;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                if (listener != null) {
                    listener.clickMenu();
                }
                break;
            case R.id.iv_right:
                switchBrowse("custom/add_custom.html");
                break;
            case R.id.ivSearch:

                // An empty search box shows a hint toast and returns without navigating.
                String searchkey = etSearch.getText().toString();
                if (TextUtils.isEmpty(searchkey)) {
                    Toast.makeText(getActivity(), R.string.type_name_level,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uri.encode percent-encodes the key so spaces and symbols survive in the query,
                // e.g. "a b" becomes "a%20b".
                switchBrowse("custom/search_customer.html" + "?searchContent="
                        + Uri.encode(searchkey));
                break;

        }

    }

    /**
     * Builds the full page URL from the base and the path, then replaces the current screen
     * through callBack. The org id is skipped when the stored value is the string "null". For org
     * id 42, "custom/customer_list.html?listType=1" ends in "?listType=1&orgId=42", while
     * "pool/comPoolExpire.html" ends in "?orgId=42".
     */
    private void switchBrowse(String path) {
        if (callBack != null) {
            String orgid = PreferenceUtils.getOrgId(getActivity());
            String newpath = "https://m1.wm.crm.example/" + path;
            if (!orgid.equals("null")) {
                // append to an existing query string if the path already has one
                newpath = newpath + (newpath.contains("?") ? "&" : "?")
                        + "orgId=" + orgid;
            }
            BrowserFragment fragment = BrowserFragment.newInstance(newpath,
                    null);
            callBack.change(fragment, null);

        }
    }

    /**
     * Clears the search box on every return. Data older than 3000 ms, e.g. last fetched 5 s ago,
     * triggers getHomeData; within that window the cached NormalInfo is drawn, and a missing cache
     * falls back to a request.
     */
    @Override
    public void onResume() {
        super.onResume();
        etSearch.setText("");
        if (System.currentTimeMillis() - CacheUtil.getInstance().getLastTime() > 1000 * 3) {
            getHomeData();
        } else {
            NormalInfo info = CacheUtil.getInstance().getNormalInfo();
            if (info != null) {
                System.out.println("缓存");
                refreshCycle(info);
            } else {
                getHomeData();
            }
        }
    }

    /**
     * Both casts throw ClassCastException if the activity lacks either interface, so attaching
     * fails at once instead of at the first tap.
     */
    @Override
    public void onAttach(Activity activity) {
        listener = (MenuClickListener) activity;
        callBack = (BaseFragment.ChangeCallBack) activity;
        super.onAttach(activity);
    }

    /**
     * Tag 1 routes the reply to the home-data branch in mHandler; mCallBack is passed to this
     * request only.
     */
    private void getHomeData() {
        RequestCallBackUtils.resultHandle(getActivity(),
                "https://m1.wm.crm.example/interface/getIndexDataForConsultant.json",
                null, mHandler, mCallBack, 1);
    }

    /**
     * Tag 2 routes the reply to the user-info branch; no params are sent.
     */
    private void getUserInfo() {
        RequestCallBackUtils.resultHandle(getActivity(),
                "https://m1.wm.crm.example/interface/getUserInfo.json",
                null, mHandler, null, 2);
    }

}
