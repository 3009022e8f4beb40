/*
 * Stand-in for TXLivePushConfig of the LiteAV SDK (served, but the SDK's class fails verification on
 * the JVM, VerifyError): the settings a TXLivePusher pushes with. The app sets none, so this one holds
 * none and the pusher stand-in pushes with its defaults.
 */
package com.tencent.rtmp;

public class TXLivePushConfig {
}
