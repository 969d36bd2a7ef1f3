package com.dk.loansmaket_sotrepack.util.permission;

import java.util.List;

/**
 * 权限申请结果
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
