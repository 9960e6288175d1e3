/*
 * Sorts an HTTP request into a carrier by its User-Agent header and builds the matching subclass.
 * The static block joins the per-carrier prefixes into one regex with four capturing groups.
 * getInstance matches the header against that regex and picks the carrier from whichever group
 * captured. It then creates the subclass, sets its carrier type and calls parse. parse stores the
 * header as userAgent and then calls the _parse hook, which subclasses may override.
 */
package jp.cyvino.commons.mobileagent;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 各キャリアのUser-Agentを解析するクラスの基底要素。
 * 
 */
public abstract class MobileAgent implements Serializable {

  /** Log object */
  private static final Log log = LogFactory.getLog(MobileAgent.class);

  private static final String reDoCoMo = "^DoCoMo/\\d\\.\\d[ /]";

  private static final String reJPhone = "^(?i:J-PHONE/\\d\\.\\d)";

  private static final String reVodafone = "^Vodafone/\\d\\.\\d";

  private static final String reVodafoneMot = "^MOT-";

  private static final String reSoftBank = "^SoftBank/\\d\\.\\d";

  private static final String reNokia = "^Nokia[^/]+/\\d\\.\\d";

  private static final String reEZWeb = "^(?:KDDI-[A-Z]+\\d+[A-Z]? )?UP\\.Browser\\/";

  private static final String reAirH = "^Mozilla/3\\.0\\((?:WILLCOM|DDIPOCKET)\\;";

  private static Pattern pattern = null;
  static {
    // Each carrier's alternatives sit in one capturing group, numbered 1 to 4 in order. The
    // trailing .* lets matches() accept any text after the prefix, so "DoCoMo/2.0 P903i" fills
    // group 1 only.
    String matchMobileAgent = "(?:" + //
        // Map1
        // docomo
        "(" + reDoCoMo + ")" + //
        "|" + //
        // Map2
        // jphone|soft|vodafone
        "(" + reJPhone + "|" + reVodafone + "|" + reVodafoneMot + "|"
        + reSoftBank + "|" + reNokia + ")" + "|" + //
        // Map3
        // au (ezweb)
        "(" + reEZWeb + ")" + "|" + //
        // Map4
        // airH
        "(" + reAirH + ")" + //
        ")" + ".*";
    pattern = Pattern.compile(matchMobileAgent);
  }

  protected String userAgent;

  protected CarrierType carrierType;

  /**
   * NONMOBILE is the default when the header matches no group.
   */
  public static enum CarrierType {
    DOCOMO, SOFTBANK, KDDI, WILLCOM, NONMOBILE
  };

  public static MobileAgent getInstance(HttpServletRequest request) {
    // nonmobile
    CarrierType carrier = CarrierType.NONMOBILE;

    String ua = request.getHeader("User-Agent");
    log.debug("User-Agent:" + ua);
    log.debug("pattern: " + pattern.toString());
    // With no header, no matching is tried; this Nonmobile skips setCarrierType and parse, so its
    // carrierType and userAgent remain null.
    if (ua == null) {
      return new Nonmobile();
    }

    Matcher m = pattern.matcher(ua);
    // A header that fails to match leaves carrier as NONMOBILE.
    if (m.matches()) {
      log.debug("match...");

      // Exactly one alternative captures on a match, so at most one of these groups is non-null.
      if (m.group(1) != null) {
        // Map1: docomo
        carrier = CarrierType.DOCOMO;
      } else if (m.group(2) != null) {
        // Map2: jphone|softbank|vodafone
        carrier = CarrierType.SOFTBANK;
      } else if (m.group(3) != null) {
        // Map3: au (ezweb)
        carrier = CarrierType.KDDI;
      } else if (m.group(4) != null) {
        // Map4: airh
        carrier = CarrierType.WILLCOM;
      }
    }
    log.debug("carrier:" + carrier);

    MobileAgent agent;
    switch (carrier) {
    case DOCOMO:
      agent = new Docomo();
      break;
    case SOFTBANK:
      agent = new Softbank();
      break;
    case KDDI:
      agent = new Kddi();
      break;
    case WILLCOM:
      agent = new Willcom();
      break;
    default:
      agent = new Nonmobile();
      break;
    }

    // The carrier type is set before parse, so any _parse override can already read it.
    agent.setCarrierType(carrier);
    agent.parse(request);

    return agent;
  }

  /**
   * Reads the header again from the request, then hands off to _parse.
   */
  protected void parse(HttpServletRequest request) {
    userAgent = request.getHeader("User-Agent");

    _parse(request);
  }

  /**
   * Empty in the base class, so plain parsing stores only userAgent.
   */
  protected void _parse(HttpServletRequest request) {
  }

  public abstract String getCarrierShortName();

  public String getUserAgent() {
    return userAgent;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  public CarrierType getCarrierType() {
    return carrierType;
  }

  public void setCarrierType(CarrierType carrierType) {
    this.carrierType = carrierType;
  }
}
