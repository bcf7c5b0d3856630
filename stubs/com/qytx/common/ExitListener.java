// Stand-in for the QiYuTianXia channel SDK's listener of this name; see QYTXApi.
package com.qytx.common;

public interface ExitListener {
	void ExitSuccess(String msg);

	void fail(String msg);
}
