// Stand-in for the QiYuTianXia channel SDK's listener of this name; see QYTXApi.
package com.qytx.common;

public interface InitListener {
	void Success(String msg);

	void fail(String msg);
}
