/*
 * Stand-in for the mediation SDK's IBaseAd (not the real SDK): the common type of loaded ads.
 */
package com.qq.e.mediation.interfaces;

public interface IBaseAd {
}
