/*
 * Holds one server reply as Gson fills it from JSON: a success flag, a message and a data payload
 * of type T.
 */
package com.evdazo.f3.android.corea.entity;

/**
 * 卡服务器返回的统一结构: {"success":..,"message":..,"data":..}
 */
public class Response4Java<T> {

	private boolean success;
	private String message;
	private T data;

	public boolean success() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
