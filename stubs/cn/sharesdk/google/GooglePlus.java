/*
 * Stand-in for ShareSDK's GooglePlus platform (cn.sharesdk.google, not served): its platform name.
 */
package cn.sharesdk.google;

public class GooglePlus {

    public static final String NAME = "GooglePlus";
}
