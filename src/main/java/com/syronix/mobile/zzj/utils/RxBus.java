/*
 * Declares a class with no fields or methods.
 */
package com.syronix.mobile.zzj.utils;

public class RxBus {
}
