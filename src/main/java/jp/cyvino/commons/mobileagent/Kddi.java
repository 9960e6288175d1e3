/*
 * Agent chosen for User-Agents matching the UP.Browser pattern; short name "kddi".
 */
package jp.cyvino.commons.mobileagent;

public class Kddi extends MobileAgent {

  public Kddi() {
    super();
  }

  @Override
  public String getCarrierShortName() {
    return "kddi";
  }

}
