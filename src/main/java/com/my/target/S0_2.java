/*
 * Comparator for Wi-Fi ScanResult objects that delegates the ordering to o1_2.f_2.a; arguments of
 * any other type throw ClassCastException.
 */
package com.my.target;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class S0_2 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        android.net.wifi.ScanResult sr1 = (android.net.wifi.ScanResult) a;
        android.net.wifi.ScanResult sr2 = (android.net.wifi.ScanResult) b;
        return o1_2.f_2.a(sr1, sr2);
    }
}
