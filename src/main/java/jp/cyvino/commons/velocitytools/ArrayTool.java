/*
 * Wraps commons-lang ArrayUtils.contains for templates; a null array gives false.
 */
package jp.cyvino.commons.velocitytools;

import org.apache.commons.lang.ArrayUtils;

public class ArrayTool {

  public boolean contains(Object[] ar, Object v) {
    return ArrayUtils.contains(ar, v);
  }
}
