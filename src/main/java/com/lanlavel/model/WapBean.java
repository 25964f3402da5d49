/*
 * Pairs two DeviceBean entries, one under wap and one under web.
 */
package com.lanlavel.model;

public class WapBean {
		public DeviceBean wap;
		public DeviceBean web;
}
