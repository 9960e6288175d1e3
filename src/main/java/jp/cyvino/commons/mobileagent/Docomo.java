/*
 * Agent chosen for DoCoMo User-Agents; its short name is "docomo".
 */
package jp.cyvino.commons.mobileagent;

public class Docomo extends MobileAgent {

  public Docomo() {
    super();
  }

  @Override
  public String getCarrierShortName() {
    return "docomo";
  }
}
