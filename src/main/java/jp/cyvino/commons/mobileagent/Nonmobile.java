/*
 * Fallback agent for a missing or unmatched User-Agent; short name "nonmobile".
 */
package jp.cyvino.commons.mobileagent;

public class Nonmobile extends MobileAgent {

  public Nonmobile() {
    super();
  }

  @Override
  public String getCarrierShortName() {
    return "nonmobile";
  }
}
