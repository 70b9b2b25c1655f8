/*
 * Shared, mutable static settings with no initializers, so each reads as null or 0 until
 * VectorPay.initPaySDK assigns it.
 */
package com.solritia.game.wdsa;

/**
 * Values that VectorPay.initPaySDK reads from the package, its meta-data and CHANNEL/channel.xml.
 */
public class Constants {
    public static String VERNAME;
    public static int VERCODE;
    public static String CHANNEL;
    public static int EGAME;
    public static int WOSHOP;
    public static String PAYCHANNEL;
}
