/*
 * Stand-in for the mediation SDK's ADEvent (not the real SDK): an event type code and its params.
 */
package com.qq.e.comm.adevent;

public class ADEvent {
  private final int type;
  private final Object[] params;

  public ADEvent(int type, Object... params) {
    this.type = type;
    this.params = params;
  }

  public int getType() {
    return type;
  }

  public Object[] getParams() {
    return params;
  }
}
