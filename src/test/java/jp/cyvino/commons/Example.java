/*
 * Each GET puts three entries into a fresh Velocity context under the keys "agent", "array" and
 * "mobileCarriers", and the inline template reads them by those same names. If a key is renamed on
 * only one side, the template reference stays unresolved.
 */
package jp.cyvino.commons;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.cyvino.commons.mobileagent.MobileAgent;
import jp.cyvino.commons.velocitytools.ArrayTool;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Example servlet: detects the carrier and renders it with a Velocity template that asks ArrayTool
 * whether it is one of the mobile carriers. Run main to serve it with embedded Jetty.
 */
public class Example extends HttpServlet {

  /**
   * ArrayTool.contains compares this list against the agent's carrierShortName, so "nonmobile" is
   * not in it and gives mobile=false.
   */
  private static final String[] MOBILE_CARRIERS = { "docomo", "softbank", "kddi", "willcom" };

  /**
   * The $! quiet form prints nothing when carrierType is null, as it is for a request with no
   * User-Agent header, instead of echoing the reference text.
   */
  private static final String TEMPLATE = "$agent.carrierShortName $!agent.carrierType"
      + " mobile=$array.contains($mobileCarriers, $agent.carrierShortName)\n";

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    VelocityContext context = new VelocityContext();
    context.put("agent", MobileAgent.getInstance(request));
    context.put("array", new ArrayTool());
    context.put("mobileCarriers", MOBILE_CARRIERS);
    response.setContentType("text/plain");
    Velocity.evaluate(context, response.getWriter(), "example", TEMPLATE);
  }

  public static void main(String[] args) throws Exception {
    // An unparsable first argument throws NumberFormatException before the server starts.
    Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    ServletContextHandler handler = new ServletContextHandler();
    handler.addServlet(Example.class, "/");
    server.setHandler(handler);
    server.start();
    // join blocks main until the server stops, which keeps the process alive.
    server.join();
  }
}
