/*
 * Agent for J-PHONE, Vodafone, MOT-, SoftBank and Nokia User-Agents; short name "softbank".
 */
package jp.cyvino.commons.mobileagent;

public class Softbank extends MobileAgent {

  public Softbank() {
    super();
  }

  @Override
  public String getCarrierShortName() {
    return "softbank";
  }

}
