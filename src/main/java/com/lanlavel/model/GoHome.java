package com.lanlavel.model;

/**
 * 模块回到主界面
 */
public class GoHome {
}
