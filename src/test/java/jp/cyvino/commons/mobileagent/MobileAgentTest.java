/*
 * Checks that MobileAgent.getInstance chooses the carrier subclass and CarrierType from the
 * User-Agent header of a mocked request. It also checks that the agent echoes the header
 * unchanged. The cases cover one carrier under several older brand and vendor prefixes, and
 * contrast a desktop browser with a request that has no header at all.
 */
package jp.cyvino.commons.mobileagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import jp.cyvino.commons.mobileagent.MobileAgent.CarrierType;

import org.junit.Test;

public class MobileAgentTest {

  private static MobileAgent agentFor(String userAgent) {
    HttpServletRequest request = mock(HttpServletRequest.class);
    // Only the User-Agent header is stubbed, so any other header the code reads comes back null
    // from the Mockito mock.
    when(request.getHeader("User-Agent")).thenReturn(userAgent);
    return MobileAgent.getInstance(request);
  }

  /**
   * Each user-agent string doubles as the assertion message, so a failure names the exact string
   * that was misclassified.
   */
  private static void assertCarrier(Class<?> type, CarrierType carrier, String... userAgents) {
    for (String userAgent : userAgents) {
      MobileAgent agent = agentFor(userAgent);
      assertEquals(userAgent, type, agent.getClass());
      assertEquals(userAgent, carrier, agent.getCarrierType());
      assertEquals(userAgent, agent.getUserAgent());
    }
  }

  @Test
  public void docomo() {
    assertCarrier(Docomo.class, CarrierType.DOCOMO, "DoCoMo/2.0 P903i(c100;TB;W24H12)",
        "DoCoMo/1.0/D501i");
  }

  @Test
  public void softbankFamily() {
    // The J-PHONE, Vodafone, MOT- and Nokia prefixes must all resolve to Softbank, not only the
    // SoftBank prefix.
    assertCarrier(Softbank.class, CarrierType.SOFTBANK, "SoftBank/1.0/910T/TJ001",
        "J-PHONE/4.0/J-SH51", "Vodafone/1.0/V802SE/SEJ001", "MOT-V980/80.2F.2E. MIB/2.2.1",
        "Nokia6820/2.0 (4.83)");
  }

  @Test
  public void auWithAndWithoutModelPrefix() {
    // The second string has no KDDI- prefix, so the UP.Browser token alone has to identify the
    // carrier.
    assertCarrier(Kddi.class, CarrierType.KDDI, "KDDI-CA31 UP.Browser/6.2.0.7.3.129 (GUI) MMP/2.0",
        "UP.Browser/3.04-SN12 UP.Link/3.4.5.2");
  }

  @Test
  public void willcomAndDdipocket() {
    assertCarrier(Willcom.class, CarrierType.WILLCOM,
        "Mozilla/3.0(WILLCOM;KYOCERA/WX310K/2;1.2.2.16.000000/0.1/C100) Opera 7.0",
        "Mozilla/3.0(DDIPOCKET;JRC/AH-J3001V,AH-J3002V/1.0/0100/c50)CNF/2.0");
  }

  @Test
  public void pcBrowserIsNonmobile() {
    assertCarrier(Nonmobile.class, CarrierType.NONMOBILE,
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko)");
  }

  @Test
  public void missingHeaderGivesNonmobileWithoutTypeOrUserAgent() {
    // A missing header still yields Nonmobile with the short name "nonmobile". Unlike the desktop
    // case, the carrier type is null rather than NONMOBILE.
    MobileAgent agent = agentFor(null);
    assertEquals(Nonmobile.class, agent.getClass());
    assertEquals("nonmobile", agent.getCarrierShortName());
    assertNull(agent.getCarrierType());
    assertNull(agent.getUserAgent());
  }
}
