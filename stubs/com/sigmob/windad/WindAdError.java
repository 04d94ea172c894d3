/*
 * Stand-in for the reward-video SDK's WindAdError (not the real SDK): an error code and message.
 */
package com.sigmob.windad;

public class WindAdError {
  private final int errorCode;
  private final String message;

  public WindAdError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
