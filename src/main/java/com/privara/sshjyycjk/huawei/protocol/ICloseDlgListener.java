/*
 * Callback that ProtocolDialog runs after its close button dismisses it.
 */
package com.privara.sshjyycjk.huawei.protocol;

/**
 * 关闭对话框监听
 */
public interface ICloseDlgListener {
    void onCloseDlg();
}
