/*
 * Checks that ArrayTool.contains finds a present element and rejects an absent one.
 */
package jp.cyvino.commons.velocitytools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayToolTest {

  @Test
  public void contains() {
    ArrayTool tool = new ArrayTool();
    String[] carriers = { "docomo", "softbank", "kddi", "willcom" };
    assertTrue(tool.contains(carriers, "kddi"));
    assertFalse(tool.contains(carriers, "nonmobile"));
    // A null array returns false instead of throwing.
    assertFalse(tool.contains(null, "kddi"));
  }
}
