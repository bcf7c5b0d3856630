// Stand-in for the QiYuTianXia channel SDK's listener of this name; see QYTXApi.
package com.qytx.common;

public interface ApiListenerInfo {
	void onSuccess(Object result);
}
