/*
 * Stand-in for ShareSDK's Facebook platform (cn.sharesdk.facebook, not served): its platform name.
 */
package cn.sharesdk.facebook;

public class Facebook {

    public static final String NAME = "Facebook";
}
