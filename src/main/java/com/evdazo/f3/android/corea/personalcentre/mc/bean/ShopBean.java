/*
 * Holds only the total shop count of a paged reply.
 */
package com.evdazo.f3.android.corea.personalcentre.mc.bean;

/**
 * 店铺分页结果
 */
public class ShopBean {

	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}
}
