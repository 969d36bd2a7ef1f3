package com.dk.loansmaket_sotrepack.util.permission;

/**
 * 向用户说明理由后继续申请
 */
public interface Rationale {

    void resume();
}
