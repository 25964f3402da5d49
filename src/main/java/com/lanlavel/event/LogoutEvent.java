package com.lanlavel.event;

/**
 * 登出事件
 */
public class LogoutEvent {
}
