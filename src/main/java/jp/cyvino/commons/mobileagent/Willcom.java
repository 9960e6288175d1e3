/*
 * Agent for User-Agents with the WILLCOM or DDIPOCKET Mozilla/3.0 prefix; short name "willcom".
 */
package jp.cyvino.commons.mobileagent;

/**
 * WILLCOM端末のUser-Agent情報。
 * 
 */
public class Willcom extends MobileAgent {

  public Willcom() {
    super();
  }

  @Override
  public String getCarrierShortName() {
    return "willcom";
  }
}
