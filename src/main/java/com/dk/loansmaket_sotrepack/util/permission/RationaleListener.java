package com.dk.loansmaket_sotrepack.util.permission;

/**
 * 需要说明申请理由时回调，说明后调用rationale.resume()继续
 */
public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
