package com.lanlavel.event;

/**
 * 切换身份事件
 */
public class SwitchEvent {
}
