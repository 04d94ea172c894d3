/*
 * Stand-in for the mediation SDK's ServerSideVerificationOptions (not the real SDK).
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
}
