/*
 * Follows one expected phone call from start to end and reports how long it lasted.
 * setIncomingNumber arms the listener with a number. An OFFHOOK event for exactly that number
 * marks the call as started. The next IDLE event disarms the listener and, one second later on the
 * Handler, reads the call log for the number. If the newest log entry has a positive duration, it
 * is uploaded together with the customer id and name set through the setters. The enable and start
 * flags connect these steps, so each arming produces at most one call-log read.
 */
package com.lanlavel.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PhoneListener extends PhoneStateListener {

    private Context context;
    private String number;
    /**
     * Set by setIncomingNumber and cleared on hang-up; start can only become true while this is
     * set.
     */
    private boolean enable;
    /**
     * True only between a matching OFFHOOK and the next IDLE while the listener is armed.
     */
    private boolean start;
    /**
     * Created with the no-argument constructor in the constructor, so delayed work runs on the
     * looper of the thread that built this listener.
     */
    private Handler handler;
    private CallBack mCallBack;
    private String customerid;
    private String customername;
    //定义接口
    public interface CallBack{
        void done(long duration);
    }
    public PhoneListener(Context context) {
        this.context = context;
        handler = new Handler();
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        try {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 挂掉电话
                    // Requiring both flags means an IDLE with no matching OFFHOOK before it, or a
                    // repeated IDLE, does nothing. Clearing both disarms the listener until
                    // setIncomingNumber is called again.
                    if (start && enable) {
                        System.out.println("电话已挂断 结束计时");
                        start = false;
                        enable = false;
                        // 稍后读取通话记录
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDuration();
                            }
                        }, 1000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 电话等待接听
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 电话接通
                    // OFFHOOK counts only when both numbers are non-empty and exactly equal as
                    // strings. A difference in formatting, such as a country prefix or spaces,
                    // means the call is not timed.
                    if (TextUtils.isEmpty(number)) {
                        break;
                    }
                    if (TextUtils.isEmpty(incomingNumber)) {
                        break;
                    }
                    if (!number.equals(incomingNumber)) {
                        break;
                    }
                    System.out.println("incomingNumber = " + incomingNumber);
                    if (enable) {
                        System.out.println("电话已接通 开始计时");
                        start = true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadPhoneTime(long callDuration) {

        Map<String, Object> params = new HashMap<>();
        System.out.println("phoneinfo.customerid = " + customerid);
        System.out.println("phoneinfo.customername = " + customername);
        params.put("customerId", customerid);
        params.put("customerName", customername);
        // The call-log duration is in seconds and is sent as text; for example, 75 seconds is sent
        // as "75".
        params.put("hourLong", callDuration + "");
        params.put("phoneType", "1");
        // The context must be an Activity, otherwise this cast throws. The upload is skipped once
        // that activity is finishing.
        Activity mContext = (Activity)context;
        if (mContext != null && !mContext.isFinishing()) {
            RequestCallBackUtils.resultHandle(mContext, "https://m1.wm.vendor.example/interface/callBackPhone.json", params, handler, null, 5);
        }
    }

    private void getDuration() {
        StringBuffer sb = new StringBuffer();
        Uri allCalls = CallLog.Calls.CONTENT_URI;
        // Only rows whose number exactly equals the armed number are returned, oldest first, so
        // the last row read is the most recent call.
        Cursor c = context.getContentResolver().query(allCalls, null, CallLog.Calls.NUMBER + "=?", new String[] {this.number}, CallLog.Calls.DATE + " ASC");
        int number = c.getColumnIndex(CallLog.Calls.NUMBER);
        int type = c.getColumnIndex(CallLog.Calls.TYPE);
        int date = c.getColumnIndex(CallLog.Calls.DATE);
        int duration = c.getColumnIndex(CallLog.Calls.DURATION);
        sb.append("Call Details :");
        String phNum = "";
        String callType = "";
        String callDate = "";
        Date callDayTime = null;
        long callDuration = 0l;
        // callDuration is overwritten on every row, so after the loop it holds the newest call's
        // duration. For example, rows of 30 s then 0 s leave 0.
        while (c.moveToNext()) {
            phNum = c.getString(number);
            callType = c.getString(type);
            callDate = c.getString(date);
            // The DATE column holds epoch milliseconds.
            callDayTime = new Date(Long.valueOf(callDate));
            callDuration = c.getInt(duration);
            String dir = null;
            int dircode = Integer.parseInt(callType);
            // Call types other than these three leave dir null, which is printed as "null".
            switch (dircode) {
                case CallLog.Calls.OUTGOING_TYPE:
                    dir = "OUTGOING";
                    break;

                case CallLog.Calls.INCOMING_TYPE:
                    dir = "INCOMING";
                    break;

                case CallLog.Calls.MISSED_TYPE:
                    dir = "MISSED";
                    break;
            }
            sb.append("\nPhone Number:--- " + phNum + " \nCall Type:--- " + dir + " \nCall Date:--- " + callDayTime
                    + " \nCall duration in sec :--- " + callDuration);
            sb.append("\n----------------------------------");
        }
        c.close();
        // Zero when no row matched or the newest call was not answered, and then nothing is
        // uploaded.
        if(callDuration > 0) {
            uploadPhoneTime(callDuration);
        }
        System.out.println(sb);
    }

    public String getIncomingNumber() {
        return number;
    }

    /**
     * Arms the listener; calling this again with a new number re-arms it for that number.
     */
    public void setIncomingNumber(String number) {
        System.out.println("incomingNumber = " + number);
        this.number = number;
        this.enable = true;
    }

    public CallBack getmCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }
}
