/*
 * Stand-in for ShareSDK's Twitter platform (cn.sharesdk.twitter, not served): its platform name.
 */
package cn.sharesdk.twitter;

public class Twitter {

    public static final String NAME = "Twitter";
}
