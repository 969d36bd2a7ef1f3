package com.dk.loansmaket_sotrepack.base;

/**
 * Empty interface with no methods; implementing it adds no behaviour.
 */
public interface BaseView  {

}
