/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): what to play.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String title;
    public String url;
}
