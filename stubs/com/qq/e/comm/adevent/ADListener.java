/*
 * Stand-in for the mediation SDK's ADListener (not the real SDK): receives an adapter's events.
 */
package com.qq.e.comm.adevent;

public interface ADListener {
  void onADEvent(ADEvent event);
}
